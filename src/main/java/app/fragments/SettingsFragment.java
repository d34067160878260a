/*
 * Builds the settings screen from R.xml.settings, with a notification switch and a version entry.
 * The switch starts from the "notification" shared preference. Each change asks NotificationUtil
 * to turn the notification on or off, and enabling on Android 13 or later also requests
 * POST_NOTIFICATIONS. Returning true from the listener lets the preference framework save the new
 * value.
 */
package app.fragments;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;

import androidx.annotation.Nullable;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.util.NotificationUtil;

public class SettingsFragment extends android.preference.PreferenceFragment {
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.settings);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
    // Defaults to false, so the switch starts off when the preference was never saved.
    boolean activated = prefs.getBoolean("notification", false);

    SwitchPreference switchPreference = (SwitchPreference) findPreference("notification");
    switchPreference.setChecked(activated);
    switchPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
      @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The new value of a SwitchPreference arrives as a Boolean.
        boolean enabling = (boolean) newValue;
        if (enabling && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          // From Android 13 the notification shows only once the user allows it.
          getActivity().requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
        // requestPermissions returns immediately, so this runs before the user answers the
        // permission prompt.
        NotificationUtil.setNotification(getActivity(), enabling);
        return true;
      }
    });
    // The summary is a fixed string, not read from the installed package.
    findPreference("version").setSummary("3.1.1");
  }
}
