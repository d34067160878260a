/*
 * Builds and keeps up the single ongoing notification of a foreground NotificationService, showing
 * memory use with tap targets for boosting and for the dashboard. The constructor creates a
 * minimum-importance channel on API 26 and up and prepares one builder that every later call
 * reuses. showLoading posts a text-only placeholder, and show posts a custom RemoteViews layout
 * filled from a SizeInfo. Both pass the same id to startForeground and notify, so each call
 * replaces the previous notification. hide stops the service and clears the app's notifications.
 */
package com.belsania.kh.taskmanager.ui.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.format.Formatter;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.model.entries.SizeInfo;
import com.belsania.kh.taskmanager.service.NotificationService;
import com.belsania.kh.taskmanager.ui.BoostDialogOverlayActivity;
import com.belsania.kh.taskmanager.ui.DashboardActivity;

public class TaskManagerNotification {

    /**
     * Shared by showLoading and show, so the memory view replaces the loading entry instead of
     * adding a second one.
     */
    private static final int NOTIFICATION_ID = 1;

    public static final String CHANNEL_ID = "default";
    public static final String CHANNEL_NAME = "taskmanager";


    private NotificationCompat.Builder mBuilder;
    private NotificationService mService;
    private NotificationManager mNotificationManager;

    public TaskManagerNotification(NotificationService service) {
        mService = service;



        mNotificationManager = (NotificationManager) mService.getSystemService(Context.NOTIFICATION_SERVICE);
        // use channel ID for Oreo and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // create android channel
            NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
            // Sets the notification light color for notifications posted to this channel
            androidChannel.setLightColor(Color.GREEN);
            // Sets whether notifications posted to this channel appear on the lockscreen
            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // getSystemService may return null; channel creation is then skipped.
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(androidChannel);
            }
        }

        // This builder is kept and mutated across calls, so a title or text set by
        // getPreparingNotification stays set on it for later builds in show.
        mBuilder = new NotificationCompat.Builder(service, CHANNEL_ID);

        // Below N the title is only set later, by getPreparingNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBuilder.setContentTitle(service.getString(R.string.app_name));
        }

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(service.getResources(), R.drawable.ic_memory));
        // Ongoing and not auto-cancelled, so the user can neither swipe it away nor dismiss it by
        // tapping.
        mBuilder.setOngoing(true);
        mBuilder.setAutoCancel(false);
        mBuilder.setSmallIcon(R.drawable.ic_memory);
    }

    /**
     * Binds the boost view to BoostDialogOverlayActivity and the whole root view to
     * DashboardActivity. It runs again for every new RemoteViews, because a fresh view object
     * carries no click bindings.
     */
    private void initBoostListener(RemoteViews remoteViews) {
        Intent boostIntent = new Intent(mService, BoostDialogOverlayActivity.class);
        boostIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boostIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Both PendingIntents use request code 0 but target different activities, so they stay
        // distinct. FLAG_UPDATE_CURRENT reuses the existing one, while the dashboard intent's
        // FLAG_CANCEL_CURRENT replaces it on every refresh. FLAG_IMMUTABLE is required from API
        // 31.
        PendingIntent pIntent = PendingIntent.getActivity(mService, 0, boostIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.boost, pIntent);

        // setup open dashboard screen
        Intent dashboardIntent = new Intent(mService, DashboardActivity.class);
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pDashboardIntent = PendingIntent.getActivity(mService, 0, dashboardIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.root, pDashboardIntent);
    }

    /**
     * Placeholder shown before the first SizeInfo is available; it carries only title and text,
     * with no custom view.
     */
    private Notification getPreparingNotification(NotificationCompat.Builder builder) {
        builder.setContentTitle(mService.getString(R.string.app_name));
        builder.setContentText(mService.getString(R.string.loading));
        return builder.build();
    }

    private Notification getNotification(NotificationCompat.Builder builder, SizeInfo sizeInfo) {
        RemoteViews remoteView = new RemoteViews(mService.getPackageName(), R.layout.view_boost_notification);

        setValues(remoteView, sizeInfo);

        Notification notification;
        // On N and up the custom view goes through the builder. Below N it is assigned to the
        // built notification's contentView field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(remoteView);
            notification = builder.build();
        } else {
            notification = builder.build();
            notification.contentView = remoteView;
        }

        return notification;
    }

    /**
     * Renders the size with the platform short formatter, for example "1.2 GB". The percentage is
     * rounded and suffixed, so 63.6 becomes "64%".
     */
    public void setValues(RemoteViews remoteViews, SizeInfo sizeInfo) {
        String size = Formatter.formatShortFileSize(mService, sizeInfo.getSize());
        remoteViews.setTextViewText(R.id.subtitle, size);
        remoteViews.setTextViewText(R.id.percentage_memory_used, String.valueOf(Math.round(sizeInfo.getPercentage())).concat("%"));
        initBoostListener(remoteViews);
    }


    public void showLoading() {
        Notification notification = getPreparingNotification(mBuilder);
        // startForeground is called on every update with the same id and notification. notify then
        // posts the same object again.
        mService.startForeground(NOTIFICATION_ID, notification);
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    public void show(SizeInfo sizeInfo) {
        Notification notification = getNotification(mBuilder, sizeInfo);
        mService.startForeground(NOTIFICATION_ID, notification);
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    public void hide() {
        // cancelAll removes every notification this app has posted, not only id 1.
        mService.stopSelf();
        mNotificationManager.cancelAll();
    }
}
