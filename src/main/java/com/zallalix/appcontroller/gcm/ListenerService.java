/*
 * Handles incoming Firebase Cloud Messaging messages. For a message where h() is present, it
 * records a() with a timestamp and fetches the remote config to build a UserControl. Only when
 * that control allows status-bar notifications does it save the message to MessageStore and post a
 * fixed notification that opens the main activity. The config fetch runs for every such message on
 * the delivering thread, and its result is also stored in AppContainer.
 */
package com.zallalix.appcontroller.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zallalix.appcontroller.model.Message;
import com.zallalix.appcontroller.model.Response;
import com.zallalix.appcontroller.model.UserControl;

import common.AdConfig;
import common.AppDrawables;
import common.AppStrings;
import common.Logger;
import common.MessageStore;

import network.ApiClient;

import storage.AppContainer;

public class ListenerService extends FirebaseMessagingService {
    private MessageStore messageStore;
    private Message lastMessage;

    /**
     * The config URL comes from AppContainer, and AdConfig parses the response body into an int
     * that initialises the UserControl.
     */
    private UserControl loadUserControl(Context context) {
        int appVersionCode;
        ApiClient.getInstance();
        Response response = ApiClient.fetch(AppContainer.getInstance(context).getConfigUrl());
        appVersionCode = new AdConfig(context, response.getResponseBody()).parse();
        UserControl userControl = new UserControl();
        userControl.init(appVersionCode);
        AppContainer.getInstance(context).setUserControl(userControl);
        return userControl;
    }

    private void sendNotification() {
        Logger.debug("sendNotification");
        Intent intent = new Intent();
        intent.setClassName(this, AppContainer.getInstance(this).getMainActivityClassName());
        // CLEAR_TOP reuses an existing main activity instance instead of stacking another, and
        // FLAG_ONE_SHOT lets the PendingIntent fire only once.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(AppContainer.getInstance(getBaseContext()).getAppName())
                .setSmallIcon(AppDrawables.notificationIcon)
                .setContentText(getString(AppStrings.notificationText))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // With the fixed id 0, each new notification replaces the previous one.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Messages where h() is null are ignored entirely.
        if (remoteMessage.h() != null) {
            // The value of a() becomes the stored message text with an empty second field, and the
            // result of c() is discarded.
            String message = remoteMessage.h().a();
            remoteMessage.h().c();
            Logger.debug("Message: " + message);
            lastMessage = new Message(message, "");
            lastMessage.setTime(System.currentTimeMillis());
            messageStore = MessageStore.getInstance(this);
            UserControl userControl = loadUserControl(this);
            // Messages are stored only when notifications are allowed, so a suppressed message is
            // not kept anywhere.
            if (userControl != null && userControl.isShowNotificationOnStatusBar()) {
                messageStore.save(lastMessage);
                sendNotification();
            }
        }
    }
}
