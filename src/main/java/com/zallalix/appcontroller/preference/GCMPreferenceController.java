/*
 * Keeps one messaging token string in a private preferences file named pref_gcm, written with
 * apply and read back with an empty-string default.
 */
package com.zallalix.appcontroller.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the GCM token
 */

public class GCMPreferenceController {
    private static final String PREF_NAME = "pref_gcm";
    private static final String TOKEN = "gcm_token";
    private static GCMPreferenceController mPreferenceController;
    private SharedPreferences mPreferences;
    private Context context;

    public static GCMPreferenceController getInstance(Context context) {
        return mPreferenceController == null ? new GCMPreferenceController(context) : mPreferenceController;
    }

    public GCMPreferenceController(Context context) {
        this.context = context;
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setToken(String token) {
        mPreferences.edit().putString(TOKEN, token).apply();
    }

    /**
     * Returns an empty string, not null, when no token has been saved.
     */
    public String getToken() {
        return mPreferences.getString(TOKEN, "");
    }
}
