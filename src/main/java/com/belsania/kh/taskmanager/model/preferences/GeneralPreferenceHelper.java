/*
 * Keeps app-wide settings in a private SharedPreferences file named after this class: a
 * total-memory figure, the last recorded version code, and whether the force-stop prompt should be
 * shown again. Each getter falls back to a default when its key is missing. Each setter writes
 * with apply(), so the write is queued and not awaited. isAppUpdated reads the installed version
 * code, compares it with the stored one and stores it when it is higher.
 */
package com.belsania.kh.taskmanager.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.belsania.kh.taskmanager.dagger.scope.AppScope;

import javax.inject.Inject;

@AppScope
public class GeneralPreferenceHelper {
  public static final String GENERAL_PREF = GeneralPreferenceHelper.class.getSimpleName();
  public static final String KEY_TOTAL_MEMORY = "key_total_memory";
  public static final String KEY_VERSION_CODE = "key_version_code";
  public static final String KEY_FORCE_STOP = "key_force_stop";
  public static final String KEY_LAST_BOOST = "key_last_boost";
  private SharedPreferences mPreferences;
  @Inject public GeneralPreferenceHelper(Context context) {
    mPreferences = context.getSharedPreferences(GENERAL_PREF, Context.MODE_PRIVATE);
  }

  public long getTotalMemory() {
    // Returns -1 when no value has been stored yet, so callers can tell "never measured" apart
    // from a real size.
    return mPreferences.getLong(KEY_TOTAL_MEMORY, -1);
  }

  public void setTotalMemory(long memory) {
    mPreferences.edit().putLong(KEY_TOTAL_MEMORY, memory).apply();
  }

  public void setVersionCode(long versionCode) {
    mPreferences.edit().putLong(KEY_VERSION_CODE, versionCode).apply();
  }

  public boolean isShowForceStopAgain() {
    // Defaults to true, so the prompt shows until a caller stores false.
    return mPreferences.getBoolean(KEY_FORCE_STOP, true);
  }

  public void setShowForceStopAgain(boolean isShow){
    mPreferences.edit().putBoolean(KEY_FORCE_STOP,isShow).apply();
  }

  /**
   * With no stored code, oldVersion stays 0, so the first run counts as an update for any positive
   * code. With stored 3 and installed 4, it stores 4 and returns true; the next call compares 4 >
   * 4 and returns false. If the package lookup fails, it returns false.
   */
  public boolean isAppUpdated(Context context) {
    boolean isAppUpdated = false;
    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      long oldVersion = 0;
      if (mPreferences.contains(KEY_VERSION_CODE)) {
        oldVersion = mPreferences.getLong(KEY_VERSION_CODE, 0);
      }
      int newVersion = pInfo.versionCode;
      if (newVersion > oldVersion) {
        setVersionCode(newVersion);
        isAppUpdated = true;
      }
    } catch (PackageManager.NameNotFoundException ignore) {

    }
    return isAppUpdated;
  }
}
