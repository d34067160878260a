/*
 * Opens DashboardActivity with the stored state the splash would leave, then drives its drawer,
 * toolbar and ad slot. startDashboard writes BODY and a default UserControl into the shared
 * PreferenceController before building the activity. BODY is a remote-configuration JSON naming a
 * licence package and an empty ad list, and other tests reuse the helper as their way in. The
 * licence menu item, the secondary text and the rating dialog each depend on state a test sets
 * first: an installed licence package, granted storage permissions or a forced SDK level.
 */
package com.belsania.kh.taskmanager.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.avrilapp.appskiller.R;
import com.google.android.material.navigation.NavigationView;
import com.zallalix.appcontroller.model.UserControl;
import com.zallalix.appcontroller.preference.PreferenceController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    /**
     * Package-visible so other tests can store the same configuration.
     */
    static final String BODY = "{\"application\":{\"email\":\"help@example.com\",\"appLink\":\"https://example.com/terms\","
            + "\"licensePackage\":\"com.example.license\"},\"advertisements\":[]}";

    /** What the splash leaves behind: the remote body and a user control. */
    public static DashboardActivity startDashboard() {
        PreferenceController preferences = PreferenceController.getInstance(RuntimeEnvironment.getApplication());
        preferences.setConfigurationData(BODY);
        preferences.setUserControl(new UserControl());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Lets work posted during setup run before the caller looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void drawerItemsOpenTheRatingDialogTheStoreAndTheTerms() {
        DashboardActivity activity = startDashboard();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The licence package is not installed, so the purchase item shows and the header thanks
        // the user.
        assertTrue(menu.findItem(R.id.action_license).isVisible());
        assertEquals(activity.getString(R.string.ac_thank_you),
                ((TextView) activity.findViewById(R.id.secondary_text)).getText().toString());

        menu.performIdentifierAction(R.id.action_rate, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The rating dialog is found by its tag once the posted transaction has run.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("RateReviewDialog"));

        menu.performIdentifierAction(R.id.action_license, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The licence action opens a view intent whose data ends with the licence package named in
        // BODY.
        assertTrue(store.getDataString().endsWith("com.example.license"));

        menu.performIdentifierAction(R.id.action_terms, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TermOfServiceDialog"));
    }

    @Test
    public void settingsMenuOnTheToolbarOpensSettingsUpToApi26() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 26 so the toolbar settings path is taken. The finally block puts
        // the real value back so the tests that follow in the same JVM are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O);
        try {
            DashboardActivity activity = startDashboard();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
            Menu menu = toolbar.getMenu();
            assertNotNull(menu.findItem(R.id.action_settings));

            menu.performIdentifierAction(R.id.action_settings, 0);
            assertEquals(SettingActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void licenceItemIsHiddenOnceTheLicenceIsInstalled() {
        PackageInfo licence = new PackageInfo();
        licence.packageName = "com.example.license";
        // Installing the package named in BODY makes the app treat the licence as owned.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(licence);

        DashboardActivity activity = startDashboard();
        // Once the licence is owned, the offer is off in the user control, hidden in the drawer
        // and replaced in the header text.
        assertFalse(activity.getUserControl().isShowLicensePurchased());
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertFalse(menu.findItem(R.id.action_license).isVisible());
        assertEquals(activity.getString(R.string.ac_activation_purchase_license),
                ((TextView) activity.findViewById(R.id.secondary_text)).getText().toString());
    }

    @Test
    public void ratingDialogOpensOnlyWithThePermissionsGranted() {
        DashboardActivity activity = startDashboard();
        // Without storage permissions the dashboard asks for them and does not show the rating
        // dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RateReviewDialog"));
        assertArrayEquals(CacheCleanerActivity.STORAGE_PERMISSIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CacheCleanerActivity.STORAGE_PERMISSIONS);
        // A second dashboard, built after the grant, opens the rating dialog at start.
        activity = startDashboard();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("RateReviewDialog"));
    }

    @Test
    public void adSlotIsHiddenWhenNoAdLoads() {
        DashboardActivity activity = startDashboard();
        // Ads are allowed for this user, but the slot stays hidden because no ad loads under test.
        assertTrue(activity.getUserControl().isShowAdMob());
        assertEquals(View.GONE, activity.findViewById(R.id.admobLayout).getVisibility());
    }
}
