/*
 * Holds one process or app entry on top of BaseInfo, with an origin code, a running flag, text for
 * path, system cache and size, and an optional list of child entries that forms a tree. Children
 * are created lazily by addChildren, so getChildren returns null until the first add. Only
 * lastTerminateTime carries an ORMLite DatabaseField annotation, and it stays -1 until
 * setLastTerminateTime is called.
 */
package com.belsania.kh.taskmanager.model.entries;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import com.j256.ormlite.field.DatabaseField;

public class ProcessInfo extends BaseInfo {

    /**
     * Origin codes stored in mOrigin; the no-argument constructor leaves mOrigin at 0, which
     * equals USER_APP.
     */
    public static final int USER_APP = 0;
    public static final int SYSTEM_APP = 1;
    public static final int ALL_APP = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Origin {
    }

    private boolean isRunning;
    private List<ProcessInfo> mChildren;
    @DatabaseField
    private long lastTerminateTime = -1;
    private String mPath;
    private String mSystemCache;
    private String mSizeText;
    private int mOrigin;

    public ProcessInfo() {

    }

    public ProcessInfo(int origin) {
        mOrigin = origin;
    }

    public void addChildren(ProcessInfo processInfo){
        if(mChildren == null) mChildren = new ArrayList<>();
        mChildren.add(processInfo);
    }

    public List<ProcessInfo> getChildren() {
        return mChildren;
    }

    public long getLastTerminateTime() {
        return lastTerminateTime;
    }

    public int getOrigin() {
        return mOrigin;
    }

    public String getPath() {
        return mPath;
    }

    public String getSizeText() {
        return mSizeText;
    }

    public String getSystemCache() {
        return mSystemCache;
    }

    /**
     * False both for a list never created and for an empty one.
     */
    public boolean hasChildren(){
        return mChildren != null && mChildren.size() > 0;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Only SYSTEM_APP counts; an entry with USER_APP or ALL_APP returns false.
     */
    public boolean isSystemApp() {
        return mOrigin == SYSTEM_APP;
    }

    public void setLastTerminateTime(long lastTerminateTime) {
        this.lastTerminateTime = lastTerminateTime;
    }

    public void setOrigin(int origin) {
        mOrigin = origin;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public void setSizeText(String sizeText) {
        mSizeText = sizeText;
    }

    public void setSystemCache(String systemCache) {
        mSystemCache = systemCache;
    }
}
