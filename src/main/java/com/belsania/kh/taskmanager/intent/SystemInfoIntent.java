/*
 * Explicit intent that opens SystemInfoActivity from the given Context, carrying no extras.
 */
package com.belsania.kh.taskmanager.intent;

import android.content.Context;
import android.content.Intent;

import com.belsania.kh.taskmanager.ui.SystemInfoActivity;

public class SystemInfoIntent extends Intent {
    public SystemInfoIntent(Context packageContext) {
        super(packageContext, SystemInfoActivity.class);
    }
}
