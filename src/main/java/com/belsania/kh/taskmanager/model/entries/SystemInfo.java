package com.belsania.kh.taskmanager.model.entries;

import android.graphics.drawable.Drawable;

/**
 * One row of the system info list: a name with its icon, and a value shown in a color (-1 for
 * none).
 */
public class SystemInfo {
    private String mName;
    private Drawable mIcon;
    private String mValue;
    /**
     * -1 marks "no color"; as an ARGB int it is also opaque white, so white cannot be picked here.
     */
    private int mColor = -1;

    public SystemInfo(String name, Drawable icon) {
        mName = name;
        mIcon = icon;
    }

    public String getName() {
        return mName;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public int getColor() {
        return mColor;
    }

    /**
     * Pass -1 to go back to no color.
     */
    public void setColor(int color) {
        mColor = color;
    }
}
