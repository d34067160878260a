/*
 * Saves ad settings, promotion slots and date markers as key/value pairs in the app's default
 * SharedPreferences, through a lazily created shared instance or one built directly. Each setter
 * writes one key with apply(). That updates the in-memory values at once and writes to disk in the
 * background, so a getter called right after sees the new value. Promotion app fields are stored
 * per slot by appending the slot index to a base key, and many getters take the caller's fallback
 * for a missing key. isUserClickedShare and shouldDisplayInterstitialAds read back the saved share
 * date and interstitial day.
 */
package com.zallalix.appcontroller.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zallalix.appcontroller.util.Utils;

/**
 * Cache key value for Ads
 */

public class AdsPreferenceController {
    final private String PREF_NAME = "APP_CONTROLLER";

    final private String PARAM_ADMOB_BANNER_INDEX = "PARAM_ADMOB_BANNER_INDEX";
    final private String PARAM_ADMOB_INTERSTITIAL_INDEX = "PARAM_ADMOB_INTERSTITIAL_INDEX";
    final private String PARAM_VERSION_CODE = "PARAM_VERSION_CODE";
    final private String PARAM_PROMO_APP_NAME = "PARAM_PROMO_APP_NAME";
    final private String PARAM_PROMO_APP_PACKAGE_NAME = "PARAM_PROMO_APP_PACKAGE_NAME";
    final private String PARAM_PROMO_DATE_YEAR = "PARAM_PROMO_DATE_YEAR";
    final private String PARAM_PROMO_DATE_MONTH = "PARAM_PROMO_DATE_MONTH";
    final private String PARAM_PROMO_DATE_DAY = "PARAM_PROMO_DATE_DAY";
    final private String PARAM_PROMO_CLOSE = "PARAM_PROMO_CLOSE";
    final private String PARAM_PROMO_VER = "PARAM_PROMO_VER";
    final private String PARAM_START_DATE_SHARE = "PARAM_START_DATE_SHARE";
    final private String PARAM_PROMO_CODE = "PARAM_PROMO_CODE";
    /**
     * This key does not follow the PARAM_ naming of the others, and values already saved live
     * under this exact text, so renaming it would lose them.
     */
    final private String PARAM_LVL_STATUS = "LVLStatus";
    final private String PARAM_ADS_CHINA = "PARAM_ADS_CHINA";
    final private String PARAM_START_DATE_CHINA = "PARAM_START_DATE_CHINA";
    final private String PARAM_FIRST_LAUNCH = "PARAM_FIRST_LAUNCH";
    final private String PARAM_FACEBOOK_INVITE = "PARAM_FACEBOOK_INVITE";
    final private String PREF_DAY_INTERSTITIAL_SHOWN = "PREF_DAY_INTERSTITIAL_SHOWN";

    /**
     * The cached instance returned by getInstance; the context given on the first call decides
     * which preferences it wraps.
     */
    private static AdsPreferenceController mPreference = null;

    private SharedPreferences mSharedPreferences = null;

    /**
     * The constructor is public, so callers can also build their own instances, and each reads the
     * default preferences of the given context.
     */
    public AdsPreferenceController(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Creates the shared instance on the first call and returns it on every later call, ignoring
     * any later context argument.
     */
    public static AdsPreferenceController getInstance(Context context) {
        if (mPreference == null) {
            mPreference = new AdsPreferenceController(context);
        }
        return mPreference;
    }

    public void setAdmobBannerIndex(int index) {
        mSharedPreferences
                .edit()
                .putInt(PARAM_ADMOB_BANNER_INDEX, index)
                .apply();
    }

    public void setAdmobInterstitialIndex(int index) {
        mSharedPreferences
                .edit()
                .putInt(PARAM_ADMOB_INTERSTITIAL_INDEX, index)
                .apply();
    }

    /**
     * Returns 0 when no interstitial index has been saved yet.
     */
    public int getAdmobInterstitialIndex() {
        return mSharedPreferences.getInt(PARAM_ADMOB_INTERSTITIAL_INDEX, 0);
    }

    public int getAdmobBannerIndex() {
        return mSharedPreferences.getInt(PARAM_ADMOB_BANNER_INDEX, 0);
    }

    public void setVersionCode(int val) {
        mSharedPreferences
                .edit()
                .putInt(PARAM_VERSION_CODE, val)
                .apply();
    }

    /**
     * The argument is only the fallback returned when no version code is stored; it is not
     * written.
     */
    public int getVersionCode(int val) {
        return mSharedPreferences.getInt(PARAM_VERSION_CODE, val);
    }

    /**
     * Each promotion slot gets its own key by appending the index: index 2 writes
     * PARAM_PROMO_APP_NAME2, so reads must use the same index.
     */
    public void savePromoAppName(int index, String val) {
        mSharedPreferences
                .edit()
                .putString(PARAM_PROMO_APP_NAME + index, val)
                .apply();
    }

    public String getPromoAppName(int index, String val) {
        return mSharedPreferences.getString(PARAM_PROMO_APP_NAME + index, val);
    }

    public void savePromoAppPackageName(int index, String val) {
        mSharedPreferences
                .edit()
                .putString(PARAM_PROMO_APP_PACKAGE_NAME + index, val)
                .apply();
    }

    public String getPromoAppPackageName(int index, String val) {
        return mSharedPreferences.getString(PARAM_PROMO_APP_PACKAGE_NAME + index, val);
    }

    /**
     * Year, month and day live in three separate keys per slot, so a full date needs all three
     * saves with the same index.
     */
    public void savePromoDateYear(int index, int val) {
        mSharedPreferences
                .edit()
                .putInt(PARAM_PROMO_DATE_YEAR + index, val)
                .apply();
    }

    public int getPromoDateYear(int index, int val) {
        return mSharedPreferences.getInt(PARAM_PROMO_DATE_YEAR + index, val);
    }

    public void savePromoDateMonth(int index, int val) {
        mSharedPreferences
                .edit()
                .putInt(PARAM_PROMO_DATE_MONTH + index, val)
                .apply();
    }

    public int getPromoDateMonth(int index, int val) {
        return mSharedPreferences.getInt(PARAM_PROMO_DATE_MONTH + index, val);
    }

    public void savePromoDateDay(int index, int val) {
        mSharedPreferences
                .edit()
                .putInt(PARAM_PROMO_DATE_DAY + index, val)
                .apply();
    }

    public int getPromoDateDay(int index, int val) {
        return mSharedPreferences.getInt(PARAM_PROMO_DATE_DAY + index, val);
    }

    /**
     * A single flag shared by all promotion slots, not one per index.
     */
    public void savePromoClose(boolean val) {
        mSharedPreferences
                .edit()
                .putBoolean(PARAM_PROMO_CLOSE, val)
                .apply();
    }

    public boolean getPromoClose(boolean val) {
        return mSharedPreferences.getBoolean(PARAM_PROMO_CLOSE, val);
    }

    public void setFirstLaunch(boolean val) {
        mSharedPreferences
                .edit()
                .putBoolean(PARAM_FIRST_LAUNCH, val)
                .apply();
    }

    /**
     * Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false) is
     * called.
     */
    public boolean isFirstLaunch() {
        return mSharedPreferences.getBoolean(PARAM_FIRST_LAUNCH, true);
    }

    public void savePromoVer(int val) {
        mSharedPreferences
                .edit()
                .putInt(PARAM_PROMO_VER, val)
                .apply();
    }

    public int getPromoVer(int val) {
        return mSharedPreferences.getInt(PARAM_PROMO_VER, val);
    }

    public void savePromoCode(boolean val) {
        mSharedPreferences
                .edit()
                .putBoolean(PARAM_PROMO_CODE, val)
                .apply();
    }

    public boolean isPromoCode() {
        return mSharedPreferences.getBoolean(PARAM_PROMO_CODE, false);
    }

    public void setFacebookInvite(boolean status) {
        mSharedPreferences
                .edit()
                .putBoolean(PARAM_FACEBOOK_INVITE, status)
                .apply();
    }

    public boolean isFacebookInvite() {
        return mSharedPreferences.getBoolean(PARAM_FACEBOOK_INVITE, false);
    }

    /**
     * Records today's date from Utils.getToday, after which isUserClickedShare returns true.
     */
    public void saveStartDateShare()  {
        mSharedPreferences
                .edit()
                .putString(PARAM_START_DATE_SHARE, Utils.getToday())
                .apply();
    }

    /**
     * Null if never saved, and an empty string after deleteStartDateShare.
     */
    public String getStartDateShare()  {
        return mSharedPreferences.getString(PARAM_START_DATE_SHARE, null);
    }

    /**
     * Clears by writing an empty string rather than removing the key; isUserClickedShare treats
     * that the same as absent.
     */
    public void deleteStartDateShare() {
        mSharedPreferences
                .edit()
                .putString(PARAM_START_DATE_SHARE, "")
                .apply();
    }

    /**
     * True only for a non-empty stored date: null and "" both give false.
     */
    public boolean isUserClickedShare() {
        String date = mSharedPreferences.getString(PARAM_START_DATE_SHARE, null);
        return date != null && !date.isEmpty();
    }

    public void saveLVLStatus(boolean val) {
        mSharedPreferences
                .edit()
                .putBoolean(PARAM_LVL_STATUS, val)
                .apply();
    }

    public boolean getLVLStatus(boolean val) {
        return mSharedPreferences.getBoolean(PARAM_LVL_STATUS, val);
    }

    public void saveAdsChina(boolean val) {
        mSharedPreferences
                .edit()
                .putBoolean(PARAM_ADS_CHINA, val)
                .apply();
    }

    public boolean getAdsChina(boolean val) {
        return mSharedPreferences.getBoolean(PARAM_ADS_CHINA, val);
    }

    /**
     * The boxed Long is unboxed for putLong, so passing null throws NullPointerException.
     */
    public void saveStartDateChina(Long val) {
        mSharedPreferences
                .edit()
                .putLong(PARAM_START_DATE_CHINA, val)
                .apply();
    }

    public Long getStartDateChina(Long val) {
        return mSharedPreferences.getLong(PARAM_START_DATE_CHINA, val);
    }

    /**
     * Stores only the day of the month, not a full date.
     */
    public void setDayInterstitialShown(int dayOfMonth) {
        mSharedPreferences.edit()
                .putInt(PREF_DAY_INTERSTITIAL_SHOWN, dayOfMonth)
                .apply();
    }

    /**
     * Only the day number is compared. Last shown on day 5 and today day 6 gives true. Day 5 of
     * another month gives false. With nothing stored, 0 never equals a real day, so the result is
     * true.
     */
    public boolean shouldDisplayInterstitialAds(){
        int dayOfMonth = Utils.getCurrentDayOfMonth();
        int lastDayAds =  mSharedPreferences.getInt(PREF_DAY_INTERSTITIAL_SHOWN,0);
        return dayOfMonth != lastDayAds;
    }
}
