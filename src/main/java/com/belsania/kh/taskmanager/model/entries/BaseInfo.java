package com.belsania.kh.taskmanager.model.entries;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Fields shared by the app, cache and process entries; the package name is the id column of the
 * running apps table.
 */
public class BaseInfo implements Serializable {
    private String mName;
    /**
     * As the id column this must be unique and non-null per row; the other fields carry no
     * DatabaseField and are not stored.
     */
    @DatabaseField(id = true, columnName = "package_name")
    private String mPackageName;
    private long mSize;
    private long mLastModified;

    public String getName() {
        return mName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public long getSize() {
        return mSize;
    }

    public long getLastModified() {
        return mLastModified;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public void setLastModified(long lastModified) {
        mLastModified = lastModified;
    }
}
