/*
 * Carries which app AppDetailActivity should show, either as a whole AppInfo object or as a bare
 * package name, each under its own extra key. The sender uses one of the Context constructors. The
 * receiving side wraps its incoming intent with the copy constructor so it can use the typed
 * getters. Whichever extra was not set reads back as null.
 */
package com.belsania.kh.taskmanager.intent;

import android.content.Context;
import android.content.Intent;

import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.ui.AppDetailActivity;

public class AppDetailIntent extends Intent {
    private static final String ARG_APP_INFO = "arg_app_info";
    private static final String ARG_PACKAGE_NAME = "arg_package_name";

    public AppDetailIntent(Intent intent) {
        super(intent);
    }

    public AppDetailIntent(Context packageContext, AppInfo appInfo) {
        super(packageContext, AppDetailActivity.class);
        putExtra(ARG_APP_INFO, appInfo);
    }

    public AppDetailIntent(Context packageContext, String packageName) {
        super(packageContext, AppDetailActivity.class);
        putExtra(ARG_PACKAGE_NAME, packageName);
    }

    public AppInfo getAppInfo() {
        return (AppInfo) getSerializableExtra(ARG_APP_INFO);
    }

    public String getPackageName() {
        return getStringExtra(ARG_PACKAGE_NAME);
    }
}
