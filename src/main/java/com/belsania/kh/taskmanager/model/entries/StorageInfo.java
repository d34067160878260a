/*
 * Plain holder of three byte counts for a storage volume. The setters neither check nor derive
 * anything, so used is whatever the caller stores and need not equal total minus free.
 */
package com.belsania.kh.taskmanager.model.entries;

/**
 * Total, free and used storage in bytes.
 */
public class StorageInfo {
    private long mTotal;
    private long mFree;
    private long mUsed;

    public long getTotal() {
        return mTotal;
    }

    public long getFree() {
        return mFree;
    }

    public long getUsed() {
        return mUsed;
    }

    public void setTotal(long total) {
        mTotal = total;
    }

    public void setFree(long free) {
        mFree = free;
    }

    public void setUsed(long used) {
        mUsed = used;
    }
}
