/*
 * Main dashboard screen: it loads the saved Body and UserControl from PreferenceController, builds
 * an AdsController from the body, configures and starts the Mobile Ads SDK, and sets up the
 * toolbar, navigation drawer and drawer header text. When the user control allows AdMob it also
 * requests an interstitial ad. An AdLoader receiver on the local broadcast manager calls
 * setAdVisibility and, when ads are hidden, asks the attached AdsRefreshable fragment to refresh;
 * onDestroy unregisters it. Drawer items open the feedback dialog, the store page of the license
 * package, or the terms dialog.
 */
package com.belsania.kh.taskmanager.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.avrilapp.appskiller.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.zallalix.appcontroller.dialogs.RateReviewDialog;
import com.zallalix.appcontroller.dialogs.TermOfServiceDialog;
import com.zallalix.appcontroller.model.Body;
import com.zallalix.appcontroller.model.UserControl;
import com.zallalix.appcontroller.util.Utils;
import com.belsania.kh.taskmanager.ui.fragment.DashboardFragment;

import ads.AdsRefreshable;
import receiver.AdLoader;
import checker.PermissionChecker;
import com.zallalix.appcontroller.AdsController;
import com.zallalix.appcontroller.preference.PreferenceController;
import listener.DismissListener;
import permission.PermissionHelper;

import java.util.Arrays;

public class DashboardActivity extends AppCompatActivity implements DashboardFragment.DashboardHost {


    /**
     * Non-null only between registration in onCreate and onDestroy.
     */
    private AdLoader appStateReceiver;
    private AdsController appConfig;
    private Body appBody;
    private UserControl userControl;
    /**
     * The last attached fragment implementing AdsRefreshable; while it is null, hide events only
     * change visibility.
     */
    private AdsRefreshable dashboardFragment;

    /**
     * Listed test device ids receive test ads; the child-directed tag value 1 matches the SDK's
     * TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE.
     */
    private RequestConfiguration buildRequestConfiguration() {
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(Arrays.asList("6746D225A90DC840ECE9BD26D8E22FF3",
                "2E1299DE9E731F7A1A9BD62F765DCE4C"));
        builder.setTagForChildDirectedTreatment(1);
        return builder.build();
    }

    /**
     * Does nothing when no Body was saved; otherwise shows the application's app link in a
     * TermOfServiceDialog whose dismiss callback does nothing.
     */
    private void openAppLink() {
        if (appBody != null) {
            TermOfServiceDialog appLinkDialog = TermOfServiceDialog.newInstance(appBody.getApplication().getAppLink());
            appLinkDialog.setDismissListener(new DismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            appLinkDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Exceptions thrown anywhere in touch dispatch are swallowed and the touch is reported as
        // unconsumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds an adaptive banner size from the screen width in dp: for example, 1080 px at density
     * 2.625 gives 411.
     */
    public AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The cast truncates toward zero, so a fractional dp width is rounded down.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both are built in onCreate before super.onCreate; they are null if read before onCreate
     * runs.
     */
    public AdsController getAppConfig() {
        return appConfig;
    }

    public UserControl getUserControl() {
        return userControl;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports every options item as unhandled, without consulting the base class.
        return false;
    }

    /**
     * Skipped when no Body was saved; otherwise the rating dialog is created for the application's
     * email.
     */
    public void openFeedbackDialog() {
        if (appBody != null) {
            String email = appBody.getApplication().getEmail();
            RateReviewDialog.newInstance(email).show(getSupportFragmentManager());
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof AdsRefreshable) {
            dashboardFragment = (AdsRefreshable) fragment;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Preferences are read and the controllers built before super.onCreate, so any fragment
        // restored there that calls getAppConfig or getUserControl already gets them.
        PreferenceController appContainer = PreferenceController.getInstance(this);
        appBody = appContainer.getBody();
        appConfig = new AdsController(this, appBody);
        userControl = appContainer.getUserControl();
        // init takes the hide-ad setting from the controller and runs before any isShowAdMob call
        // below.
        userControl.init(appConfig.controlHideAdView());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The request configuration is set before initialize so it already applies when the SDK
        // starts.
        MobileAds.setRequestConfiguration(buildRequestConfiguration());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad unit id is chosen by the controller's banner index and used for the interstitial
        // request that follows.
        int adIndex = appConfig.getAdmobBannerIndex();
        String adUnitId = appConfig.getBannerIdByIndex(adIndex);
        // Requested only when the user control allows AdMob; both load callbacks just defer to the
        // base class.
        if(userControl.isShowAdMob()) {
            InterstitialAd.load(this,
                    adUnitId,
                    new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                        }
                    });
        }

        // hideAd also asks the dashboard fragment to refresh its ads; showAd only changes
        // visibility.
        appStateReceiver = new AdLoader(new AdLoader.AdLoaderListener() {
            @Override
            public void hideAd() {
                setAdVisibility(false);
                if(dashboardFragment != null){
                    dashboardFragment.refreshAds();
                }
            }

            @Override
            public void showAd() {
                setAdVisibility(true);
            }
        });
        // Listens only on the in-process local broadcast manager, for actions in AdLoader's
        // filter; BoostDialogOverlayActivity sends AdLoader actions the same way.
        LocalBroadcastManager.getInstance(this).registerReceiver(appStateReceiver, AdLoader.getIntentFilter());
        PermissionChecker checker = new PermissionChecker(this);
        // The rating dialog is offered at startup only when the permission check passes.
        boolean hasPermissions = checker.checkPermissions(this);
        if (hasPermissions) {
            RateReviewDialog ratingDialog = new RateReviewDialog();
            ratingDialog.show(getSupportFragmentManager());
        }
        // Initial visibility follows the same flag that gated the interstitial load.
        setAdVisibility(userControl.isShowAdMob());
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the drawer toggle is built around it.
        setSupportActionBar(toolbar);
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.material_drawer_open, R.string.material_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Matches the toggle's icon to the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);

        MenuItem action_license = navigationView.getMenu().findItem(R.id.action_license);
        // The license entry is visible only when a UserControl exists and its
        // isShowLicensePurchased is true.
        action_license.setVisible(userControl != null && userControl.isShowLicensePurchased());
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Unmatched items fall through, yet every selection closes the drawer and is
                // reported as handled.
                int itemId = item.getItemId();
                if (itemId == R.id.action_rate) {
                    openFeedbackDialog();
                } else if (itemId == R.id.action_license) {
                    // Without a saved Body the license item only closes the drawer.
                    if (appBody != null) {
                        String licensePackage = appBody.getApplication().getLicensePackage();
                        Utils.intentMarket(DashboardActivity.this, licensePackage);
                    }
                } else if (itemId == R.id.action_terms) {
                    openAppLink();
                }
                drawerLayout.closeDrawers();
                return true;
            }
        });
        TextView secondary_text = findViewById(R.id.secondary_text);
        // Shows the purchase prompt when a UserControl exists and isShowLicensePurchased is false;
        // otherwise, a null UserControl included, the thank-you text.
        if(userControl != null && !userControl.isShowLicensePurchased())
            secondary_text.setText(getString(R.string.ac_activation_purchase_license));
        else
            secondary_text.setText(R.string.ac_thank_you);
        ((TextView)findViewById(R.id.textViewVersion)).setText(String.format("v%s", "3.1.1"));
    }

    public void setAdVisibility(boolean visible) {
    }

    @Override
    protected void onDestroy() {
        if(appStateReceiver != null){
            // Unregistering keeps the receiver from calling into this destroyed activity; nulling
            // the field makes the check above false on any later call.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(appStateReceiver);
            appStateReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system's permission results to PermissionHelper.
        PermissionHelper.handlePermissionResult(requestCode, permissions, grantResults);
    }

}
