/*
 * Checks the cache cleaner screen against real files. setUp installs three packages through the
 * shadow PackageManager and writes each a cache file of known size under the external storage
 * root. Each test then opens CacheCleanerActivity after the splash and reads the list, the total
 * and the status views. rows forces a layout so the RecyclerView binds its holders, sort calls the
 * fragment's menu handler as a menu tap would, and appDir resolves a package's folder with the
 * same CachePathFormat pattern the app scans. The io scheduler hook makes scans and deletes run
 * synchronously, and tearDown resets it.
 */
package com.belsania.kh.taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.intent.CacheCleanerIntent;
import com.belsania.kh.taskmanager.model.TerminatorModel;
import com.belsania.kh.taskmanager.model.entries.CacheInfo;
import com.belsania.kh.taskmanager.model.entries.CachePathFormat;
import com.belsania.kh.taskmanager.ui.fragment.CacheCleanerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import presenters.CacheCleanerPresenter;
import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CacheCleanerActivityTest {
    private Application app;

    @Before
    public void setUp() throws IOException {
        // The models scan and delete on the io scheduler; here they run at once and post back to the main looper.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        app = RuntimeEnvironment.getApplication();
        // Robolectric keeps every app's external cache in one folder; rooted here, this app's sits in
        // Android/data/<package>/ as on a device, so CachePathFormat finds the other apps' folders beside it.
        File own = new File(RuntimeEnvironment.getTempDirectory().create("storage").toFile(),
                "Android/data/" + app.getPackageName());
        // mkdirs returns false when the folder cannot be made, so the setup fails at once instead
        // of writing caches into a missing tree.
        assertTrue(own.mkdirs());
        ShadowEnvironment.setExternalStorageDirectory(own.toPath());
        // The packages are installed out of name order and out of size order, so the sort
        // assertions cannot pass on insertion order alone; their sizes of 1000, 2000 and 3000
        // bytes add up to the 6000 the scan test expects.
        install("com.example.gamma", "Gamma", 2000);
        install("com.example.alpha", "Alpha", 1000);
        install("com.example.beta", "Beta", 3000);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    /** Installs a package and writes a cache file of the given size under its app-specific external directory. */
    private void install(String packageName, String label, int size) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives the row its title without any string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        File cache = new File(appDir(packageName), "cache");
        assertTrue(cache.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "data.tmp"))) {
            // A zero-filled array of exactly size bytes, so the file's length equals the size the
            // scan should report.
            out.write(new byte[size]);
        }
    }

    private File appDir(String packageName) {
        // getExternalCacheDir returns a format pattern with a slot for the package name. Filling
        // it gives the folder the app scans for that package, which install writes into and a
        // clean removes.
        return new File(String.format(new CachePathFormat(app).getExternalCacheDir(), packageName));
    }

    private CacheCleanerActivity start() {
        return startController().get();
    }

    private ActivityController<CacheCleanerActivity> startController() {
        // The splash stores the settings later screens read, so it has to run before the cleaner
        // opens.
        SplashActivityTest.passSplash();
        ActivityController<CacheCleanerActivity> controller = Robolectric.buildActivity(CacheCleanerActivity.class,
                new CacheCleanerIntent(app)).setup();
        // Drains the main looper so the scan results posted back from the immediate scheduler
        // reach the views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The titles of the rows the list shows, in order. */
    private List<String> rows(CacheCleanerActivity activity) {
        RecyclerView list = activity.findViewById(R.id.app_list);
        // Without measure and layout the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null. A height of 3000 pixels gives every row
        // here room to bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private String text(CacheCleanerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void sort(CacheCleanerActivity activity, int id) {
        // Calls the fragment's handler directly with a fake item carrying the menu id.
        activity.getSupportFragmentManager().findFragmentById(R.id.cache_cleaner_fragment)
                .onOptionsItemSelected(new RoboMenuItem(id));
    }

    @Test
    public void scanSortAndCleanSelectedCaches() {
        shadowOf(app).grantPermissions(CacheCleanerActivity.STORAGE_PERMISSIONS);
        CacheCleanerActivity activity = start();

        // 1000 + 2000 + 3000 bytes.
        assertEquals(Formatter.formatFileSize(app, 6000), text(activity, R.id.cache_size));
        sort(activity, R.id.action_sort_by_size);
        // Sorted by size, largest first: Beta 3000, Gamma 2000, Alpha 1000.
        assertEquals(List.of("Beta", "Gamma", "Alpha"), rows(activity));
        sort(activity, R.id.action_sort_by_name);
        assertEquals(List.of("Alpha", "Beta", "Gamma"), rows(activity));

        RecyclerView list = activity.findViewById(R.id.app_list);
        // After the name sort, position 0 is Alpha and position 2 is Gamma, so these two are
        // selected.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).performClick();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.check).performClick();
        // Clearing asks for confirmation first, and only the positive button starts the delete.
        activity.findViewById(R.id.clear).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(appDir("com.example.alpha").exists());
        assertFalse(appDir("com.example.gamma").exists());
        // The unselected package's cache file is untouched, and the list and the total drop to it
        // alone: 3000 bytes.
        assertTrue(new File(appDir("com.example.beta"), "cache/data.tmp").exists());
        assertEquals(List.of("Beta"), rows(activity));
        assertEquals(Formatter.formatFileSize(app, 3000), text(activity, R.id.cache_size));
    }

    @Test
    public void deniedPermissionShowsTheNotice() {
        shadowOf(app).denyPermissions(CacheCleanerActivity.STORAGE_PERMISSIONS);
        CacheCleanerActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers the activity's own permission request with denial codes, as the system would
        // after the user refuses.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertEquals(View.VISIBLE, activity.findViewById(R.id.status_clean).getVisibility());
        assertEquals(app.getString(R.string.info_permission_not_grant), text(activity, R.id.status_clean));
        // With no permission nothing is scanned, so the list holds no rows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.app_list)).getChildCount());
    }

    @Test
    public void pauseAndResumeKeepOneAdReceiver() {
        shadowOf(app).grantPermissions(CacheCleanerActivity.STORAGE_PERMISSIONS);
        ActivityController<CacheCleanerActivity> controller = startController();
        // Counts the ad receivers registered after the first resume. Two pause and resume cycles
        // must leave the same count, so each registration made on resume is undone on pause.
        long receivers = AdvanceBoostActivityTest.adReceivers();
        controller.pause().resume().pause().resume();
        assertEquals(receivers, AdvanceBoostActivityTest.adReceivers());
    }

    @Test
    public void failedCleanHidesTheLoading() {
        shadowOf(app).grantPermissions(CacheCleanerActivity.STORAGE_PERMISSIONS);
        CacheCleanerActivity activity = start();
        // A model whose delete emits an error instead of a result.
        TerminatorModel failing = new TerminatorModel(null, null, (TaskManagerApp) app, null) {
            @Override
            public Observable<Boolean> deleteApplicationCacheFiles(List<CacheInfo> caches, int type) {
                return Observable.error(new IllegalStateException("clean failed"));
            }
        };
        // A new presenter bound to the live fragment, so the failure is reported through the same
        // view the screen shows.
        CacheCleanerPresenter presenter = new CacheCleanerPresenter(null, failing);
        presenter.bindView((CacheCleanerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.cache_cleaner_fragment));

        // An empty selection is enough, because this model fails whatever it is given.
        presenter.cleanCache(new ArrayList<>());
        // The error path must hide the progress view, or the spinner would stay up after a failed
        // clean.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }
}
