/*
 * Provides an abstract AppCompatActivity base that loads an app's configuration and builds a
 * navigation drawer, a promotion banner, interstitial ad rotation and ad consent handling from it.
 * A subclass calls build() with a Configuration, which stores it statically and starts two chained
 * AsyncTasks. The first prepares drawables and preferences off the main thread. The second parses
 * the stored JSON, or a bundled default on first launch, into mResponse and then runs inits() on
 * the main thread. On first launch a third task fetches data from the server, stores it for later
 * launches and schedules a daily alarm, while static helpers check, show and reset ad consent
 * apart from any activity instance.
 */
package com.zallalix.appcontroller;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.JsonSyntaxException;
import com.zallalix.appcontroller.api.AppControllerService;
import com.zallalix.appcontroller.dialogs.AppDetailDialog;
import com.zallalix.appcontroller.dialogs.NotificationMessageDialog;
import com.zallalix.appcontroller.dialogs.PromoCodeDialog;
import com.zallalix.appcontroller.dialogs.RateReviewDialog;
import com.zallalix.appcontroller.dialogs.TermOfServiceDialog;
import com.zallalix.appcontroller.draweritem.CustomPrimaryDrawer;
import com.zallalix.appcontroller.draweritem.CustomUrlPrimaryDrawerItem;
import com.zallalix.appcontroller.gcm.RegistrationIntentService;
import com.zallalix.appcontroller.listener.ACListener;
import com.zallalix.appcontroller.listener.ConsentListener;
import com.zallalix.appcontroller.model.Advertisement;
import com.zallalix.appcontroller.model.Header;
import com.zallalix.appcontroller.model.Message;
import com.zallalix.appcontroller.model.Response;
import com.zallalix.appcontroller.model.UserControl;
import com.zallalix.appcontroller.preference.PreferenceController;
import com.zallalix.appcontroller.receiver.UpdateReceiver;
import com.zallalix.appcontroller.util.DrawableUtil;
import com.zallalix.appcontroller.util.Utils;
import com.zallalix.appcontroller.widget.PromotionView;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Nearly all state is filled in by build() and the tasks it starts, so fields read before
 * BackgroundData finishes are still null. Drawer clicks come back through onItemClick, and
 * promotion events through the PromotionAdsListener methods.
 */
public abstract class AppController extends AppCompatActivity implements Drawer.OnDrawerItemClickListener, AdsController.PromotionAdsListener {

    // Configuration class
    private static Configuration mConfiguration;
    // Client customize listener
    private ACListener mACListener;

    /**
     * Code from AdsController.controlHideAdView that getHeader maps to header text for values 0 to
     * 5; it stays 0 when no AdMob layout is configured, and 0 gives no header.
     */
    private int mAdControlCode;

    public static final String TAG = "AppController";

    private AppControllerService mAppControllerService;

    /**
     * Parsed configuration; it stays null until BackgroundData succeeds, and the drawer, dialog
     * and header code read it directly, so they assume that task has finished.
     */
    private Response mResponse = null;
    /**
     * Created only when initPrimaryPromotion decides to show the primary ad, and handed to the
     * listener once it reports loaded.
     */
    private PromotionView mPrimaryPromotionView;
    /**
     * Created in build() on the calling thread; the promotion close callback posts through it.
     */
    private Handler mHandler;

    private InterstitialAd mInterstitialAd;

    private View mMainView;

    /**
     * Set to this in build(); nested tasks and callbacks use it as their Context.
     */
    private Activity mActivity;
    private PreferenceController mPreferenceController;

    /**
     * Drawer header; setHeader replaces its first profile with activation details.
     */
    private AccountHeader mHeader;
    /**
     * Items collected by initDrawerDefault and the show helpers, kept in the order they are added.
     */
    private ArrayList<IDrawerItem> mDrawerItems;
    private Toolbar mToolbar;
    private AdsController mAdsController;
    private AdsController.PromotionAdsListener mPromotionAdsListener;
    /**
     * Built with the configured drawer icon color; supplies the icon of each built-in drawer item.
     */
    private DrawableUtil mDrawableUtil;
    /**
     * Icon size in pixels from R.dimen.ac_icon_size, truncated to int; the drawer image loader
     * resizes URL icons to this square.
     */
    private int mIconSize;

    private Animation slideUp;

    // User control
    private UserControl mUserControl;
    /**
     * Obtained as a singleton in build(); checkUnreadMessage destroys it and fetches a fresh
     * instance after showing a message.
     */
    private NotificationMessageController mNotificationMessageController;

    /**
     * Start the update service
     * @param context current application context
     * @param interval notification repeat interval
     */
    private void start(Context context, long interval) {
        Constant.logD("Start daily update service");
        Intent alarmIntent = new Intent(context, UpdateReceiver.class);
        // Request code 0 and flags 0 make each call return the same PendingIntent for
        // UpdateReceiver, and AlarmManager cancels any alarm already set for that PendingIntent,
        // so repeated calls reschedule instead of adding alarms.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
        /* Set the alarm to start at 10:30 p.m. */
        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are changed: the date stays today and seconds and milliseconds keep
        // their current values, so a call at 23:05:17 gives a first trigger of 22:30:17 today,
        // which is already past.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 22);
        calendar.set(Calendar.MINUTE, 30);

        /* Repeating on the given interval */
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at the wall-clock time, and inexact repeating lets the
        // system batch the wakeup; FirstLoadData passes one day as the interval.
        alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), interval, pendingIntent);
    }

    /**
     * Holds builder-style settings whose setters return this for chaining; build() keeps the
     * object in the static field. Unset ints stay 0, which initToolbar reads as keep the default
     * color and initControlAds reads as no ad control. primaryColor and drawerIconColor default to
     * a color resource id, while toolbarColor and statusColor go straight to color setters as
     * color values.
     */
    public static class Configuration {

        private int primaryColor = R.color.ac_color_blue;

        private int appIcon;
        private int appId;
        private String appTitle;

        private int toolbarId;
        private int toolbarColor;
        private int statusColor;
        private int drawerIconColor = R.color.ac_color_blue;
        private int admobLayout;
        private int promotLayout;

        private String notificationIcon;

        private String pendingClassName;

        private ACListener acceptTermListener;

        /**
         * Private, yet readable from the enclosing class; build() takes mACListener from here.
         */
        private ACListener getAcceptTermListener() {
            return acceptTermListener;
        }

        /**
         * This listener becomes mACListener, which also receives user control, primary promotion
         * and terms dialog dismissal callbacks.
         */
        public Configuration setAcceptTermListener(ACListener acceptTermListener) {
            this.acceptTermListener = acceptTermListener;
            return this;
        }

        /**
         * A non-zero id turns on initControlAds; zero leaves user control and the ad control code
         * unset.
         */
        public Configuration setAdmobLayoutId(int admobLayout) {
            this.admobLayout = admobLayout;
            return this;
        }

        /**
         * Copied into preferences by initUI as the pending class.
         */
        public Configuration setPendingClassFromNotification(String pendingClassName) {
            this.pendingClassName = pendingClassName;
            return this;
        }

        public String getAppTitle() {
            return appTitle;
        }

        public Configuration setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public int getAppId() {
            return appId;
        }

        /**
         * Copied into preferences by initUI; FirstLoadData sends the stored value to the server.
         */
        public Configuration setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public int getAppIcon() {
            return appIcon;
        }

        /**
         * Drawable resource used for the profile icon in the drawer header, both initially and in
         * setHeader.
         */
        public Configuration setAppIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public int getToolbarId() {
            return toolbarId;
        }

        /**
         * View id looked up in initToolbar; it must name a Toolbar in the subclass layout, since
         * the result is cast to Toolbar.
         */
        public Configuration setToolbarId(int id) {
            toolbarId = id;
            return this;
        }

        public int getToolbarColor() {
            return toolbarColor;
        }

        /**
         * Color value, not a resource id; 0 keeps the layout's background.
         */
        public Configuration setToolbarColor(int toolbarColor) {
            this.toolbarColor = toolbarColor;
            return this;
        }

        public int getStatusColor() {
            return statusColor;
        }

        /**
         * Color value applied to the window's status bar on API 21 and later and also handed to
         * the drawer builder; 0 skips the window call.
         */
        public Configuration setStatusColor(int statusColor) {
            this.statusColor = statusColor;
            return this;
        }

        public int getDrawerIconColor() {
            return drawerIconColor;
        }

        /**
         * Passed to DrawableUtil in initUI, where it colors the drawer icons.
         */
        public Configuration setDrawerIconColor(int drawerIconColor) {
            this.drawerIconColor = drawerIconColor;
            return this;
        }

        public int getPrimaryColor() {
            return primaryColor;
        }

        /**
         * Color resource id; resolved with ContextCompat for the promotion view and used as the
         * drawer header background.
         */
        public Configuration setPrimaryColor(int primaryColor) {
            this.primaryColor = primaryColor;
            return this;
        }

        public int getAdmobLayout() {
            return admobLayout;
        }

        public String getNotificationIcon() {
            return notificationIcon;
        }

        /**
         * Stored as a string in preferences by initUI under the small icon setting.
         */
        public Configuration setNotificationIcon(String notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public String getPendingClassName() {
            return pendingClassName;
        }

        public int getPromotLayout() {
            return promotLayout;
        }

        /**
         * View id of the container that initPrimaryPromotion wraps in a PromotionView.
         */
        public Configuration setPromotLayout(int promotLayout) {
            this.promotLayout = promotLayout;
            return this;
        }
    }

    /**
     * Dispatches drawer clicks by item type. Built-in items are told apart by comparing their
     * stored title with the same localized strings used when they were created; recommended app
     * items by finding the advertisement whose title matches the item's name. Every path returns
     * false, so the click is never reported as consumed.
     */
    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        if (drawerItem instanceof CustomPrimaryDrawer) {
            CustomPrimaryDrawer item = (CustomPrimaryDrawer) drawerItem;
            String title = item.getTitle();
            // An item without a title matches no branch, so it is passed over early.
            if (TextUtils.isEmpty(title)) {
                return false;
            }

            if (title.equals(getString(R.string.ac_rate_review))) {
                showRatingDialog();
            } else if (title.equals(getString(R.string.ac_invite_friends))) {

            } else if (title.equals(getString(R.string.ac_promo_code))) {
                showPromotionCodeDialog();

            } else if (title.equals(getString(R.string.ac_terms_service))) {
                showTermOfServiceDialog();

            } else if (title.equals(getString(R.string.ac_purchase_license))) {
                // Show the purchase view
                Utils.intentMarket(mActivity, mResponse.getResponseBody().getApplication().getLicensePackage());
            }

        } else if (drawerItem instanceof CustomUrlPrimaryDrawerItem) {
            CustomUrlPrimaryDrawerItem item = (CustomUrlPrimaryDrawerItem) drawerItem;
            // The lookup returns null when no title matches; showAppDetailDialog then does
            // nothing.
            Advertisement advertisement = getAdvertisementByTitle(item.getName().getText(),
                    mResponse.getResponseBody().getAdvertisements());

            showAppDetailDialog(advertisement);
        }
        return false;
    }

    // Find the advertisement response by the title
    private Advertisement getAdvertisementByTitle(String title, List<Advertisement> advertisements) {
        // Linear, case-insensitive search; with repeated titles the first match wins, and null is
        // returned when none match.
        for (Advertisement advertisement : advertisements) {
            if (advertisement.getTitle().equalsIgnoreCase(title)) {
                return advertisement;
            }
        }
        return null;
    }
    /**
     * Init users interface that is not related to network communication
     */
    private void initUI() {
        // Runs on the LoadUIinBackground worker thread; BackgroundData starts only after this
        // returns, so mPreferenceController is set before its onPreExecute reads it.
        mDrawableUtil = new DrawableUtil(this, getConfiguration().getDrawerIconColor());
        mIconSize = (int) getResources().getDimension(R.dimen.ac_icon_size);
        mAppControllerService = AppControllerService.getInstance();
        mPreferenceController = PreferenceController.getInstance(mActivity);
        // Configuration values are copied into the preference store so code that reads from there,
        // such as FirstLoadData's app id lookup, sees them.
        mPreferenceController.setAppId(getConfiguration().getAppId());
        mPreferenceController.setSmallIcon(getConfiguration().getNotificationIcon());
        mPreferenceController.setAppTitle(getConfiguration().getAppTitle());
        mPreferenceController.setPendingClass(getConfiguration().getPendingClassName());
    }

    /**
     * Nothing is set up here; all setup happens in build().
     */
    public AppController() {

    }

    /**
     * Returns null until build() has run, and the same object for every instance.
     */
    public static Configuration getConfiguration() {
        return mConfiguration;
    }

    /**
     * Init all resources
     */
    public void inits() {
        // Order matters: initControlAds sets mUserControl and mAdControlCode read by the drawer,
        // promotion and header steps; initToolbar creates mToolbar before the drawer attaches to
        // it; initDrawerDefault builds mHeader before initUserControl replaces its profile.
        initControlAds();
        initAdmobInterstitial();
        initToolbar(mConfiguration.getAppTitle());
        initDrawerDefault();
        initPrimaryPromotion(getPrimaryAd());
        initUserControl();
    }

    @Override
    public void onPromotionAppInstalled(List<Advertisement> advertisements) {
    }

    /**
     * Only logs the value Utils.getParamFromUrl extracts from the ad link together with the
     * expiry.
     */
    @Override
    public void onPromotionAppExpire(Advertisement advertisement) {
        if (advertisement != null) {
            Constant.logD("Installed Recommended App: "
                    + Utils.getParamFromUrl(advertisement.getLink())
                    + ", expire: " + advertisement.getExpire());
        }
    }

    ////////////////////////////////////////////////////////////////////
    //======================= Common Implementation ==================//
    ////////////////////////////////////////////////////////////////////
    class LoadUIinBackground extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            initUI();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Chaining from here guarantees initUI has finished before BackgroundData begins.
            new BackgroundData().execute();
        }
    }

    /**
     * Load the stored or default configuration data
     */
    class BackgroundData extends AsyncTask<Void, Void, Response> {

        /**
         * Decided on the main thread in onPreExecute and read by both later phases, so it stays
         * fixed for the whole task.
         */
        boolean isFirstLaunch = false;

        @Override
        protected void onPreExecute() {
            // An empty stored configuration string marks the first launch; FirstLoadData fills it
            // once a server fetch succeeds.
            super.onPreExecute();
            //Getting first time of launching app
            isFirstLaunch = mPreferenceController.getConfigurationData().isEmpty();
        }

        @Override
        protected Response doInBackground(Void... params) {
            // Both branches parse JSON the same way and differ only in source: bundled default
            // data on first launch, the stored string otherwise. A JsonSyntaxException is printed
            // and yields null, which makes onPostExecute skip all setup.
            if (isFirstLaunch) {
                //Getting the first application configuration from local file
                try {
                    return AppControllerService.getDefaultConfiguration(getDefaultData());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            } else {
                //Getting the application configuration from the stored preferences
                try {
                    return AppControllerService.getDefaultConfiguration(mPreferenceController.getConfigurationData());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Response response) {
            super.onPostExecute(response);
            // On null nothing further runs: no ad controller, no GCM registration and no inits(),
            // so none of the controller's UI is built.
            if (response != null) {
                mResponse = response;
                Constant.logD("First FirstLoadData: " + isFirstLaunch);
                // The server fetch starts only on first launch; what it stores is used from the
                // next launch on, while this session keeps the bundled data.
                if (isFirstLaunch) {
                    // Load and store data from server
                    new FirstLoadData().execute();
                }

                if (response != null) {
                    // Filter advertisement response
                    // Remove all advertisement app if user already installed
                    // except the expired advertisement app
                    if (isFirstLaunch) {
                        // Only bundled data is filtered here; stored data was already filtered by
                        // FirstLoadData before it was saved.
                        List<Advertisement> advertisements = Utils.getExcludeAdvertisementIfExistAndNotExpire(mActivity,
                                mResponse.getResponseBody().getAdvertisements());
                        mResponse.getResponseBody().setAdvertisements(advertisements);
                    }

                    Constant.logD("[Json] " + mResponse.toJson());

                    // Initialize state variable using the response object
                    mAdsController = new AdsController(mActivity, mResponse);
                    // The controller is created before inits() because initControlAds and
                    // initAdmobInterstitial call it at once; its listener is this activity,
                    // assigned in build().
                    mAdsController.setPromotionAdsListener(mPromotionAdsListener);

                } else {
                    Constant.logE("[mResponse]: null");
                }

                // Check if user has GCM or not
                if (Utils.checkPlayServices(mActivity)) {
                    // Start GCM for notification update
                    Intent intent = new Intent(mActivity, RegistrationIntentService.class);
                    // Registration starts only when Utils.checkPlayServices accepts the device.
                    startService(intent);
                }

                // Runs on the main thread after mResponse and mAdsController are set, which every
                // init step relies on.
                AppController.this.inits();
            }
        }
    }

    /**
     * Load the data from network
     */
    class FirstLoadData extends AsyncTask<Void, Void, Response> {

        @Override
        protected Response doInBackground(Void... params) {
            Response response = null;
            // Without a network connection, or when the request throws anything, the response
            // stays null and the error is dropped.
            if(Utils.isNetworkConnected(AppController.this)){
                try {
                    response = mAppControllerService.getAppController()
                            .getAppById(mPreferenceController.getAppId(), Utils.getLanguageId(mActivity));
                } catch (Exception e) {

                }
            }

            return response;
        }

        @Override
        protected void onPostExecute(Response response) {
            super.onPostExecute(response);
            // Nothing is stored when the response is null or serialises to an empty string, so
            // stored data stays empty and the next launch counts as a first launch again.
            if(response != null && !response.toJson().isEmpty()){
                // modifyResponse is the same object as response; the filter below changes it in
                // place before it is serialised.
                Response modifyResponse = response;

                List<Advertisement> advertisements = Utils.getExcludeAdvertisementIfExistAndNotExpire(mActivity,
                        response.getResponseBody().getAdvertisements());
                modifyResponse.getResponseBody().setAdvertisements(advertisements);

                mPreferenceController.setConfigurationData(modifyResponse.toJson());
            }
            // The alarm is scheduled whether or not the fetch succeeded; this is the only call to
            // start in this class, and it runs only on first launch.
            AppController.this.start(mActivity, AlarmManager.INTERVAL_DAY);
        }
    }

    ////////////////////////////////////////////////////////////////////
    //======================= Custom Implementation ==================//
    ////////////////////////////////////////////////////////////////////


    @Override
    protected void onPause() {
        mHandler.removeCallbacks(null);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void initPrimaryPromotion(Advertisement ad){
        // All conditions must hold to show the banner: the user has not closed it before, a
        // primary ad exists, its link yields a package name, Utils.hasAPK does not find that
        // package, and user control exists and allows primary promotion. With no AdMob layout
        // mUserControl is null and nothing is shown.
        if(!mPreferenceController.isUserHidePrimaryPromotion() && ad != null){
            // getParamFromUrl must return a non-null string here, since isEmpty is called on it.
            String packageName = Utils.getParamFromUrl(ad.getLink());
            if(!packageName.isEmpty() && !Utils.hasAPK(this, packageName) &&
                    mUserControl != null && mUserControl.isShowPrimaryPromotion()) {
                // The container comes from the subclass layout through the configured promotion
                // layout id.
                View view = findViewById(mConfiguration.getPromotLayout());
                mPrimaryPromotionView = new PromotionView(mActivity, view);
                mPrimaryPromotionView.setTitle(ad.getTitle());
                mPrimaryPromotionView.setSubTitle(ad.getSubtitle());
                mPrimaryPromotionView.setPromotionViewColor(
                        ContextCompat.getColor(mActivity, mConfiguration.getPrimaryColor()));
                // The icon URL is chosen by screen density name, the same way the drawer's
                // recommended app icons are.
                mPrimaryPromotionView.setIconUrl(Constant.getIconUrl(
                        Constant.getDensityName(mActivity.getResources().getDisplayMetrics().density), ad.getIcon()));
                mPrimaryPromotionView.setCallback(new PromotionView.Callback() {

                    @Override
                    public void onPromotionViewOpen() {
                        showAppDetailDialog(ad);
                    }

                    @Override
                    public void onPromotionViewClose() {
                        // The hidden flag is saved in preferences, so later launches fail the
                        // first check in this method and never build the banner again.
                        mPreferenceController.getUserControl();
                        mPreferenceController.setUserHidePrimaryPromotion(true);

                        // Send promotion null to client
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After 100 ms on mHandler the listener receives null in place of
                                // the view.
                                if (mACListener != null) {
                                    mACListener.onPrimaryPromotionLoaded(null);
                                }
                            }
                        }, 100);
                    }

                    @Override
                    public void onPromotionViewLoaded() {
                        // The view is handed out only after PromotionView reports it loaded.
                        if (mACListener != null) {
                            mACListener.onPrimaryPromotionLoaded(mPrimaryPromotionView);
                        }
                    }
                });

                // show a promotion view
                mPrimaryPromotionView.show();
            }
        }
    }

    /**
     * Get default data from local json file
     *
     * @return default configuration data
     */
    public String getDefaultData() {
        // Reads the bundled default JSON through Utils using this app's package name; on first
        // launch it is called from the worker thread.
        return Utils.getDefaultData(mActivity.getResources(), mActivity.getPackageName());
    }

    /**
     * Initialize the ad control state and the user control
     */
    private void initControlAds() {
        // Ad control and user control are initialised only when an AdMob layout id is configured.
        // Later steps read mUserControl and mAdControlCode, so a zero layout id leaves them unset
        // and those steps skip what the user control governs.
        if (mConfiguration.getAdmobLayout() != 0) {
            // Retrieve the ad control code
            mAdControlCode = mAdsController.controlHideAdView();

            // Init user control
            mUserControl = new UserControl();
            mUserControl.init(mAdControlCode);

            // Store user control
            mPreferenceController.setUserControl(mUserControl);

            // Check if notification is enabled
            if(mUserControl.isShowNotificationMessage()){
                checkUnreadMessage();
            }
        }
    }

    /**
     * Check if there is an unread message and display the first one in the notification
     * message dialog.
     */
    private void checkUnreadMessage() {
        // Only the first unread message is considered per call, and it is marked read before the
        // dialog appears, so it is not offered again on later launches whatever the user does with
        // the dialog.
        List<Message> messages = mNotificationMessageController.getUnreadMessages();
        if(messages != null && messages.size() > 0) {
            Message message = messages.get(0);
            // A message with empty text shows nothing and is left unchanged.
            if(!TextUtils.isEmpty(message.getMessage())){
                if(!message.isRead()) {
                    message.setIsRead(true);
                    //Message already read by user
                    mNotificationMessageController.update(message);
                    showMessageDialog(message);

                    // Release the controller and obtain a new instance
                    mNotificationMessageController.destroy();
                    // The controller is destroyed and replaced right after the update, so the
                    // field never keeps the released instance.
                    mNotificationMessageController = NotificationMessageController.getInstance(this);
                }
            }
        }
    }

    /**
     * Generate header title and subtitle
     *
     * @param activation Activation code such as promoted apps, facebook invite,
     *                   promo code or purchased license
     * @return AdController header object
     */
    private Header getHeader(int activation) {
        // Starts as an empty Header. Cases 0 and 5 return null, which makes setHeader leave the
        // drawer header alone; any code outside 0 to 5, or case 1 with no active promoted app,
        // returns this empty Header.
        Header header = new Header();
        switch (activation) {
            case 0:
                header = null;
                break;
            case 1:
                List<Advertisement> recommendedAppInstalled = mAdsController.getRecommendedAppInstalled(
                        mResponse.getResponseBody().getAdvertisements());

                Advertisement currentPromotedApp = mAdsController.getCurrentPromotedAppActivated(
                        recommendedAppInstalled);

                // Show the promotion header
                if (currentPromotedApp != null) {
                    String expireDate = mAdsController.getPromotionAppExpireDate(currentPromotedApp);

                    // Example: three installed recommended apps give the title "3", which
                    // setHeader formats into the promoted-app string resource.
                    String promotedApp = recommendedAppInstalled.size() + "";
                    header.setTitle(promotedApp);
                    header.setFormatTitle(getString(R.string.ac_activation_promoted_app_installed));
                    header.setSubtitle(expireDate);
                    header.setFormatSubtitle(getString(R.string.ac_activation_full_version_expire));
                }
                break;
            case 2:
                // Case 2 uses a fixed title string; only the subtitle is formatted, with the
                // Facebook invite expiry date.
                String expireFBDate = mAdsController.getFacebookInviteExpireDate(
                        mResponse.getResponseBody().getApplication());
                header.setTitle(getString(R.string.ac_activation_facebook_invite_expire));
                header.setSubtitle(expireFBDate);
                header.setFormatSubtitle(getString(R.string.ac_activation_full_version_expire));
                break;
            case 3:
                // Cases 3 and 4 set only a subtitle, so setHeader gives the profile no name.
                header.setSubtitle(getString(R.string.ac_activation_promocode_inserted));
                break;
            case 4:
                header.setSubtitle(getString(R.string.ac_activation_purchase_license));
                break;
            case 5:
                header = null;
                break;
        }
        return header;
    }

    /**
     * Initialize the user control
     */
    private void initUserControl() {
        // mAdControlCode is 0 when no AdMob layout is configured, so the header then stays as
        // initDrawerDefault built it.
        Header header = getHeader(mAdControlCode);
        // Set header info
        setHeader(header);

        // The banner id rotates only when ads are shown; mUserControl must be non-null because
        // refreshAdsId writes to it.
        if (mUserControl != null && mUserControl.isShowAdMob()) {
            refreshAdsId();
        }

        // Inform user control to the listener
        if (mACListener != null) {
            // The listener receives null when initControlAds skipped user control.
            mACListener.onUserControl(mUserControl);
        }
    }

    /**
     * Check if the current user is a free user or not.
     *
     * @param context the context used to read the stored user control
     * @return Return true if the user is a free user
     */
    public static boolean isFreeUser(Context context){
        // Static and independent of build(): it reads the user control last stored by
        // initControlAds or refreshAdsId, and reports false when none has been stored yet.
        UserControl userControl = PreferenceController.getInstance(context).getUserControl();
        if(userControl != null){
            return userControl.isFreeUser();
        }
        return false;
    }

    /**
     * Init the toolbar of the project
     * @param title the toolbar title
     */
    public void initToolbar(String title) {
        // initUI the toolbar
        mToolbar = (Toolbar) findViewById(mConfiguration.getToolbarId());
        // A zero toolbar color keeps the layout's background.
        if (mConfiguration.getToolbarColor() != 0) {
            mToolbar.setBackgroundColor(mConfiguration.getToolbarColor());
        }
        mToolbar.setTitle(title);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up button is enabled on the action bar; the drawer built later is attached to
            // this same toolbar.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // setStatusBarColor exists only from API 21, hence the version check; a zero color skips
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mConfiguration.getStatusColor() != 0) {
                mActivity.getWindow().setStatusBarColor(mConfiguration.getStatusColor());
            }
        }
    }

    /**
     * init default drawer menu item
     */
    private void initDrawerDefault(){

        // Installs a global image loader, so URL icons of recommended app items are fetched by
        // Picasso, resized to a square of mIconSize and shown with the given placeholder; cancel
        // drops any pending request for that view.
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {
                Picasso.with(imageView.getContext())
                        .load(uri)
                        .resize(mIconSize, mIconSize)
                        .placeholder(placeholder)
                        .into(imageView);
            }

            @Override
            public void cancel(ImageView imageView) {
                Picasso.with(imageView.getContext()).cancelRequest(imageView);
            }
        });

        // Create the AccountHeader
        AccountHeaderBuilder headerBuilder = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(mConfiguration.getPrimaryColor())
                .withSelectionListEnabledForSingleProfile(false)
                .addProfiles(
                        new ProfileDrawerItem().withName(mConfiguration.getAppTitle()).withEmail("").withIcon(mConfiguration.getAppIcon())
                );
        // The email line shows the subtitle that setHeader writes, such as an expiry text, and is
        // given three lines so longer text fits.
        mHeader = headerBuilder.build();
        ((TextView)mHeader.getView().findViewById(R.id.material_drawer_account_header_email)).setLines(3);
        // Create the Drawer
        DrawerBuilder drawerBuilder = new DrawerBuilder();
        drawerBuilder.withActivity(this);
        drawerBuilder.withToolbar(mToolbar);
        drawerBuilder.withAccountHeader(mHeader);
        // -1 leaves every item unselected at start.
        drawerBuilder.withSelectedItem(-1);

        // Rate and terms items are always present; each stores its localized title because
        // onItemClick dispatches on that title.
        CustomPrimaryDrawer rateItem = new CustomPrimaryDrawer();
        rateItem.withName(R.string.ac_rate_review);
        rateItem.withIcon(mDrawableUtil.getRateReview());
        rateItem.setTitle(getString(R.string.ac_rate_review));

        CustomPrimaryDrawer termItem = new CustomPrimaryDrawer();
        termItem.withName(R.string.ac_terms_service);
        termItem.withIcon(mDrawableUtil.getTerm());
        termItem.setTitle(getString(R.string.ac_terms_service));

        mDrawerItems = new ArrayList<>();
        mDrawerItems.add(rateItem);
        mDrawerItems.add(termItem);

        // Optional items follow in this order: promo code, purchase license, then a divider, a
        // featured-apps heading and the recommended apps; each needs mUserControl, so none appear
        // when it is null.
        showPromoCode(mUserControl != null && mUserControl.isShowPromoCodeInserted());
        showPurchaseLicense(mUserControl != null && mUserControl.isShowLicensePurchased());

        // The section is added only when at least one advertised package is not found on the
        // device; showRecommendedApps then computes the same list again.
        if(getRecomendedApps().size() > 0 && mUserControl != null && mUserControl.isShowRecommendedAppsInstalled()) {
            mDrawerItems.add(new DividerDrawerItem());
            mDrawerItems.add(new SecondaryDrawerItem().withName(R.string.ac_featured_apps));
            showRecommendedApps();
        }

        drawerBuilder.withDrawerItems(mDrawerItems);
        drawerBuilder.withStatusBarColor(mConfiguration.getStatusColor());
        // This activity receives clicks through onItemClick.
        drawerBuilder.withOnDrawerItemClickListener(this);
        drawerBuilder.withDrawerWidthRes(R.dimen.ac_drawer_width);
        drawerBuilder.withFullscreen(true);
        drawerBuilder.build();
    }

    /**
     * Display interstitial ads if it meets the condition that the interstitial has not
     * already been displayed today.
     */
    public void displayInterstitialAds() {
        // Try to display interstitial ads
        if (mAdsController.shouldDisplayInterstitialAds()) {
            // The ad is shown only when loaded; if it is not loaded no day is recorded, so a later
            // call the same day can still show it. mAdsController must exist, which holds only
            // after BackgroundData completed.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                //Store the current day interstitial has already been displayed
                mAdsController.setDayInterstitialShown(Utils.getCurrentDayOfMonth());
            }
        }
    }

    /**
     * Initialize the InterstitialAd
     */
    private void initAdmobInterstitial() {
        // A new InterstitialAd is created on each call and the stored index advances by one.
        // Example: index 1 with three ids becomes 2; index 2 becomes 3, which is not below 3, so
        // it wraps to 0. With zero ids the index is always 0.
        mInterstitialAd = new InterstitialAd(mActivity);
        int index = mAdsController.getAdmobInterstitialIndex();
        index++;
        if (index >= mAdsController.getInterstitialIDsSize()) {
            // Wrap around to the first id
            index = 0;
        }
        mAdsController.setAdmobInterstitialIndex(index);

        String interstitialId = mAdsController.getInterstitialIdByIndex(index);
        Constant.logD("interstitialId: " + interstitialId);
        // A null or empty id leaves the ad unloaded, so displayInterstitialAds never shows it.
        if (interstitialId != null && !interstitialId.isEmpty()) {
            mInterstitialAd.setAdUnitId(interstitialId);
            mInterstitialAd.loadAd(AdsController.getAdRequest(this));
        }
    }

    @Nullable
    public String getInterstitialAdUnitId(){
        // Null until initAdmobInterstitial has run.
        if(mInterstitialAd != null){
            return mInterstitialAd.getAdUnitId();
        }
        return null;
    }


    ////////////////////////////////////////////////////////////////
    //============================ Util ==========================//
    ////////////////////////////////////////////////////////////////

    /**
     * Rotate to the next banner ad id and store it in the user control.
     */
    private void refreshAdsId() {
        // Same rotation as the interstitial id: one step per call, wrapping to 0 when the next
        // index reaches the number of banner ids. Example: index 0 with two ids becomes 1, then 0
        // on the next call.
        int index = mAdsController.getAdmobBannerIndex();
        index++;
        if (index >= mAdsController.getBannerIDsSize()) {
            // Wrap around to the first id
            index = 0;
        }
        mAdsController.setAdmobBannerIndex(index);
        String bannerId = mAdsController.getBannerIdByIndex(index);

        // Store banner id to user control
        mUserControl.setAdsId(bannerId);
        // The updated user control is persisted, replacing what initControlAds stored earlier in
        // the same inits() run.
        mPreferenceController.setUserControl(mUserControl);
    }

    ////////////////////////////////////////////////////////////////
    //============================ Drawer ==========================//
    ////////////////////////////////////////////////////////////////

    /**
     * Add the promo code item to the drawer if it is enabled and available.
     * @param status whether the promo code item may be shown
     */
    private void showPromoCode(boolean status) {
        // Both the flag and AdsController.isPromoCodeAvailable must agree before the item is
        // added.
        if(status){
            if(mAdsController.isPromoCodeAvailable(this)) {
                // Show on drawer
                CustomPrimaryDrawer promoCodeItem = new CustomPrimaryDrawer();
                promoCodeItem.withName(R.string.ac_promo_code);
                promoCodeItem.withIcon(mDrawableUtil.getPromoCode());
                promoCodeItem.setTitle(getString(R.string.ac_promo_code));
                mDrawerItems.add(promoCodeItem);
            }
        }
    }

    /**
     * Adds the invite item when allowed and the application's Facebook invite value is non-empty;
     * its title is what onItemClick matches for the invite branch.
     */
    private void showFacebookInvite(boolean status) {
        if(status){
            if(!mResponse.getResponseBody().getApplication().getFacebookInvite().isEmpty()) {
                // Add item to drawer
                CustomPrimaryDrawer inviteItem = new CustomPrimaryDrawer();
                inviteItem.withName(R.string.ac_invite_friends);
                inviteItem.withIcon(mDrawableUtil.getInvite());
                inviteItem.setTitle(getString(R.string.ac_invite_friends));
                mDrawerItems.add(inviteItem);
            }
        }
    }

    /**
     * Add the purchase license item to the drawer if it is enabled and a license package is set.
     * @param status whether the purchase license item may be shown
     */
    private void showPurchaseLicense(boolean status){
        // Requires a non-empty license package, the same value onItemClick passes to
        // Utils.intentMarket when this item is clicked.
        if(status){
            if(!mResponse.getResponseBody().getApplication().getLicensePackage().isEmpty()) {
                // Show on drawer
                CustomPrimaryDrawer purchaseItem = new CustomPrimaryDrawer();
                purchaseItem.withName(R.string.ac_purchase_license);
                purchaseItem.withIcon(mDrawableUtil.getPurchase());
                purchaseItem.setTitle(getString(R.string.ac_purchase_license));
                mDrawerItems.add(purchaseItem);
            }
        }
    }

    /**
     * Get the recommended apps based on the current response object and not installed yet.
     * @return the list of recommended apps those are not installed yet, empty if there is no item.
     */
    private List<Advertisement> getRecomendedApps(){
        // Keeps the response's advertisements whose package, taken from the link, Utils.hasAPK
        // does not find; the result is an empty list, not null, when none remain.
        List<Advertisement>recomendedApps = new ArrayList<>();

        for(Advertisement advertisement: mResponse.getResponseBody().getAdvertisements()) {
            String packageName = Utils.getParamFromUrl(advertisement.getLink());

            if (!Utils.hasAPK(this, packageName)) {
                recomendedApps.add(advertisement);
            }
        }

        return recomendedApps;
    }

    /**
     * Show all recomended apps that are not installed yet.
     */
    private void showRecommendedApps() {

        // Each item stores the ad's link, while onItemClick finds the advertisement again by the
        // item's name, which is the ad's title.
        for (Advertisement ad : getRecomendedApps()) {

            // Covert the icon to the corresponding density
            String url = Constant.getIconUrl(
                    Constant.getDensityName(mActivity.getResources().getDisplayMetrics().density),
                    ad.getIcon());

            CustomUrlPrimaryDrawerItem item = new CustomUrlPrimaryDrawerItem()
                    .withName(ad.getTitle())
                    .withDescription(ad.getSubtitle())
                    .withIcon(url);

            item.setLink(ad.getLink());
            mDrawerItems.add(item);
        }
    }

    /**
     * Set the user header title and subtitle
     *
     * @param header object that contain data header information
     */
    private void setHeader(Header header) {
        // Null leaves the current profile unchanged. Otherwise profile 0 is removed and a new one
        // with the app icon is added at index 0. A format string wins over the plain value: with a
        // format title the name is String.format(formatTitle, title), without one the plain title
        // is used, and an empty Header gives a profile with only the icon.
        if(header != null) {
            ProfileDrawerItem profileDrawerItem = new ProfileDrawerItem();
            profileDrawerItem.withIcon(mConfiguration.getAppIcon());
            mHeader.removeProfile(0);
            if (!TextUtils.isEmpty(header.getFormatTitle())) {
                // Display the number of installed ads
                profileDrawerItem.withName(String.format(header.getFormatTitle(), header.getTitle()));
            } else if (!TextUtils.isEmpty(header.getTitle())) {
                profileDrawerItem.withName(header.getTitle());
            }

            if (!TextUtils.isEmpty(header.getFormatSubtitle())) {
                // Display the expire date
                profileDrawerItem.withEmail(String.format(header.getFormatSubtitle(), header.getSubtitle()));
            } else if (!TextUtils.isEmpty(header.getSubtitle())) {
                profileDrawerItem.withEmail(header.getSubtitle());
            }
            mHeader.addProfile(profileDrawerItem, 0);
        }
    }

    /**
     * Get the privacy link from the application configuration
     * @return the privacy url
     */
    public String getPrivacyUrl(){
        // Returns the application's app link from the response; showTermOfServiceDialog uses it,
        // and the single-listener showConsentForm reads the same field.
        return mResponse.getResponseBody().getApplication().getAppLink();
    }
    ////////////////////////////////////////////////////////////////
    //======================Privates controller===================//
    ////////////////////////////////////////////////////////////////

    /**
     * Get the primary advertisement
     * @return primary advertisement
     */
    @Nullable
    private Advertisement getPrimaryAd(){
        // Returns the first advertisement flagged primary, or null when none is;
        // initPrimaryPromotion treats null as no banner.
        List<Advertisement> advertisements = mResponse.getResponseBody().getAdvertisements();
        for(Advertisement advertisement: advertisements){
            if(advertisement.isPrimary()){
                return advertisement;
            }
        }
        return null;
    }

    ////////////////////////////////////////////////////////////////
    //========================Privates Dialog=====================//
    ////////////////////////////////////////////////////////////////
    /**
     * Display App Detail Dialog for the given advertisement
     */
    public void showAppDetailDialog(Advertisement ad) {
        if(ad != null) {
            // The expiry text comes from AdsController; null ads are ignored, which covers a
            // failed title lookup in onItemClick.
            String expireDate = mAdsController.getPromotionAppExpireDate(ad);
            AppDetailDialog dialog = AppDetailDialog.newInstance(expireDate, ad.getTitle(),
                    ad.getSubtitle(), ad.getLink(), ad.getIcon());
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Displays promotion code dialog based on the response object.
     */
    public void showPromotionCodeDialog() {
        // Passes the response's promo code straight to the dialog.
        String promoCode = mResponse.getResponseBody().getApplication().getPromoCode();
        PromoCodeDialog dialog = PromoCodeDialog.newInstance(promoCode);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Display notification message dialog that has not been user dismiss.
     *
     * @param message The message that has not read
     */
    private void showMessageDialog(Message message) {
        if(message != null) {
            NotificationMessageDialog dialog = NotificationMessageDialog.newInstance(message.getMessage(),
                    message.getLink());
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Show rating review dialog
     */
    public void showRatingDialog() {
        // The application's email from the response is handed to the rating dialog.
        String email = mResponse.getResponseBody().getApplication().getEmail();
        RateReviewDialog rateReviewDialog = RateReviewDialog.newInstance(email);
        rateReviewDialog.show(getSupportFragmentManager());
    }

    /**
     * Display the Term of service Dialog
     */
    private void showTermOfServiceDialog(){
        String link = getPrivacyUrl();
        //Pop dialog
        TermOfServiceDialog dialog = TermOfServiceDialog.newInstance(link);
        // mACListener is registered as the dialog's dismiss listener and is null when no
        // accept-term listener was configured.
        dialog.setDismissListener(mACListener);
        dialog.show(getSupportFragmentManager());
    }

    /////////////////////////////////////////////////////////////////
    //======================Public Initialize======================//
    /////////////////////////////////////////////////////////////////

    /**
     * Set the configurations and start loading the library data.
     * @param configuration configuration of the library using.
     */
    public void build(Configuration configuration){
        // Call on the main thread: the Handler created here binds to the calling thread's looper,
        // and the tasks' onPostExecute steps build views.
        mConfiguration = configuration;
        mACListener = configuration.getAcceptTermListener();
        // The configuration is held in a static field. A later build() from another instance
        // replaces it for every caller of getConfiguration().
        mActivity = this;
        mPromotionAdsListener = this;
        mHandler = new Handler();

        // Init the UI resources in background
        LoadUIinBackground loadUIinBackground = new LoadUIinBackground();
        // Only starts the chain; build() returns before any data is loaded, and the controller UI
        // appears once BackgroundData finishes.
        loadUIinBackground.execute();

        // Initialize message notification based on singleton
        mNotificationMessageController = NotificationMessageController.getInstance(this);
    }

    /**
     * Static overload for callers without a Response: it parses the stored configuration JSON,
     * takes the app link as privacy URL plus the license package from it, and delegates to the
     * four-argument form.
     */
    public static ConsentForm showConsentForm(Context context, @NonNull final ConsentListener statusListener) {
        PreferenceController preferenceController = PreferenceController.getInstance(context);

        String configurationDataJson = preferenceController.getConfigurationData();
        Response configurationResponse = AppControllerService.getDefaultConfiguration(configurationDataJson);
        String link = configurationResponse.getResponseBody().getApplication().getAppLink();
        final String licensePackage = configurationResponse.getResponseBody().getApplication().getLicensePackage();

        return showConsentForm(context, link, licensePackage, statusListener);
    }

    public static ConsentForm showConsentForm(Context context, String pubPrivacyUrl, final String licensePackage,
                                              @NonNull final ConsentListener statusListener) {
        // An empty URL, or one java.net.URL rejects, fails with IllegalArgumentException before
        // any consent SDK call.
        if (TextUtils.isEmpty(pubPrivacyUrl)) {
            throw new IllegalArgumentException("Please provide the privacy url.");
        }

        URL privacyUrl = null;
        try {
            privacyUrl = new URL(pubPrivacyUrl);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Please provide the correct format privacy link");
        }

        final ConsentInformation consentInformation = ConsentInformation.getInstance(context);

        // Offers personalised, non-personalised and ad-free choices; the form is built but neither
        // loaded nor shown here, so the caller calls load() and then show() on the returned form.
        return new ConsentForm.Builder(context, privacyUrl)
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        Log.i(TAG, "[onConsentFormLoaded] ");
                        statusListener.onConsentFormLoaded();
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.e(TAG, "[onConsentFormError] " + errorDescription);
                        statusListener.onCheckFailed(errorDescription);
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.i(TAG, "[onConsentFormClosed] " + consentStatus + "; userPrefersAdFree = " + userPrefersAdFree);
                        // Choosing ad-free stores UNKNOWN instead of a consent choice and passes
                        // the license package to the listener.
                        if (userPrefersAdFree) {
                            consentInformation.setConsentStatus(ConsentStatus.UNKNOWN);
                            statusListener.onUserPrefersAdFree(licensePackage);
                        } else {
                            // Otherwise the chosen status is saved in the SDK and mapped to
                            // exactly one listener callback; the three cases cover every
                            // ConsentStatus value.
                            consentInformation.setConsentStatus(consentStatus);
                            switch (consentStatus) {
                                case PERSONALIZED:
                                    statusListener.onConsentPersonalized();
                                    break;
                                case NON_PERSONALIZED:
                                    statusListener.onConsentNonPersonalized();
                                    break;
                                case UNKNOWN:
                                    statusListener.onUnknown();
                                    break;
                            }
                        }
                    }
                })
                .build();
    }

    public static void checkConsentStatus(Context context, @NonNull String publisherId, @NonNull final ConsentListener statusListener) {

        // With no publisher id the listener is never called; only an error is logged.
        if (TextUtils.isEmpty(publisherId)) {
            Log.e(TAG, "Publisher Id cannot be empty");
            return;
        }

        String[] publisherIds = {publisherId};
        final ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Only requests located in the EEA or of unknown location get a status callback;
                // any other request gets onNonInEeaOrUnknown whatever the stored status is.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    switch (consentStatus) {
                        case PERSONALIZED:
                            statusListener.onConsentPersonalized();
                            break;
                        case NON_PERSONALIZED:
                            statusListener.onConsentNonPersonalized();
                            break;
                        case UNKNOWN:
                            statusListener.onUnknown();
                            break;
                    }
                } else {
                    statusListener.onNonInEeaOrUnknown();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // Request failures reach the listener as the SDK's description string.
                statusListener.onCheckFailed(errorDescription);
            }
        });
    }

    public static void resetConsentInformation(Context context) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);

        // Clears the SDK's stored consent data, then sets the status to UNKNOWN explicitly.
        if (consentInformation != null) {
            consentInformation.reset();
            consentInformation.setConsentStatus(ConsentStatus.UNKNOWN);
        }
    }

    @Nullable
    public static String getPublisherId(String adsId) {

        // Takes the text from the last '-' up to the last '/' and prefixes "pub". Example:
        // "ca-app-pub-123/456" has its last '-' before 123 and its '/' after it, giving "-123" and
        // then "pub-123". Null is returned for empty input or when either character is missing; if
        // the last '/' comes before the last '-', substring throws
        // StringIndexOutOfBoundsException.
        String strPublisherId = null;
        if (!TextUtils.isEmpty(adsId)) {
            int startPos = adsId.lastIndexOf('-');
            int endPos = adsId.lastIndexOf('/');

            if (startPos != -1 && endPos != -1) {
                String tempPublisherId = adsId.substring(startPos, endPos);
                strPublisherId = "pub".concat(tempPublisherId);
            }
        }

        return strPublisherId;
    }
}
