/*
 * Plain value holder for one dashboard menu entry: a title, a subtitle, an icon drawable and an
 * int background value, all set by the constructor and changeable through setters with no checks.
 */
package com.belsania.kh.taskmanager.model.entries;

import android.graphics.drawable.Drawable;

public class DashboardMenu {
    private String mTitle;
    private String mSubtitle;
    private Drawable mIcon;
    /**
     * Stored and returned unchanged; nothing here interprets the number.
     */
    private int mBackground;

    public DashboardMenu(String title, String subtitle, Drawable icon, int background) {
        mTitle = title;
        mSubtitle = subtitle;
        mIcon = icon;
        mBackground = background;
    }

    public int getBackground() {
        return mBackground;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setBackground(int background) {
        mBackground = background;
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
