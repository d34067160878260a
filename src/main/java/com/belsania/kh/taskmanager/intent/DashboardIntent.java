/*
 * Explicit intent that opens DashboardActivity from the given Context, carrying no extras.
 */
package com.belsania.kh.taskmanager.intent;

import android.content.Context;
import android.content.Intent;

import com.belsania.kh.taskmanager.ui.DashboardActivity;

public class DashboardIntent extends Intent {
    public DashboardIntent(Context packageContext) {
        super(packageContext, DashboardActivity.class);
    }
}
