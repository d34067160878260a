/*
 * Holds one installed app's display data on top of BaseInfo: an icon, permission names, version
 * and last-update text, size text and a checked flag used for selection. Each field is stored and
 * returned as is, with no conversion or validation.
 */
package com.belsania.kh.taskmanager.model.entries;

import android.graphics.drawable.Drawable;

public class AppInfo extends BaseInfo {
    private Drawable mIcon;
    private String[] permissions;
    private String mVersion;
    private String mLastUpdate;
    private String mSizeText;
    private boolean mIsChecked;

    public Drawable getIcon() {
        return mIcon;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public String getSizeText() {
        return mSizeText;
    }

    /**
     * Returns the value set through setLastUpdate.
     */
    public String getUpdate() {
        return mLastUpdate;
    }

    public String getVersion() {
        return mVersion;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
    }

    public void setIsChecked(boolean isChecked) {
        mIsChecked = isChecked;
    }

    public void setLastUpdate(String lastUpdate) {
        mLastUpdate = lastUpdate;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show through getPermissions.
     */
    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setSizeText(String sizeText) {
        mSizeText = sizeText;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
