package com.belsania.kh.taskmanager.model.entries;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One package's cache directory, as TerminatorModel resolves it from the path formats: type 1 is
 * the external cache, type 0 the download directory.
 */
public class CachePath {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private final String mPath;

    public CachePath(CachePathFormat format, String packageName, @Type int type) {
        // Any type other than 1 falls back to the download pattern.
        String pattern = type == 1 ? format.getExternalCacheDir() : format.getDownloadCacheDir();
        // The package fills the format slot, e.g. "/x/%s/cache" with "com.a" gives
        // "/x/com.a/cache".
        mPath = pattern == null ? null : String.format(pattern, packageName);
    }

    /**
     * Bytes in the directory and below; 0 when it is missing.
     */
    public long getSize() {
        File dir = mPath == null ? null : new File(mPath);
        // A missing pattern, a missing directory or a plain file all give 0.
        return dir != null && dir.isDirectory() ? FileUtils.sizeOfDirectory(dir) : 0;
    }
}
