// Stand-in for the Google Mobile Ads SDK entry point (not served): there is no SDK to start.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /**
     * The listener is never called here; the SDK calls it once start-up completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
