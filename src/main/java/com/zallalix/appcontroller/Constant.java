/*
 * Holds shared settings for the app controller: server addresses, numeric flags and the selected
 * app store. Its helpers build URLs, pick a density folder name, write debug logs and load bundled
 * Roboto fonts.
 */
package com.zallalix.appcontroller;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Locale;

public class Constant {

  public static final boolean DEBUG = true;
  public static final String DBG_LOG_TAG = "AppController";
  public static final String MAIN_URL = "http://appcontroller-server.example/";
  public static final String API_URL = MAIN_URL + "appcontroller/";
  public static final int NUMBER_DAYS_TO_UPDATE_DATA = 1;
  public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
  public static final int APP_INSTALLED = 1;
  public static final int APP_UPDATED = 2;
  public static final int APP_NOT_CHANGED = 3;

  public static final int MAX_DAYS_SHOW_ADS_SHARE = 15;
  public static final int ADMOB_FAILED_TO_ATTEMP = 20;

  /**
   * Unlike the store ids below, this field is mutable. Its default of 0 equals APPSTORE_GOOGLE,
   * which isLicenseAppInstalled compares against.
   */
  public static int APPSTORE = 0;
  public static final int APPSTORE_GOOGLE = 0;
  public static final int APPSTORE_AMAZON = 1;
  public static final int APPSTORE_XIAOMI = 2;
  public static final int APPSTORE_UPLUS = 3;
  public static final int APPSTORE_OTHER = 100;

  /**
   * Appends the title, the device language code and term_of_service.html to MAIN_URL. For example,
   * title foo in an English locale gives MAIN_URL followed by foo/en/term_of_service.html.
   */
  public static String getTermOfServiceUrl(String title) {
    return MAIN_URL + title + "/" + Locale.getDefault().getLanguage() + "/term_of_service.html";
  }

  public static String getIconUrl(String densityName, String appName) {
    return API_URL + "files/YOUR_APP_ID/" + densityName + "/" + appName;
  }

  /**
   * Maps a display density to a folder name using half-open ranges. For example, 2.625 falls in
   * [2.0, 3.0) and gives xhdpi, while anything below 0.75 gives an empty string.
   */
  public static String getDensityName(float density) {
    String fileDirectory = "";
    if (density >= 0.75F && density < 1.0F) {
      fileDirectory = "ldpi";
    } else if (density >= 1.0F && density < 1.5F) {
      fileDirectory = "mdpi";
    } else if (density >= 1.5F && density < 2.0F) {
      fileDirectory = "hdpi";
    } else if (density >= 2.0F && density < 3.0F) {
      fileDirectory = "xhdpi";
    } else if (density >= 3.0F && density < 4.0F) {
      fileDirectory = "xxhdpi";
    } else if (density >= 4.0F) {
      fileDirectory = "xxxhdpi";
    }
    return fileDirectory;
  }

  /**
   * Logs under DBG_LOG_TAG only while DEBUG is true. logD and logE follow the same rule.
   */
  public static void logI(String msg) {
    if (DEBUG) {
      Log.i(Constant.DBG_LOG_TAG, msg);
    }
  }

  public static void logD(String msg) {
    if (DEBUG) {
      Log.d(Constant.DBG_LOG_TAG, msg);
    }
  }

  public static void logE(String msg) {
    if (DEBUG) {
      Log.e(Constant.DBG_LOG_TAG, msg);
    }
  }

  /**
   * Creates a new Typeface from the assets on every call, so the font file must exist in assets.
   */
  public static Typeface getRobotMeduim(Context context_) {
    return Typeface.createFromAsset(context_.getAssets(), "fonts/Roboto-Medium.ttf");
  }
  public static Typeface getRobotRegular(Context context_) {
    return Typeface.createFromAsset(context_.getAssets(), "fonts/Roboto-Regular.ttf");
  }
}
