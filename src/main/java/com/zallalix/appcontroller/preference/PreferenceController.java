/*
 * Caches app configuration, identifiers, promotion flags and a user-control object in the private
 * APP_CONTROLLER preferences file. Plain values are stored directly. The configuration JSON and
 * the UserControl object are stored as strings and rebuilt into model objects with Gson on every
 * read. Missing keys give fixed defaults: -1 for the app id, null for the device id, "ic_app" for
 * the icon and empty strings for the other text values. The string saved by setConfigurationData
 * is what getResponse and getBody later parse.
 */
package com.zallalix.appcontroller.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zallalix.appcontroller.model.Body;
import com.zallalix.appcontroller.model.Response;
import com.zallalix.appcontroller.model.UserControl;

/**
 * Cache key value
 */

public class PreferenceController {
    final static public String APP_CONTROLLER = "APP_CONTROLLER";
    final static public String PREF_CONFIGURATION_DATA = "PREF_CONFIGURATION_DATA";
    final static public String PREF_DEVICE_ID = "PREF_DEVICE_ID";
    final static public String PREF_APP_ID = "PREF_APP_ID";
    final static public String PREF_APP_TITLE = "PREF_APP_TITLE";
    public static final String PREF_PENDDING_CLASS_NAME = "PREF_PENDDING_CLASS_NAME";
    public static final String PREF_PROMOTED_APP_INSTALLED = "PREF_PROMOTED_APP_INSTALLED";
    public static final String PREF_SMALL_ICON = "PREF_SMALL_ICON";
    public static final String PREF_USER_HIDE_PRIMARY_PROMOTION = "PREF_USER_HIDE_PRIMARY_PROMOTION";
    public static final String PREF_USER_CONTROL = "PREF_USER_CONTROL";

    /**
     * Default for missing text keys; getResponse, getBody and getUserControl treat it as nothing
     * cached.
     */
    final public static String EMPTY = "";
    private static PreferenceController mPreferenceController;
    private SharedPreferences mPreferences;


    public PreferenceController(Context context) {
        mPreferences = context.getSharedPreferences(APP_CONTROLLER, Context.MODE_PRIVATE);
    }

    public static PreferenceController getInstance(Context context) {
        return mPreferenceController == null ? new PreferenceController(context) : mPreferenceController;
    }

    /**
     * -1 means no app id has been stored.
     */
    public int getAppId() {
        return mPreferences.getInt(PREF_APP_ID, -1);
    }

    public void setAppId(int id) {
        mPreferences.edit().putInt(PREF_APP_ID, id).apply();
    }

    public boolean isPromotedAppInstalled() {
        return mPreferences.getBoolean(PREF_PROMOTED_APP_INSTALLED, false);
    }

    public void setPromotedAppInstalled(boolean status) {
        mPreferences.edit().putBoolean(PREF_PROMOTED_APP_INSTALLED, status).apply();
    }

    public String getSmallIcon() {
        return mPreferences.getString(PREF_SMALL_ICON, "ic_app");
    }

    public void setSmallIcon(String iconName) {
        mPreferences.edit().putString(PREF_SMALL_ICON, iconName).apply();
    }


    /**
     * Null rather than empty when unset, so callers can tell that no id has been stored yet.
     */
    public String getDeviceId() {
        return mPreferences.getString(PREF_DEVICE_ID, null);
    }

    public void setDeviceId(String id) {
        mPreferences.edit().putString(PREF_DEVICE_ID, id).apply();
    }

    public String getAppTitle() {
        return mPreferences.getString(PREF_APP_TITLE, EMPTY);
    }

    public void setAppTitle(String title) {
        mPreferences.edit().putString(PREF_APP_TITLE, title).apply();
    }

    public String getPendingClass() {
        return mPreferences.getString(PREF_PENDDING_CLASS_NAME, EMPTY);
    }

    public void setPendingClass(String data) {
        mPreferences.edit().putString(PREF_PENDDING_CLASS_NAME, data).apply();
    }

    public String getConfigurationData() {
        return mPreferences.getString(PREF_CONFIGURATION_DATA, EMPTY);
    }

    public void setConfigurationData(String data) {
        mPreferences.edit().putString(PREF_CONFIGURATION_DATA, data).apply();
    }

    public boolean isUserHidePrimaryPromotion() {
        return mPreferences.getBoolean(PREF_USER_HIDE_PRIMARY_PROMOTION, false);
    }

    public void setUserHidePrimaryPromotion(boolean state) {
        mPreferences.edit().putBoolean(PREF_USER_HIDE_PRIMARY_PROMOTION, state).apply();
    }

    /**
     * Parses the same configuration key as getBody, but into a Response, and returns null when
     * nothing is cached. Malformed JSON makes Gson throw JsonSyntaxException instead of returning
     * null.
     */
    public Response getResponse() {
        Response res = null;
        String json = mPreferences.getString(PREF_CONFIGURATION_DATA, "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            res = gson.fromJson(json, Response.class);
        }
        return res;
    }

    /**
     * The cached configuration data is the body itself, as the splash stores it; null when nothing
     * is cached.
     */
    public Body getBody() {
        String json = getConfigurationData();
        // Builds a new Gson on each call; a malformed cached string makes fromJson throw rather
        // than yield null.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Body.class);
    }

    /**
     * Returns null when no user control has been saved.
     */
    public UserControl getUserControl() {
        UserControl userControl = null;
        String json = mPreferences.getString(PREF_USER_CONTROL, EMPTY);

        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            userControl = gson.fromJson(json, UserControl.class);
        }

        return userControl;
    }

    /**
     * Null input is ignored and leaves any earlier saved user control in place, so this method
     * cannot clear it.
     */
    public void setUserControl(UserControl userControl) {
        if (userControl != null) {
            Gson gson = new Gson();
            String json = gson.toJson(userControl);
            mPreferences.edit().putString(PREF_USER_CONTROL, json).apply();
        }
    }
}
