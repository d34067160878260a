/*
 * Loads drawable resources and tints them with a SRC_ATOP colour filter. The tint is the primary
 * colour fixed at construction, a colour given per call, or white. Each drawable is mutated first,
 * so the filter does not spread to other users of the same resource's shared state.
 */
package com.belsania.kh.taskmanager.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.avrilapp.appskiller.R;

public class DrawableUtil {

    private Context mContext;

    /**
     * Stays 0 when the one-argument constructor is used, and getDrawable(int) then filters with
     * that value.
     */
    private int mColorPrimary;

    public DrawableUtil(Context context, int color) {
        mContext = context;
        mColorPrimary = (mContext.getResources().getColor(color) | 0x00000000);
    }

    public DrawableUtil(Context context) {
        mContext = context;
    }

    public Drawable getDrawable(int drawable) {
        Drawable d = mContext.getResources().getDrawable(drawable).mutate();
        d.setColorFilter(mColorPrimary, PorterDuff.Mode.SRC_ATOP);
        return d;
    }

    /**
     * getOriginalDrawable first applies white. The new filter then replaces it, because
     * setColorFilter keeps only one filter.
     */
    public Drawable getDrawable(int drawable, int color) {
        Drawable d = getOriginalDrawable(drawable);
        int value = (mContext.getResources().getColor(color) | 0x00000000);
        PorterDuffColorFilter filter = new PorterDuffColorFilter(value, PorterDuff.Mode.SRC_ATOP);
        d.setColorFilter(filter);
        return d;
    }

    public Drawable getOriginalDrawable(int drawable) {
        Drawable d = mContext.getResources().getDrawable(drawable).mutate();
        int value = (mContext.getResources().getColor(R.color.white) | 0x00000000);
        PorterDuffColorFilter filter = new PorterDuffColorFilter(value, PorterDuff.Mode.SRC_ATOP);
        d.setColorFilter(filter);
        return d;
    }

}
