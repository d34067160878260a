/*
 * Drives the quick-boost flow end to end under Robolectric. The notification service posts its
 * notification, and a click on its boost button yields the intent that starts
 * BoostDialogOverlayActivity. The QuickBoostDialog inside then reports memory, kills a recently
 * used app and closes the screen. setMemory feeds the shadow ActivityManager the figures each step
 * reads, and idle moves the main looper clock forward so delayed work runs. The io scheduler is
 * swapped for an immediate one so background work finishes at once, and tearDown resets the hooks
 * so later tests get the real schedulers.
 */
package com.belsania.kh.taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.intent.NotificationServiceIntent;
import com.belsania.kh.taskmanager.service.NotificationService;
import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickBoostDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import receiver.AdLoader;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BoostDialogOverlayActivityTest {
    private static final long GB = 1024L * 1024 * 1024;

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    /**
     * Total memory is fixed at 4 GB and only the free amount changes, so a test can change free
     * memory between reading it and boosting.
     */
    private void setMemory(Application app, long available) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4 * GB;
        memory.availMem = available;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    private void idle(Duration duration) {
        // Runs every main-looper task due within the duration and moves the fake clock forward,
        // unlike a plain idle, which runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void boostFromTheNotificationKillsTheRunningApps() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        Application app = RuntimeEnvironment.getApplication();
        setMemory(app, GB);
        long now = System.currentTimeMillis();
        // A package used over the last hour, so the boost has a running app to kill.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.game")
                        .setFirstTimeStamp(now - 3600000).setLastTimeStamp(now).build());
        // Records the order in which the ad receiver is told to hide and show ads.
        List<String> adEvents = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new AdLoader(new AdLoader.AdLoaderListener() {
            @Override
            public void hideAd() {
                adEvents.add("hide");
            }

            @Override
            public void showAd() {
                adEvents.add("show");
            }
        }), AdLoader.getIntentFilter());

        // The boost button of the notification the service posts.
        NotificationServiceIntent start = new NotificationServiceIntent(app);
        start.setNotificationAction(NotificationServiceIntent.ACTION_START);
        Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
        // The notification's RemoteViews are inflated into a real view tree so the button's click
        // can fire as a user's tap would.
        View notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()
                .get(0).contentView.apply(app, new FrameLayout(app));
        notification.findViewById(R.id.boost).performClick();
        // The shadow records the activity start instead of launching it, so the intent is replayed
        // by hand below.
        Intent boostIntent = shadowOf(app).getNextStartedActivity();

        BoostDialogOverlayActivity activity = Robolectric.buildActivity(BoostDialogOverlayActivity.class,
                boostIntent).setup().get();
        // One second of looper time lets the dialog attach and read memory before its view is
        // inspected.
        idle(Duration.ofSeconds(1));
        View dialog = ((QuickBoostDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(QuickBoostDialog.TAG)).getView();
        TextView info = dialog.findViewById(R.id.info);
        // With 1 GB free of 4 GB, the info line shows 3 GB used of 4 GB, in upper case.
        assertEquals(app.getString(R.string.memory_usage_format, Formatter.formatShortFileSize(app, 3 * GB),
                Formatter.formatShortFileSize(app, 4 * GB)).toUpperCase(), info.getText().toString());

        // Free memory rises from 1 GB to 2 GB before the boost, so the result reports 2 GB minus 1
        // GB, that is 1 GB freed.
        setMemory(app, 2 * GB);
        dialog.findViewById(R.id.boost).performClick();
        idle(Duration.ofSeconds(2));

        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow keeps the package last passed to killBackgroundProcesses, so this shows the
        // recently used package was the one killed.
        assertEquals("com.example.game", shadowOf(activityManager).getBackgroundPackage());
        assertEquals(app.getString(R.string.memory_boost_result_format, Formatter.formatShortFileSize(app, GB)),
                info.getText().toString());
        assertTrue(activity.isFinishing());
        // Ads are hidden while the boost runs and shown again afterwards, in that order.
        assertEquals(List.of("hide", "show"), adEvents);
    }

    @Test
    public void cancellingTheDialogClosesTheScreen() {
        BoostDialogOverlayActivity activity = Robolectric.buildActivity(BoostDialogOverlayActivity.class).setup().get();
        ((QuickBoostDialog) activity.getSupportFragmentManager().findFragmentByTag(QuickBoostDialog.TAG))
                .getDialog().cancel();
        // Duration.ZERO runs only the tasks already due, which is enough for the cancel callback
        // to finish the activity.
        idle(Duration.ZERO);

        assertTrue(activity.isFinishing());
    }
}
