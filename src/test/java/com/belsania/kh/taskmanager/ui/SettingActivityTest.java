/*
 * Checks that the notification switch in SettingActivity starts and stops NotificationService, and
 * that the posted notification shows memory use and opens the dashboard. setUp fixes memory at 1
 * GB free of 4 GB, and notificationSwitch finds the switch preference so its listener can be
 * called directly. Robolectric records service starts without running them, so runStartedService
 * replays the recorded start intent. notificationView inflates the notification's remote views so
 * its text can be read and its tap fired.
 */
package com.belsania.kh.taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.intent.IntentSetting;
import com.belsania.kh.taskmanager.intent.NotificationServiceIntent;
import com.belsania.kh.taskmanager.service.NotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static final long GB = 1024L * 1024 * 1024;
    private Application app;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notificationManager = app.getSystemService(NotificationManager.class);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4 * GB;
        memory.availMem = GB;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    private SwitchPreference notificationSwitch() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, new IntentSetting(app))
                .setup().get();
        // The settings use the platform fragment manager. Its transactions are flushed here so the
        // preference fragment is attached before it is looked up.
        activity.getFragmentManager().executePendingTransactions();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(android.R.id.content);
        // The switch preference is found by its key.
        return (SwitchPreference) fragment.findPreference("notification");
    }

    /** Runs the service as the system would for the intent the switch sent. */
    private ServiceController<NotificationService> runStartedService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertTrue(new NotificationServiceIntent(started).isActionStart());
        // Creates the service and delivers the start command with flags 0 and start id 1, as the
        // system would.
        return Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
    }

    private View notificationView() {
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        // RemoteViews only become views when applied to a parent, and the empty FrameLayout serves
        // as that parent.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void switchStartsAndStopsTheMemoryNotification() {
        SwitchPreference preference = notificationSwitch();
        // Calls the listener with the new value, as a user toggling the switch would.
        preference.getOnPreferenceChangeListener().onPreferenceChange(preference, true);
        ServiceController<NotificationService> service = runStartedService();

        assertEquals(1, shadowOf(notificationManager).size());
        View view = notificationView();
        // 3 GB used of 4 GB is 75 %, and the subtitle shows the 4 GB total.
        assertEquals("75%", ((TextView) view.findViewById(R.id.percentage_memory_used)).getText().toString());
        assertEquals(Formatter.formatShortFileSize(app, 4 * GB),
                ((TextView) view.findViewById(R.id.subtitle)).getText().toString());

        preference.getOnPreferenceChangeListener().onPreferenceChange(preference, false);
        // Turning the switch off asks to stop the service. The shadow records the stop but does
        // not destroy the service, so the test calls destroy itself.
        assertEquals(NotificationService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // Destroying the service removes its notification.
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void tappingTheNotificationOpensTheDashboard() {
        SwitchPreference preference = notificationSwitch();
        preference.getOnPreferenceChangeListener().onPreferenceChange(preference, true);
        runStartedService();

        // The tap fires the notification's content action, which starts DashboardActivity.
        notificationView().performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), opened.getComponent().getClassName());
    }
}
