/*
 * Explicit intent that opens UninstallerActivity from the given Context, carrying no extras.
 */
package com.belsania.kh.taskmanager.intent;

import android.content.Context;
import android.content.Intent;

import com.belsania.kh.taskmanager.ui.UninstallerActivity;

public class UninstallIntent extends Intent {
    public UninstallIntent(Context packageContext) {
        super(packageContext, UninstallerActivity.class);
    }
}
