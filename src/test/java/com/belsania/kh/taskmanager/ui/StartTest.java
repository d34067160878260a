/*
 * Follows a cold start from the launcher: the manifest's launcher activity opens the tutorial, the
 * tutorial's start button opens the dashboard, and the dashboard's arcs show memory and storage
 * use. Memory and storage figures are planted in shadows before any activity runs. next drains the
 * main looper and then takes the latest activity start the shadow recorded. Each screen is
 * therefore built by hand from the intent the screen before it sent.
 */
package com.belsania.kh.taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.avrilapp.appskiller.R;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheTutorialThenTheDashboardWithItsGauges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Shifting left by 20 multiplies by 1,048,576, so these are 4000 MB total and 1500 MB
        // free.
        memory.totalMem = 4000L << 20;
        memory.availMem = 1500L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The arguments are total, free and available blocks: the system volume has 100 blocks
        // with 10 free, and the external one has 300 with 90 free.
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 100, 10, 10);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 300, 90, 90);

        // What the platform does before any activity: create the manifest's providers (Picasso's among them).
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The launch intent comes from the manifest, so the test follows whichever activity is
        // declared as the launcher, and that activity must start the tutorial.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), launch).setup();
        Intent tutorialIntent = next();
        assertEquals(TutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.view_pager);
        // Four pages, the first showing the boost introduction title.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(tutorial.getString(R.string.intro_boost_title_new),
                ((TextView) pager.getChildAt(0).findViewById(R.id.title)).getText().toString());
        tutorial.findViewById(R.id.btn_start).performClick();
        Intent dashboardIntent = next();
        assertEquals(DashboardActivity.class.getName(), dashboardIntent.getComponent().getClassName());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, dashboardIntent).setup().get();
        // 1500 of 4000 MB free: 37 % free, 63 % used; 100 of 400 blocks free: 75 % used.
        assertEquals(63, ((ArcProgress) dashboard.findViewById(R.id.memory_progress)).getProgress());
        assertEquals(75, ((ArcProgress) dashboard.findViewById(R.id.storage_progress)).getProgress());
    }
}
