/*
 * Cache entry for one app on top of BaseInfo, with a display size text and a list of CachePath
 * entries that stays null until setCachePaths is called.
 */
package com.belsania.kh.taskmanager.model.entries;

import java.util.List;

public class CacheInfo extends BaseInfo {
    private List<CachePath> mCachePaths;
    private String mSizeText;

    public CacheInfo() {
    }

    public CacheInfo(String packageName, String name) {
        setPackageName(packageName);
        setName(name);
    }

    /**
     * Takes the name before the package name, the reverse of the two-argument constructor; the
     * numeric size goes to BaseInfo through setSize.
     */
    public CacheInfo(String name, String packageName, long size, String sizeText) {
        setPackageName(packageName);
        setName(name);
        setSize(size);
        mSizeText = sizeText;
    }

    public List<CachePath> getCachePaths() {
        return mCachePaths;
    }

    public String getSizeText() {
        return mSizeText;
    }

    public void setCachePaths(List<CachePath> cachePaths) {
        mCachePaths = cachePaths;
    }

    public void setSizeText(String sizeText) {
        mSizeText = sizeText;
    }
}
