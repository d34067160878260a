/*
 * Runs AdvanceBoostActivity in Robolectric with a shadowed memory state of 1000 free out of 4000.
 * Four apps are installed: three user apps last used 3, 2 and 1 seconds ago, and one system app.
 * The tests check the memory line and graph, the two tabs of running apps, what a boost kills and
 * stores, and that the ad receiver count does not grow across pause and resume. setUp runs before
 * each test to put the io hook, the packages and the splash step in place, and tearDown resets the
 * RxJava hooks. The helpers lay out a tab's list at 1000 by 3000 pixels so its rows can be read or
 * clicked by position.
 */
package com.belsania.kh.taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.database.Repo;
import com.belsania.kh.taskmanager.intent.AdvanceBoostIntent;
import com.belsania.kh.taskmanager.model.entries.ProcessInfo;
import com.belsania.kh.taskmanager.util.custom.BindingViewHolder;
import com.jjoe64.graphview.GraphView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.ProcessItemBinding;
import app.fragments.RunningAppsFragment;
import app.ui.ProcessListAdapter;
import receiver.AdLoader;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AdvanceBoostActivityTest {
    private Application app;
    private ActivityManager activityManager;

    @Before
    public void setUp() {
        // The scan and the kill run on the io scheduler; here they run at once and post back to the main looper.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        app = RuntimeEnvironment.getApplication();
        activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        // 3000 used of 4000 gives 75%, the figure the first test expects in the memory line.
        memory.availMem = 1000;
        shadowOf(activityManager).setMemoryInfo(memory);
        install("com.example.alpha", "Alpha", 0, 3000);
        install("com.example.beta", "Beta", 0, 2000);
        install("com.example.gamma", "Gamma", 0, 1000);
        // Clock carries FLAG_SYSTEM, so it appears only in the system tab.
        install("com.example.clock", "Clock", ApplicationInfo.FLAG_SYSTEM, 1000);
        SplashActivityTest.passSplash();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    /** Installs a package that the usage stats show as used the given milliseconds ago. */
    private void install(String packageName, String label, int flags, long usedAgo) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        long now = System.currentTimeMillis();
        // Every package gets the same window, from a minute ago to a minute ahead; only the
        // last-used time differs, and that sets the row order.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName(packageName).setFirstTimeStamp(now - 60_000).setLastTimeStamp(now + 60_000)
                        .setLastTimeUsed(now - usedAgo).build());
    }

    private static void idle(int seconds) {
        // idleFor moves the looper clock forward and runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private AdvanceBoostActivity start() {
        return startController().get();
    }

    private ActivityController<AdvanceBoostActivity> startController() {
        ActivityController<AdvanceBoostActivity> controller = Robolectric.buildActivity(AdvanceBoostActivity.class,
                new AdvanceBoostIntent(app)).setup();
        // Three seconds of looper time let the scan post its rows and the first graph points
        // before a test reads the screen.
        idle(3);
        return controller;
    }

    /** How many ad visibility receivers are registered with the local broadcast manager. */
    static long adReceivers() {
        // Reads LocalBroadcastManager's private mReceivers map by reflection and counts the keys
        // that are AdLoader instances.
        Map<?, ?> receivers = ReflectionHelpers.getField(
                LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()), "mReceivers");
        return receivers.keySet().stream().filter(receiver -> receiver instanceof AdLoader).count();
    }

    /** The tab that lists apps of the given type (0 user apps, 1 system apps). */
    private static RecyclerView tab(AdvanceBoostActivity activity, int type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A tab is found by the "type" argument its fragment was created with; if no fragment
            // matches, the method throws an AssertionError.
            if (fragment instanceof RunningAppsFragment && fragment.getArguments().getInt("type") == type) {
                RecyclerView list = fragment.getView().findViewById(R.id.app_list);
                // Measuring and laying out the list binds its rows, so
                // findViewHolderForAdapterPosition can return holders for positions that fit in
                // 3000 pixels.
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1000, 3000);
                return list;
            }
        }
        throw new AssertionError("no tab of type " + type);
    }

    /** The names of the rows the tab shows, in order. */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Titles are read through the bound holders, so a row outside the laid-out area would
            // give no holder.
            names.add(binding(list, i).appTitle.getText().toString());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static ProcessItemBinding binding(RecyclerView list, int position) {
        return ((BindingViewHolder<ProcessItemBinding>) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    private static String selectedText(RecyclerView list) {
        // The selected counter sits in the tab's view, two levels above the list.
        return ((TextView) ((View) list.getParent().getParent()).findViewById(R.id.selected)).getText().toString();
    }

    @Test
    public void boostKillsTheSelectedAppsOnly() {
        AdvanceBoostActivity activity = start();
        assertEquals("MEMORY USED: 75%", ((TextView) activity.findViewById(R.id.memory_status)).getText().toString());
        GraphView graph = activity.findViewById(R.id.graph);
        // The x of the last point in the first series; after two more seconds it must be larger,
        // so the graph keeps adding points while the screen is shown.
        double last = graph.getSeries().get(0).getHighestValueX();
        idle(2);
        assertTrue(graph.getSeries().get(0).getHighestValueX() > last);

        RecyclerView users = tab(activity, ProcessInfo.USER_APP);
        // Most recent use comes first: Gamma was used 1 s ago, Beta 2 s, Alpha 3 s. All three
        // start checked, hence "3 selected".
        assertEquals(List.of("Gamma", "Beta", "Alpha"), rows(users));
        assertEquals(List.of("Clock"), rows(tab(activity, ProcessInfo.SYSTEM_APP)));
        assertEquals("3 selected", selectedText(users));

        // Position 1 is Beta; unchecking it leaves Alpha and Gamma selected.
        binding(users, 1).check.performClick();
        assertEquals("2 selected", selectedText(users));
        activity.findViewById(R.id.boost).performClick();
        idle(3);

        Repo repo = new Repo(app);
        // Each killed package gets a stored row, while Beta, left unselected, gets none.
        assertNotNull(repo.runningApps.getByPackageName("com.example.alpha"));
        assertNotNull(repo.runningApps.getByPackageName("com.example.gamma"));
        assertNull(repo.runningApps.getByPackageName("com.example.beta"));
        // The ActivityManager shadow records a single background package, and the test accepts
        // either of the two killed ones.
        assertTrue(List.of("com.example.alpha", "com.example.gamma")
                .contains(shadowOf(activityManager).getBackgroundPackage()));
        assertEquals(List.of("Beta"), rows(tab(activity, ProcessInfo.USER_APP)));

        // Apps killed within the last ten minutes are not listed again.
        assertEquals(List.of("Beta"), rows(tab(start(), ProcessInfo.USER_APP)));
    }

    @Test
    public void boostWithNoAppSelectedKillsNothing() {
        AdvanceBoostActivity activity = start();
        RecyclerView users = tab(activity, ProcessInfo.USER_APP);
        // Unchecking all three rows leaves nothing selected, so the boost must record no
        // background package and all three rows must remain.
        for (int i = 0; i < 3; i++) {
            binding(users, i).check.performClick();
        }
        activity.findViewById(R.id.boost).performClick();
        idle(3);

        assertNull(shadowOf(activityManager).getBackgroundPackage());
        assertEquals(List.of("Gamma", "Beta", "Alpha"), rows(tab(activity, ProcessInfo.USER_APP)));
    }

    @Test
    public void boostAfterTheScreenIsRecreatedKillsTheSelectedApps() {
        ActivityController<AdvanceBoostActivity> controller = startController();
        // recreate tears down and rebuilds the activity and its fragments; idling again lets the
        // new instance scan before its tab is read.
        controller.recreate();
        idle(3);
        AdvanceBoostActivity activity = controller.get();

        // The selection made on the rebuilt screen must reach the boost: unchecking Beta and
        // boosting leaves only Beta listed.
        binding(tab(activity, ProcessInfo.USER_APP), 1).check.performClick();
        activity.findViewById(R.id.boost).performClick();
        idle(3);

        assertEquals(List.of("Beta"), rows(tab(activity, ProcessInfo.USER_APP)));
    }

    @Test
    public void pauseAndResumeKeepOneAdReceiver() {
        ActivityController<AdvanceBoostActivity> controller = startController();
        // The count after start is the baseline; two pause and resume cycles must leave it
        // unchanged.
        long receivers = adReceivers();
        controller.pause().resume().pause().resume();
        assertEquals(receivers, adReceivers());
    }
}
