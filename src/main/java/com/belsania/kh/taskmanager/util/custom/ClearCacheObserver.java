/*
 * Binder callback the package manager calls when clearing a package's data finishes. It logs the
 * package and the result, and notifies a listener if one was given.
 */
package com.belsania.kh.taskmanager.util.custom;

import android.content.pm.IPackageDataObserver;
import android.util.Log;

import listener.CacheListener;

public class ClearCacheObserver extends IPackageDataObserver.Stub {

    private CacheListener mCacheListener;

    public ClearCacheObserver() {
        mCacheListener = null;
    }

    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) {
        Log.d("jdoe", "onRemoveCompleted: " + packageName+ ", succeeded: " + succeeded);
        // The listener is notified whether or not succeeded is true; the no-argument constructor
        // leaves it null, so only the log line runs.
        if(mCacheListener != null) {
            mCacheListener.onCacheCleared();
        }
    }

    public ClearCacheObserver(final CacheListener cacheListener) {
        this.mCacheListener = cacheListener;
    }
}
