/*
 * Targets NotificationService and carries a start or stop command in a string extra. The sender
 * builds it with a Context and calls setNotificationAction. The service wraps its received intent
 * with the copy constructor and asks isActionStart.
 */
package com.belsania.kh.taskmanager.intent;

import android.content.Context;
import android.content.Intent;

import com.belsania.kh.taskmanager.service.NotificationService;

public class NotificationServiceIntent extends Intent {
    public static final String ACTION_START = "ACTION_START";
    public static final String ACTION_STOP = "ACTION_STOP";
    private static final String EXTRA_ACTION_NOTIFICATION = "EXTRA_ACTION_NOTIFICATION";

    public NotificationServiceIntent(Intent data) {
        super(data);
    }

    public NotificationServiceIntent(Context packageContext) {
        super(packageContext, NotificationService.class);
    }

    public void setNotificationAction(String action) {
        putExtra(EXTRA_ACTION_NOTIFICATION, action);
    }

    public boolean isActionStart() {
        // The extra must have been set, since equals is called on the value read back.
        return getStringExtra(EXTRA_ACTION_NOTIFICATION).equals(ACTION_START);
    }
}
