/*
 * Explicit intent that opens CacheCleanerActivity from the given Context, carrying no extras.
 */
package com.belsania.kh.taskmanager.intent;

import android.content.Context;
import android.content.Intent;

import com.belsania.kh.taskmanager.ui.CacheCleanerActivity;

public class CacheCleanerIntent extends Intent {
    public CacheCleanerIntent(Context packageContext) {
        super(packageContext, CacheCleanerActivity.class);
    }
}
