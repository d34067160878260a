/*
 * Sets a TutorialFragment's mPicasso from the supplied Provider, calling get anew on each
 * injection; create wraps the constructor.
 */
package com.belsania.kh.taskmanager.ui.fragment;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
    private final Provider<Picasso> mPicassoProvider;

    public TutorialFragment_MembersInjector(Provider<Picasso> mPicassoProvider) {
        // Checked only when JVM assertions are enabled, so a null provider can otherwise slip
        // through.
        assert mPicassoProvider != null;
        this.mPicassoProvider = mPicassoProvider;
    }

    public static MembersInjector<TutorialFragment> create(Provider<Picasso> mPicassoProvider) {
        return new TutorialFragment_MembersInjector(mPicassoProvider);
    }

    @Override
    public void injectMembers(TutorialFragment instance) {
        // A null instance gets an explicit message here, while the static injectMPicasso has no
        // such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPicasso = mPicassoProvider.get();
        }
    }

    public static void injectMPicasso(TutorialFragment instance, Provider<Picasso> mPicassoProvider) {
        instance.mPicasso = mPicassoProvider.get();
    }
}
