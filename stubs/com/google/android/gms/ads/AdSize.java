// Stand-in for the Google Mobile Ads banner size (not served). It is also the size that the app's
// other spellings, ads.AdSize and h2.g_2, stand for.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize implements ads.AdSize, h2.g_2 {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
    public static final AdSize o = BANNER;

    /** Anchored adaptive banner of the given width in dp: no ad is shown, so any size will do. */
    public static AdSize a(Context context, int width) {
        return new AdSize();
    }
}
