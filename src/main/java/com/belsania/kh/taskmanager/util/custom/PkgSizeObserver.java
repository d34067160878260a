/*
 * Binder callback that receives a package's storage stats, adds the cache, data and code sizes,
 * and passes the total with the package name to the listener.
 */
package com.belsania.kh.taskmanager.util.custom;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;

import listener.CacheListener;

public class PkgSizeObserver extends IPackageStatsObserver.Stub {

    private CacheListener mCacheListener;

    public PkgSizeObserver(CacheListener cacheListener) {
        this.mCacheListener = cacheListener;
    }

    /**
     * For example, 10 bytes of cache, 200 of data and 5,000 of code give 5,210. The listener is
     * called even when succeeded is false, and it must not be null, since it is used without a
     * check.
     */
    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
        long cacheSize = pStats.cacheSize;
        long dataSize = pStats.dataSize;
        long codeSize = pStats.codeSize;

        long totalSize = cacheSize + dataSize + codeSize;
        String pkgName = pStats.packageName;
        mCacheListener.onSizeCalculated(totalSize, pkgName);
    }
}
