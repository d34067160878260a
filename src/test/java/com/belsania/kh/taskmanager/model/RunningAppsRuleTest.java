/*
 * Drives the running-app rule end to end against Robolectric shadows. A package is installed with
 * usage stats that mark it as just used, and the app's dependency graph lists it as a running user
 * app. A kill through the cache repository then stores it with a terminate time. The list shows it
 * as not running until that stored time is moved more than ten minutes back.
 */
package com.belsania.kh.taskmanager.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.database.Repo;
import com.belsania.kh.taskmanager.model.entries.ProcessInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.injection.AppComponent;
import rx.Observable;

/**
 * A kill is stored in running.sqlite and keeps the app off the running list for ten minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class RunningAppsRuleTest {
    private static final String GAME = "com.example.game";

    private final TaskManagerApp app = (TaskManagerApp) RuntimeEnvironment.getApplication();
    /**
     * Taken from the runner's application, cast to TaskManagerApp, so the repositories come from
     * the app's own component.
     */
    private final AppComponent graph = TaskManagerApp.getAppComponent(app);

    private void installRecentlyUsed(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).installPackage(info);
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // The usage window runs from one second ago to an hour ahead with last use now, so the
        // package stays recently used for the whole test.
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now - 1000).setLastTimeStamp(now + 3_600_000).setLastTimeUsed(now).build());
    }

    private ProcessInfo listed(int type) {
        // toList().toBlocking().single() waits for the whole stream as one list; the helper
        // returns its first entry, or null when the type has no apps.
        List<ProcessInfo> apps = graph.getAppInfoRepository().getRunningApps(type).toList().toBlocking().single();
        return apps.isEmpty() ? null : apps.get(0);
    }

    /** Waits for a result that the model delivers on the main looper. */
    private static <T> T await(Observable<T> observable) throws InterruptedException {
        List<T> results = new ArrayList<>();
        observable.subscribe(results::add);
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round because
        // the result is posted there. If nothing arrives, results.get(0) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return results.get(0);
    }

    @Test
    public void killIsStoredAndHidesTheAppForTenMinutes() throws InterruptedException {
        installRecentlyUsed(GAME);
        assertTrue(listed(ProcessInfo.USER_APP).isRunning());
        // The package has no FLAG_SYSTEM, so the system-app list is empty and listed returns null.
        assertEquals(null, listed(ProcessInfo.SYSTEM_APP));

        assertTrue(await(graph.getCacheRepository().killAllAppProcesses(Collections.singleton(GAME))));

        ProcessInfo stored = new Repo(app).runningApps.getByPackageName(GAME);
        assertNotNull(stored);
        // The stored terminate time must fall within the last minute, which ties it to this kill.
        assertTrue(System.currentTimeMillis() - stored.getLastTerminateTime() < 60_000);
        assertFalse(listed(ProcessInfo.USER_APP).isRunning());

        // Moving the time 11 minutes back takes it past the ten-minute window, so the next listing
        // shows the app as running again.
        stored.setLastTerminateTime(System.currentTimeMillis() - 11 * 60_000);
        new Repo(app).runningApps.update(stored);
        assertTrue(listed(ProcessInfo.USER_APP).isRunning());
    }
}
