package com.belsania.kh.taskmanager.model.entries;

/**
 * A share in percent of a total size in bytes.
 */
public class SizeInfo {
    private final float mPercentage;
    private final long mSize;

    /**
     * Percent, not a fraction: a quarter is 25f. Neither value is checked.
     */
    public SizeInfo(float percentage, long size) {
        mPercentage = percentage;
        mSize = size;
    }

    public float getPercentage() {
        return mPercentage;
    }

    public long getSize() {
        return mSize;
    }
}
