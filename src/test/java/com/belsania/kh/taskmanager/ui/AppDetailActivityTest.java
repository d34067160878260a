/*
 * Opens AppDetailActivity for a package installed in the shadow package manager. The package has a
 * version name, four requested permissions and an empty temporary file as its source path. The
 * tests check the texts shown and the permission groups listed. They also check the intents sent
 * by the store button, the menu item and the uninstall button, and that an unknown package closes
 * the screen. io work runs at once and the main looper is idled after setup, so the screen is
 * filled before any check.
 */
package com.belsania.kh.taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.intent.AppDetailIntent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {
    private static final String PACKAGE = "com.example.camera";
    @Rule
    public TemporaryFolder apks = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() throws IOException {
        // io scheduler work runs on the calling thread, so loading happens during setup rather
        // than on another thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        app = RuntimeEnvironment.getApplication();
        SplashActivityTest.passSplash();
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionName = "2.1";
        info.requestedPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.nonLocalizedLabel = "Camera app";
        // The source path names a file that exists but is empty.
        info.applicationInfo.sourceDir = apks.newFile().getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    private AppDetailActivity start(String packageName) {
        AppDetailActivity activity = Robolectric.buildActivity(AppDetailActivity.class,
                new AppDetailIntent(app, packageName)).setup().get();
        // Runs the tasks the activity posted during setup so its views hold their final values.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePackageAndItsPermissionGroups() {
        AppDetailActivity activity = start(PACKAGE);

        assertEquals("Camera app", text(activity, R.id.app_name));
        assertEquals(PACKAGE, text(activity, R.id.app_package));
        // versionCode is left at 0, so the formatted version reads "2.1 (0)".
        assertEquals(app.getString(R.string.version_format, "2.1 (0)"), text(activity, R.id.app_version));
        RecyclerView list = activity.findViewById(R.id.permission_list);
        // Without measure and layout the list binds no rows and would return no holders to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            groups.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name))
                    .getText().toString());
        }
        // Four permissions give two rows: camera, and location covering both the fine and coarse
        // location permissions. INTERNET shows no group.
        assertEquals(List.of(app.getString(R.string.camera), app.getString(R.string.location)), groups);
        // The extra permission info view stays hidden for this package.
        assertEquals(View.GONE, activity.findViewById(R.id.permission_info).getVisibility());
    }

    @Test
    public void buttonsSendTheirIntents() {
        AppDetailActivity activity = start(PACKAGE);
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.playstore).performClick();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link uses the market scheme with the package as its id.
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), store.getData());

        // clickMenuItem runs the options menu item with this id on the activity.
        shadow.clickMenuItem(R.id.action_detail);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + PACKAGE), settings.getData());

        activity.findViewById(R.id.uninstall).performClick();
        // Uninstall is started for a result, so it is read from the for-result queue rather than
        // with getNextStartedActivity.
        Intent delete = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:" + PACKAGE), delete.getData());
        // The screen stays open until the delete result comes back; RESULT_OK then finishes it.
        assertFalse(activity.isFinishing());
        shadow.receiveResult(delete, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownPackageClosesTheScreen() {
        // A package the package manager does not know finishes the activity by the time setup and
        // idling are over.
        assertTrue(start("com.example.missing").isFinishing());
    }
}
