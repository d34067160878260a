/*
 * Builds path templates for finding app cache folders: the public Downloads path, and the parent
 * of this app's external cache folder with its own package name replaced by %s, so another package
 * name can be substituted. For example, /storage/emulated/0/Android/data/com.a becomes
 * /storage/emulated/0/Android/data/%s when the package is com.a.
 */
package com.belsania.kh.taskmanager.model.entries;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CachePathFormat {
    private String mDownloadCacheDir;
    private String mExternalCacheDir;

    public CachePathFormat(Context context) {
        String packageName = context.getPackageName();
        mDownloadCacheDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        File externalCacheDir = context.getExternalCacheDir();
        // When getExternalCacheDir gives null, the exception leaves mExternalCacheDir null, so
        // getExternalCacheDir here can return null too.
        try {
            mExternalCacheDir = replace(externalCacheDir.getParent(), packageName);
        } catch (NullPointerException e) {
            // no external cache directory available
        }
    }

    private String replace(String path, String packageName) {
        // Replaces every occurrence of the package name in the path, not only the last segment.
        return path.replace(packageName, "%s");
    }

    public String getDownloadCacheDir() {
        return mDownloadCacheDir;
    }

    public String getExternalCacheDir() {
        return mExternalCacheDir;
    }

    @Override
    public String toString() {
        return "CachePathFormat{" +
                "mDownloadCacheDir='" + mDownloadCacheDir + '\'' +
                ", mExternalCacheDir='" + mExternalCacheDir + '\'' +
                '}';
    }
}
