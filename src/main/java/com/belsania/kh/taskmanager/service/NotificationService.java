/*
 * Service that, when started with the start action, shows a loading notification and then re-reads
 * the share of RAM in use. Each reading is passed to the notification, and the next reading is
 * scheduled five seconds after the previous run. onStartCommand first removes any queued run, so
 * repeated starts never run two loops. Any other action hides the notification and leaves the loop
 * stopped. onDestroy stops the loop and removes the notification.
 */
package com.belsania.kh.taskmanager.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.intent.NotificationServiceIntent;
import com.belsania.kh.taskmanager.model.TaskScannerModel;
import com.belsania.kh.taskmanager.model.entries.SizeInfo;
import com.belsania.kh.taskmanager.ui.widget.TaskManagerNotification;
import com.belsania.kh.taskmanager.util.custom.SimpleObserver;

import javax.inject.Inject;

/**
 * Foreground service that keeps the memory notification up to date while it runs.
 */
public class NotificationService extends Service {
    private static final long REFRESH_INTERVAL = 5000L;

    /**
     * Set by the app component in onCreate and null before that, so mRefresh must not run earlier.
     */
    @Inject TaskScannerModel mTaskScannerModel;
    private TaskManagerNotification mNotification;
    /**
     * Bound to the looper of the thread that creates the service, which is where mRefresh runs.
     */
    private final Handler mHandler = new Handler();

    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            // Each run subscribes anew, and the next run is scheduled whether or not a result has
            // arrived. Errors are only logged by SimpleObserver.
            mTaskScannerModel.getPercentageUsedRAM().subscribe(new SimpleObserver<SizeInfo>() {
                @Override
                public void onNext(SizeInfo sizeInfo) {
                    mNotification.show(sizeInfo);
                }
            });
            mHandler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        TaskManagerApp.getAppComponent(this).injectNotificationService(this);
        mNotification = new TaskManagerNotification(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clears a pending run first, so a second start cannot add a second loop and a stop really
        // stops it.
        mHandler.removeCallbacks(mRefresh);
        if (new NotificationServiceIntent(intent).isActionStart()) {
            mNotification.showLoading();
            mRefresh.run();
        } else {
            mNotification.hide();
        }
        // Asks the system to restart the service with the last intent after it is killed, so the
        // start or stop action is replayed.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mRefresh);
        stopForeground(true);
        mNotification.hide();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
