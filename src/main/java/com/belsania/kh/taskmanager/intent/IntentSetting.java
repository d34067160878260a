/*
 * Explicit intent that opens SettingActivity from the given Context, carrying no extras.
 */
package com.belsania.kh.taskmanager.intent;

import android.content.Context;
import android.content.Intent;

import com.belsania.kh.taskmanager.ui.SettingActivity;

public class IntentSetting extends Intent {
    public IntentSetting(Context packageContext) {
        super(packageContext, SettingActivity.class);
    }
}
