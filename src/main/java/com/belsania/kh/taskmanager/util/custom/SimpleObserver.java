package com.belsania.kh.taskmanager.util.custom;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber for callers that only handle results: completion is ignored and errors are logged.
 */
public abstract class SimpleObserver<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The tag is the subclass's simple name; the error is not rethrown.
        Log.e(getClass().getSimpleName(), "Subscription failed", e);
    }
}
