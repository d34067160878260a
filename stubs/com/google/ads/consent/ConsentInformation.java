// Stand-in for the Google ads consent library (not served): with no consent server the user's
// location is unknown and no consent has been given.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public ConsentStatus getConsentStatus() {
        // Always UNKNOWN in this stub; the library returns the status it last stored.
        return ConsentStatus.UNKNOWN;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
