/*
 * Produces icons tinted with a single colour. The constructor resolves a colour resource id into
 * mColorPrimary. Each getter loads its drawable from the resources and applies that colour with
 * SRC_ATOP, so the icon keeps its shape and alpha while its visible pixels take the colour.
 */
package com.zallalix.appcontroller.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.zallalix.appcontroller.R;

public class DrawableUtil {

    /**
     * Colour constants are ARGB ints with full alpha (0xFF in the top byte), ready to pass where a
     * colour value rather than a resource id is expected.
     */
    public static final int COLOR_RED = 0xFFF44336;
    public static final int COLOR_AMBER = 0xFFFFC107;
    public static final int COLOR_YELLOW = 0xFFFFEB3B;
    public static final int COLOR_LIME = 0xFFCDDC39;
    public static final int COLOR_GREEN = 0xFF4CAF50;
    public static final int COLOR_CYAN = 0xFF00BCD4;
    public static final int COLOR_BLUE = 0xFF2196F3;
    public static final int COLOR_PURPLE = 0xFF9C27B0;
    public static final int COLOR_ORANGE = 0xFFFF9800;
    public static final int COLOR_WITHE = 0xFFFFFFFF;

    private Context mContext;
    private int mColorPrimary = 0xFF2196F3;
    private int mIconSize;
    private int mIconSmallSize;

    /**
     * color is a resource id, not a colour value. getColor resolves it and replaces the 0xFF2196F3
     * default, so an unknown id throws Resources.NotFoundException here.
     */
    public DrawableUtil(Context myContext, int color) {
        mContext = myContext;
        mColorPrimary = mContext.getResources().getColor(color);
    }

    public Drawable getPurchase() {
        Drawable d = mContext.getResources().getDrawable(R.drawable.ic_ac_purchase);
        d.setColorFilter(mColorPrimary, PorterDuff.Mode.SRC_ATOP);
        return d;
    }

    public Drawable getRateReview() {
        Drawable d = mContext.getResources().getDrawable(R.drawable.ic_ac_rate_review);
        d.setColorFilter(mColorPrimary, PorterDuff.Mode.SRC_ATOP);
        return d;
    }

    public Drawable getInvite() {
        Drawable d = mContext.getResources().getDrawable(R.drawable.ic_ac_invite_friends);
        d.setColorFilter(mColorPrimary, PorterDuff.Mode.SRC_ATOP);
        return d;
    }

    public Drawable getTerm() {
        Drawable d = mContext.getResources().getDrawable(R.drawable.ic_ac_term);
        d.setColorFilter(mColorPrimary, PorterDuff.Mode.SRC_ATOP);
        return d;
    }

    public Drawable getPromoCode() {
        Drawable d = mContext.getResources().getDrawable(R.drawable.ic_ac_promo_code);
        d.setColorFilter(mColorPrimary, PorterDuff.Mode.SRC_ATOP);
        return d;
    }
}
