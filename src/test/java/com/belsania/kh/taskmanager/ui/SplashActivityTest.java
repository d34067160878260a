/*
 * Runs SplashActivity, which stores the default remote configuration and the user's ad settings,
 * then opens the tutorial and finishes. passSplash is the shared helper other tests call so their
 * screens find those settings already stored.
 */
package com.belsania.kh.taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zallalix.appcontroller.model.UserControl;
import com.zallalix.appcontroller.preference.PreferenceController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The app starts at the splash, which stores the ad settings every later screen reads. */
    static void passSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the tutorial start the splash recorded, so a caller's next getNextStartedActivity
        // sees only the starts it caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void remoteConfigDefaultsAreStoredAndTheTutorialOpensOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Runs the configuration work the splash posted, which ends in starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        PreferenceController preferences = PreferenceController.getInstance(splash);
        // With no remote value received, the licence package falls back to the stored default.
        assertEquals("", preferences.getBody().getApplication().getLicensePackage());
        // Nothing hides the ads on a fresh install: code 0, a free user who sees the licence offer.
        UserControl userControl = preferences.getUserControl();
        assertTrue(userControl.isFreeUser());
        assertTrue(userControl.isShowLicensePurchased());

        // The 11 second fallback was cancelled: no second start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
