/*
 * Fills a DashboardFragment's mTaskScannerModel field from the supplied Provider, calling get anew
 * on each injection. create is a factory with the same effect as the constructor.
 */
package com.belsania.kh.taskmanager.ui.fragment;

import com.belsania.kh.taskmanager.model.TaskScannerModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
    private final Provider<TaskScannerModel> mTaskScannerModelProvider;

    public DashboardFragment_MembersInjector(Provider<TaskScannerModel> mTaskScannerModelProvider) {
        // Only checked when JVM assertions are enabled; otherwise a null provider is accepted and
        // fails later in get.
        assert mTaskScannerModelProvider != null;
        this.mTaskScannerModelProvider = mTaskScannerModelProvider;
    }

    public static MembersInjector<DashboardFragment> create(Provider<TaskScannerModel> mTaskScannerModelProvider) {
        return new DashboardFragment_MembersInjector(mTaskScannerModelProvider);
    }

    @Override
    public void injectMembers(DashboardFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mTaskScannerModel = this.mTaskScannerModelProvider.get();
        }
    }

    /**
     * Unlike injectMembers it has no null check on instance, so a null instance throws at the
     * field write.
     */
    public static void injectMTaskScannerModel(DashboardFragment instance, Provider<TaskScannerModel> mTaskScannerModelProvider) {
        instance.mTaskScannerModel = mTaskScannerModelProvider.get();
    }
}
