/*
 * Turns the notification service on or off by sending a NotificationServiceIntent tagged with the
 * start or stop action.
 */
package com.belsania.kh.taskmanager.util;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.belsania.kh.taskmanager.intent.NotificationServiceIntent;

public class NotificationUtil {

    public static void setNotification(Context context, boolean enableNotification) {
        NotificationServiceIntent notificationServiceIntent = new NotificationServiceIntent(context);
        if (enableNotification) {
            notificationServiceIntent.setNotificationAction(NotificationServiceIntent.ACTION_START);
            // On API 26 and up this starts a foreground service, which must call startForeground
            // within the system's time limit or be stopped by the system.
            ContextCompat.startForegroundService(context, notificationServiceIntent);
        } else {
            notificationServiceIntent.setNotificationAction(NotificationServiceIntent.ACTION_STOP);
            context.stopService(notificationServiceIntent);
        }
    }
}
