/*
 * Tests the ad mode that AdsController chooses and its banner id lookup. controller() builds each
 * controller from Gson-parsed JSON that names a licence package, one promoted app with a given
 * promotion period, and three AdMob codes, of which two are banners. install() registers packages
 * with the shadow package manager, and userControl() turns a mode code into display flags. The
 * licence check result lives in a preferences singleton that outlives each test, so an @After step
 * restores it.
 */
package com.zallalix.appcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.zallalix.appcontroller.model.Body;
import com.zallalix.appcontroller.model.UserControl;
import com.zallalix.appcontroller.preference.AdsPreferenceController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsControllerTest {
    private static final String LICENSE = "com.example.license";
    private static final String PROMOTED = "com.example.promoted";
    private final Application app = RuntimeEnvironment.getApplication();

    private AdsController controller(String promotionPeriod) {
        // promotionPeriod becomes the advertisement's expire field. The tests pass either an empty
        // string or a "start - end" range in MM/dd/yyyy form.
        String json = "{\"application\":{\"licensePackage\":\"" + LICENSE + "\"},"
                + "\"advertisements\":[{\"title\":\"Promoted\",\"link\":\"market://details?id=" + PROMOTED + "\","
                + "\"expire\":\"" + promotionPeriod + "\"}],"
                + "\"admob\":{\"codes\":[{\"adcode\":\"banner-0\",\"banner\":true},"
                + "{\"adcode\":\"interstitial-0\",\"banner\":false},{\"adcode\":\"banner-1\",\"banner\":true}]}}";
        // Gson fills Body by matching the JSON keys to field names.
        return new AdsController(app, new Gson().fromJson(json, Body.class));
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static UserControl userControl(int code) {
        UserControl userControl = new UserControl();
        userControl.init(code);
        return userControl;
    }

    /**
     * Restoring true matters because the licence test ends with the status set to false.
     */
    @After
    public void resetSharedPreferences() {
        // AdsPreferenceController keeps the first test's preferences for the whole run.
        AdsPreferenceController.getInstance(app).saveLVLStatus(true);
    }

    @Test
    public void licenceOfferAndAdsStayUntilTheLicenceAppIsInstalledAndAccepted() {
        AdsController adsController = controller("");
        // With neither package installed, the free mode shows both the licence offer and the ads.
        assertEquals(AdsController.ACTIVATE_FREE, adsController.controlHideAdView());
        assertTrue(userControl(AdsController.ACTIVATE_FREE).isShowLicensePurchased());
        assertTrue(userControl(AdsController.ACTIVATE_FREE).isShowAdMob());

        install(LICENSE);
        // The same controller now reports the licence, so installed packages are read on each call
        // rather than fixed at construction.
        assertEquals(AdsController.ACTIVATE_PURCHASE_LICENSE, adsController.controlHideAdView());
        UserControl licensed = userControl(AdsController.ACTIVATE_PURCHASE_LICENSE);
        assertFalse(licensed.isShowLicensePurchased());
        assertFalse(licensed.isShowAdMob());

        // An installed licence that the store refused does not count.
        AdsPreferenceController.getInstance(app).saveLVLStatus(false);
        // The licence package is still installed, but the stored false status alone sends the mode
        // back to free.
        assertEquals(AdsController.ACTIVATE_FREE, adsController.controlHideAdView());
    }

    @Test
    public void anInstalledPromotedAppHidesTheAdsUntilItsPromotionExpires() {
        install(PROMOTED);
        // A promotion that is still running hides the ads. The second range has already ended, so
        // the same installed app no longer counts.
        assertEquals(AdsController.ACTIVATE_INSTALLED_PROMOTED_APPS,
                controller("01/01/2020 - 12/31/2099").controlHideAdView());
        assertEquals(AdsController.ACTIVATE_FREE, controller("01/01/2020 - 12/31/2020").controlHideAdView());
    }

    @Test
    public void bannerIdsAreTheBannerCodesOnly() {
        AdsController adsController = controller("");
        // The interstitial code is skipped, leaving the two banner codes.
        assertEquals(2, adsController.getBannerIDsSize());
        // A fresh controller's banner index is expected to point at the first banner code.
        assertEquals("banner-0", adsController.getBannerIdByIndex(adsController.getAdmobBannerIndex()));
        assertEquals("banner-1", adsController.getBannerIdByIndex(1));
        // An index past the last banner gives an empty string, not an exception.
        assertEquals("", adsController.getBannerIdByIndex(2));
    }
}
