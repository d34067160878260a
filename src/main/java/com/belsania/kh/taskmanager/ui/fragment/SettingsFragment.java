/*
 * Builds the settings screen from an XML resource, mirrors the stored "notification" boolean into
 * its switch, and applies switch changes through NotificationUtil.
 */
package com.belsania.kh.taskmanager.ui.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;

import com.belsania.kh.taskmanager.R;
import com.belsania.kh.taskmanager.util.NotificationUtil;

public class SettingsFragment extends PreferenceFragment {
    public final static String KEY_NOTIFICATION = "notification";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        // A missing stored value reads as false, so the switch starts off.
        boolean isNotificationEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean(KEY_NOTIFICATION, false);
        SwitchPreference switchNotification = (SwitchPreference) findPreference(KEY_NOTIFICATION);
        switchNotification.setChecked(isNotificationEnabled);
        switchNotification.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Returning true lets the preference framework store the new value under the same
                // key, which the next onCreate reads back.
                boolean isTurnOn = (boolean) newValue;
                NotificationUtil.setNotification(getActivity(), isTurnOn);
                return true;
            }
        });

        // The version row's summary is a fixed literal here, not read from the package.
        findPreference("version").setSummary("2.1.1");
    }
}
