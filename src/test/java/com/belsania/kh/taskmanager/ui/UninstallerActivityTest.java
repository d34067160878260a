/*
 * Checks the uninstaller screen end to end under Robolectric. setUp installs three fake user apps
 * backed by real apk files, fixes the storage figures, forces RxJava IO work onto the calling
 * thread and then builds the activity, so the list is loaded before any test runs. The helpers lay
 * out the RecyclerView so that its rows exist, read each row's title and size, and sort through
 * the fragment's menu handler. The tests cover the header total, three sort orders, uninstall
 * requests for checked apps, the reload after the system returns, opening details from a row, and
 * a size result that arrives after destroy.
 */
package com.belsania.kh.taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.intent.AppDetailIntent;
import com.belsania.kh.taskmanager.intent.UninstallIntent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class UninstallerActivityTest {
    @Rule
    public TemporaryFolder apks = new TemporaryFolder();
    private Application app;
    private UninstallerActivity activity;

    @Before
    public void setUp() throws IOException {
        // With the IO scheduler set to immediate, background loads finish inside setup() and only
        // their main-thread delivery waits for the looper. The hooks are global, so tearDown
        // resets them before the next test class runs.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        app = RuntimeEnvironment.getApplication();
        SplashActivityTest.passSplash();
        // The sizes and times differ in order. By name the list is Alpha, Beta, Gamma. By size,
        // largest first, it is Beta 3000, Gamma 2000, Alpha 1000. By modified time, newest first,
        // it is Gamma (3,000,000 ms), Alpha (2,000,000), Beta (1,000,000).
        install("com.example.gamma", "Gamma", 2000, 3_000_000L);
        install("com.example.alpha", "Alpha", 1000, 2_000_000L);
        install("com.example.beta", "Beta", 3000, 1_000_000L);
        // 600 of 1000 blocks in use on each of the two volumes the header adds up.
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 1000, 400, 400);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400);
        // setup() drives create, start, postCreate, resume and visible. The idle that follows
        // delivers results posted to the main looper, such as the storage size.
        activity = Robolectric.buildActivity(UninstallerActivity.class, new UninstallIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    /** Installs a user app whose apk is a file of the given size, last changed at the given time. */
    private void install(String packageName, String label, int size, long modified) throws IOException {
        // TemporaryFolder removes these files after each test. newFile fails if the name already
        // exists, so a package may be installed only once per test.
        File apk = apks.newFile(packageName + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[size]);
        }
        apk.setLastModified(modified);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // sourceDir points at the real file, so the row's size and the modified sort come from
        // this file's length and timestamp.
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.app_list);
        // RecyclerView creates no view holders until it is measured and laid out. At 3000 px high
        // all three rows fit; rows beyond the visible area would make
        // findViewHolderForAdapterPosition return null and fail with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private View row(String title) {
        RecyclerView list = list();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text(row, R.id.title).equals(title)) {
                return row;
            }
        }
        // Throwing an AssertionError reports a missing app as a test failure with its title, not
        // as an error.
        throw new AssertionError(title + " is not listed");
    }

    /** The rows as "title size", in order. */
    private List<String> rows() {
        RecyclerView list = list();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(row, R.id.title) + " " + text(row, R.id.size));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void sort(int id) {
        // A RoboMenuItem carries only the id, so this calls the fragment's handler directly
        // without inflating the real options menu.
        activity.getSupportFragmentManager().findFragmentById(R.id.uninstall_fragment)
                .onOptionsItemSelected(new RoboMenuItem(id));
    }

    private String size(long bytes) {
        // Expected sizes go through the same platform formatter and context, so units and rounding
        // match the rows, e.g. size(1000) for Alpha.
        return Formatter.formatFileSize(app, bytes);
    }

    @Test
    public void listsSortsAndUninstallsTheSelectedApps() {
        // registerStats(path, 1000 total, 400 free, 400 available) leaves 600 blocks used per
        // volume, and the header sums both volumes: 2 × 600 × BLOCK_SIZE.
        assertEquals(size(2 * 600L * ShadowStatFs.BLOCK_SIZE), text(activity.getWindow().getDecorView(), R.id.storage_size));
        sort(R.id.action_sort_by_name);
        assertEquals(List.of("Alpha " + size(1000), "Beta " + size(3000), "Gamma " + size(2000)), rows());
        sort(R.id.action_sort_by_size);
        assertEquals(List.of("Beta " + size(3000), "Gamma " + size(2000), "Alpha " + size(1000)), rows());
        sort(R.id.action_sort_by_modified);
        assertEquals(List.of("Gamma " + size(2000), "Alpha " + size(1000), "Beta " + size(3000)), rows());

        // The boxes are checked while the list is in modified order (Gamma, Alpha, Beta), so
        // re-sorting by name moves them to other positions.
        row("Gamma").findViewById(R.id.check).performClick();
        row("Beta").findViewById(R.id.check).performClick();
        // The checks stay with the apps when the list is sorted again.
        sort(R.id.action_sort_by_name);
        activity.findViewById(R.id.uninstall).performClick();

        ShadowActivity shadow = shadowOf(activity);
        List<Intent> requests = new ArrayList<>();
        // The shadow hands out each started-for-result intent once and null when none are left, so
        // this loop drains every request.
        for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
            requests.add(started.intent);
        }
        assertEquals(2, requests.size());
        List<Uri> packages = new ArrayList<>();
        for (Intent request : requests) {
            assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.getAction());
            packages.add(request.getData());
        }
        // The apps are compared as a set because the test does not fix the order in which requests
        // start.
        assertEquals(Set.of(Uri.parse("package:com.example.beta"), Uri.parse("package:com.example.gamma")),
                new HashSet<>(packages));

        // The system screen removed both; each returning screen reloads the list.
        shadowOf(app.getPackageManager()).deletePackage("com.example.beta");
        shadowOf(app.getPackageManager()).deletePackage("com.example.gamma");
        for (Intent request : requests) {
            // receiveResult matches each result to its request intent. The idle that follows runs
            // the reloads, which now find only Alpha installed.
            shadow.receiveResult(request, Activity.RESULT_OK, null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Alpha " + size(1000)), rows());
    }

    @Test
    public void rowOpensTheAppDetails() {
        // This clicks the whole row, not its check box.
        row("Beta").performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), started.getComponent().getClassName());
        // AppDetailIntent reads the extras back, which confirms that the clicked row's package was
        // passed on.
        assertEquals("com.example.beta", new AppDetailIntent(started).getAppInfo().getPackageName());
    }

    @Test
    public void sizeArrivingAfterTheScreenClosesIsDropped() {
        ActivityController<UninstallerActivity> closing =
                Robolectric.buildActivity(UninstallerActivity.class, new UninstallIntent(app));
        // Clearing the log means that only errors from this screen's run are counted.
        ShadowLog.clear();
        // Resuming asks for the size; the screen closes before the main looper delivers it.
        closing.create().start().postCreate(null).resume().pause().stop().destroy();
        // This idle delivers the size posted during resume, after the activity is already
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        // A failing subscriber logs its error.
        List<Throwable> failures = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.throwable != null) {
                failures.add(item.throwable);
            }
        }
        // Comparing with an empty list, not asserting a count, prints the collected throwables
        // when the test fails.
        assertEquals(List.of(), failures);
    }
}
