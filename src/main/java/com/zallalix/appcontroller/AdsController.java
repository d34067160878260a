/*
 * Decides whether and why ads are hidden, and hands out AdMob unit ids and ad requests, using a
 * server Body plus values kept by AdsPreferenceController. The constructor copies the application
 * settings and the list of promoted apps, and splits the AdMob codes into banner and interstitial
 * lists. controlHideAdView walks the hide-ads reasons in a fixed priority order, using installed
 * packages, stored flags and date ranges parsed from the body. It may call the registered
 * PromotionAdsListener along the way, so the listener must be set before that call to be notified.
 * The index getters and setters persist the current banner and interstitial positions through the
 * preference controller.
 */
package com.zallalix.appcontroller;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.zallalix.appcontroller.model.Admob;
import com.zallalix.appcontroller.model.Advertisement;
import com.zallalix.appcontroller.model.Application;
import com.zallalix.appcontroller.model.Body;
import com.zallalix.appcontroller.model.Code;
import com.zallalix.appcontroller.model.Response;
import com.zallalix.appcontroller.preference.AdsPreferenceController;
import com.zallalix.appcontroller.util.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AdsController {
  /**
   * Reason codes returned by controlHideAdView. ACTIVATE_FREE is returned when none of the checks
   * matched, and each other value names the check that decided the result.
   */
  public static final int ACTIVATE_FREE = 0;
  public static final int ACTIVATE_INSTALLED_PROMOTED_APPS = 1;
  public static final int ACTIVATE_FACEBOOK_INVITED = 2;
  public static final int ACTIVATE_INSERTED_PROMO_CODE = 3;
  public static final int ACTIVATE_PURCHASE_LICENSE = 4;
  public static final int ACTIVATE_CHINESE = 5;
  private Context mContext = null;
  private AdsPreferenceController mAdsPreferenceController;
  private Application mApplication;
  private List<Advertisement> mAdvertisements;
  private List<Code> mBannerCodes;
  private List<Code> mInterstitialCodes;
  private PromotionAdsListener mPromotionAdsListener;

  public AdsController(Context context_, Response response) {
    this(context_, response.getResponseBody());
  }

  /**
   * When the body has no Admob section, both code lists stay null. The size getters and by-index
   * getters below treat null as empty.
   */
  public AdsController(Context context_, Body body) {
    mContext = context_;
    mAdsPreferenceController = AdsPreferenceController.getInstance(context_);
    mApplication = body.getApplication();
    mAdvertisements = body.getAdvertisements();
    Admob admob = body.getAdmob();
    if (null != admob) {
      mBannerCodes = getBannerIDs(admob);
      mInterstitialCodes = getInterstitialIDs(admob);
    }
  }

  /**
   * Reads the expire field as a range split on '-', takes the trimmed last piece as the end date,
   * and returns true only when the current moment is after it. A value of the form 'A - B' is
   * checked against B. An empty value, or one without '-', counts as not expired. getExpire must
   * not be null, since isEmpty is called on it.
   */
  public static boolean isPromotionAppExpire(Advertisement advertisement) {
    boolean expire = false;
    Constant.logD("[advertisement] " + advertisement.toString());
    Constant.logD("[getExpire] " + advertisement.getExpire());
    String strEndDate = null;
    if (!advertisement.getExpire().isEmpty()) {
      String[] arrExpires = advertisement.getExpire().split("-");
      if (arrExpires.length > 1) {
        strEndDate = arrExpires[arrExpires.length - 1].trim();
        Constant.logD("[endDate]" + strEndDate);
        Calendar calendar = Utils.getCalendarFromString(strEndDate, Locale.ENGLISH);
        Calendar now = new GregorianCalendar(Locale.ENGLISH);
        expire = now.after(calendar);
      }
    }
    return expire;
  }


  public void setPromotionAdsListener(PromotionAdsListener listener) {
    this.mPromotionAdsListener = listener;
  }

  /**
   * 1-promoted app installed
   * 2-facebook invite
   * 3-promo code
   */
  public int controlHideAdView() {
    // Checks run in priority order: a licensed license app, then an installed and unexpired
    // promoted app, then an unexpired Facebook invite, then an activated promo code, then the
    // China grace period. The first match decides the result.
    int hideAdsReason = ACTIVATE_FREE;
    List<Advertisement> promotedAppsList = getRecommendedAppInstalled(mAdvertisements);
    //when license app is installed
    if (isLicenseAppInstalled()) {
      hideAdsReason = ACTIVATE_PURCHASE_LICENSE;
    } else {
      //1-promoted apps installed
      if (promotedAppsList != null && promotedAppsList.size() > 0) {
        // The listener hears about every installed promoted app, expired or not, before the active
        // one is chosen.
        if (mPromotionAdsListener != null) {
          mPromotionAdsListener.onPromotionAppInstalled(promotedAppsList);
        }
        Advertisement currentAppShow = getCurrentPromotedAppActivated(promotedAppsList);
        // Only an installed promoted app whose expire date has not passed returns reason 1. When
        // every installed one has expired, the code goes on to the Facebook invite and the later
        // checks.
        if (currentAppShow != null) {
          if (mPromotionAdsListener != null) {
            // This callback receives the first installed promoted app that has not expired.
            mPromotionAdsListener.onPromotionAppExpire(currentAppShow);
          }
          hideAdsReason = ACTIVATE_INSTALLED_PROMOTED_APPS;
          return hideAdsReason;
        } else {
          Constant.logD("[getCurrentPromotedAppActivated] null");
        }
      }
      //2-facebook invite
      if (isFacebookInvite() && !isFacebookInviteExpire(mApplication)) {
        hideAdsReason = ACTIVATE_FACEBOOK_INVITED;
      } else if (isPromoCodeActivated()) { //3-promo code activated
        hideAdsReason = ACTIVATE_INSERTED_PROMO_CODE;
      } else if (Utils.isChina(mContext)) { //4-china user
        long now = System.currentTimeMillis();
        //Save start date when use app
        if (mAdsPreferenceController.getStartDateChina(-1L) < 0L) {
          mAdsPreferenceController.saveStartDateChina(now);
        }
        //Hide ads while within the max number of days allowed for China
        int noOfDays = Utils.getNumberDay(now - mAdsPreferenceController.getStartDateChina(0L));
        if(noOfDays <= mApplication.getMaxHideAdsChina()) {
          mAdsPreferenceController.saveAdsChina(false);
          hideAdsReason = ACTIVATE_CHINESE;
          return hideAdsReason;
        }
      }
    }

    return hideAdsReason;
  }

  /**
   * Returns the first app in list order whose package, taken from its link, is installed and whose
   * expire range has not ended. Returns null when no app qualifies.
   */
  public Advertisement getCurrentPromotedAppActivated(List<Advertisement> promotedApps) {
    Advertisement adsShow = null;
    for (Advertisement app : promotedApps) {
      String packageName = Utils.getParamFromUrl(app.getLink());
      if (!Utils.hasAPK(mContext, packageName)) continue;
      Constant.logD("[getCurrentPromotedAppActivated] " + packageName);
      if (!isPromotionAppExpire(app)) {
        adsShow = app;
        break;
      }
    }
    return adsShow;
  }

  /**
   * Uses the same range parsing as isPromotionAppExpire, but on the application's Facebook invite
   * value. Here the current time comes from a calendar in the default locale.
   */
  private boolean isFacebookInviteExpire(Application application) {
    boolean expire = false;
    String strEndDate = null;
    if (!application.getFacebookInvite().isEmpty()) {
      String[] arrExpires = application.getFacebookInvite().split("-");
      if (arrExpires.length > 1) {
        strEndDate = arrExpires[arrExpires.length - 1].trim();
        Calendar calendar = Utils.getCalendarFromString(strEndDate, Locale.ENGLISH);
        Calendar now = new GregorianCalendar();
        expire = now.after(calendar);
      }
    }
    return expire;
  }

  /**
   * Returns the end of the expire range formatted as a long date in the device locale. Returns
   * null when the value is empty or has no '-'.
   */
  public String getPromotionAppExpireDate(Advertisement advertisement) {
    String strEndDate = null;
    if (!advertisement.getExpire().isEmpty()) {
      String[] arrExpires = advertisement.getExpire().split("-");
      if (arrExpires.length > 1) {
        strEndDate = arrExpires[arrExpires.length - 1].trim();
        Calendar calendar = Utils.getCalendarFromString(strEndDate, Locale.ENGLISH);
        return SimpleDateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(
                calendar.getTime());
      }
    }
    return strEndDate;
  }

  /**
   * Works like getPromotionAppExpireDate but on the Facebook invite value, which is parsed with
   * Locale.US.
   */
  public String getFacebookInviteExpireDate(Application application) {
    String strEndDate = null;
    if (!application.getFacebookInvite().isEmpty()) {
      String[] arrExpires = application.getFacebookInvite().split("-");
      if (arrExpires.length > 1) {
        strEndDate = arrExpires[arrExpires.length - 1].trim();
        Calendar calendar = Utils.getCalendarFromString(strEndDate, Locale.US);
        return SimpleDateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(
                calendar.getTime());
      }
    }
    return strEndDate;
  }

  /**
   * Builds a new list of the ads whose link yields a non-empty package name that is installed.
   * When nothing matches, the result is an empty list, not null.
   */
  public List<Advertisement> getRecommendedAppInstalled(List<Advertisement> advertisements_) {
    List<Advertisement> appInstalled = new ArrayList<>();
    for (Advertisement appAds : advertisements_) {
      String packageName = Utils.getParamFromUrl(appAds.getLink());
      if(!packageName.isEmpty() && Utils.hasAPK(mContext, packageName)) {
        appInstalled.add(appAds);
      }
    }
    return appInstalled;
  }

  public void setDayInterstitialShown(int date) {
    mAdsPreferenceController.setDayInterstitialShown(date);
  }

  public boolean shouldDisplayInterstitialAds() {
    return mAdsPreferenceController.shouldDisplayInterstitialAds();
  }

  public int getAdmobBannerIndex() {
    return mAdsPreferenceController.getAdmobBannerIndex();
  }

  public void setAdmobBannerIndex(int index) {
    mAdsPreferenceController.setAdmobBannerIndex(index);
  }

  public int getAdmobInterstitialIndex() {
    return mAdsPreferenceController.getAdmobInterstitialIndex();
  }

  public void setAdmobInterstitialIndex(int index) {
    mAdsPreferenceController.setAdmobInterstitialIndex(index);
  }

  public boolean isFacebookInvite() {
    return mAdsPreferenceController.isFacebookInvite();
  }

  public void setFacebookInvite(boolean facebook) {
    mAdsPreferenceController.setFacebookInvite(facebook);
  }

  public boolean isPromoCodeActivated() {
    return mAdsPreferenceController.isPromoCode();
  }

  /**
   * Only a Google Play build checks for the license app, because APPSTORE is a mutable static that
   * selects the store. Every other store returns false.
   */
  public boolean isLicenseAppInstalled() {
    boolean installed = false;
    if (Constant.APPSTORE_GOOGLE == Constant.APPSTORE) {
      installed = Utils.isAppInstalled(mApplication.getLicensePackage(), mContext);
      //check play license
      if(installed && !mAdsPreferenceController.getLVLStatus(true)) {
        installed = false;
        Constant.logE("No License at Play store");
      }
    }
    return installed;
  }

  /**
   * Returns true only when three things hold. The promo window, given as exactly two dates joined
   * by '-', must contain the current Europe/Paris time with both ends exclusive, and the app of
   * the day must be installed.
   */
  public boolean isPromoCodeAvailable(Context context) {
    boolean isAvailable = false;
    TimeZone tz = TimeZone.getTimeZone("Europe/Paris");
    Calendar now = Calendar.getInstance(tz);

    if (mApplication.getStartEndPromoCode() != null && !mApplication.getStartEndPromoCode().isEmpty()) {
      String[] dateSeparated = mApplication.getStartEndPromoCode().split("-");
      if (dateSeparated.length == 2) {
        // date coming from server
        Calendar start = Utils.getCalendarFromString(dateSeparated[0].trim(), null);
        Calendar end = Utils.getCalendarFromString(dateSeparated[1].trim(), null);
        if (now.after(start) && now.before(end)) {
          if (Utils.isAppOfTheDayInstalled(context)) {
            isAvailable = true;
          }
        }
      }
    }
    return isAvailable;
  }

  public int getBannerIDsSize() {
    return mBannerCodes != null ? mBannerCodes.size() : 0;
  }

  public int getInterstitialIDsSize() {
    return mInterstitialCodes != null ? mInterstitialCodes.size() : 0;
  }

  /**
   * Keeps the codes flagged as banners, in server order. getInterstitialIDs keeps the rest, so
   * each code lands in exactly one of the two lists.
   */
  private List<Code> getBannerIDs(Admob admob) {
    // The shared empty list is returned only on the early exit below, so add is never called on
    // it.
    List<Code> bannerIDs = admob != null && admob.getCodes() != null ? new ArrayList<Code>()
            : Collections.<Code>emptyList();
    if (admob == null || admob.getCodes() == null) return bannerIDs;
    for (Code code : admob.getCodes()) {
      if (code.isBanner()) bannerIDs.add(code);
    }
    return bannerIDs;
  }

  private List<Code> getInterstitialIDs(Admob admob) {
    List<Code> values = admob != null && admob.getCodes() != null ? new ArrayList<Code>()
            : Collections.<Code>emptyList();
    if (admob == null || admob.getCodes() == null) return values;
    for (Code code : admob.getCodes()) {
      if (!code.isBanner()) values.add(code);
    }
    return values;
  }

  /**
   * Returns the banner unit id at index, or an empty string for a null list, a negative index or
   * an index past the end. For example, index 2 on a two-item list gives an empty string.
   */
  public String getBannerIdByIndex(int index) {
    String id = "";
    if (mBannerCodes != null && mBannerCodes.size() > 0 && index >= 0 && index < mBannerCodes.size()) {
      Code code = mBannerCodes.get(index);
      id = code.getAdcode();
    }
    return id;
  }

  public String getInterstitialIdByIndex(int index) {
    String id = "";
    if (mInterstitialCodes != null && mInterstitialCodes.size() > 0 && index >= 0 && index < mInterstitialCodes.size()) {
      Code code = mInterstitialCodes.get(index);
      id = code.getAdcode();
    }
    return id;
  }

  /**
   * Asks for non-personalized ads, by adding the npa=1 extra for the AdMob adapter, when the
   * stored consent status is NON_PERSONALIZED. Any other status gives a plain request.
   */
  public static AdRequest getAdRequest(Context context) {
    AdRequest.Builder builder = new AdRequest.Builder();

    ConsentStatus consentStatus = ConsentInformation.getInstance(context).getConsentStatus();
    if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
      Bundle extras = new Bundle();
      extras.putString("npa", "1");
      builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }

    return builder.build();
  }

  /**
   * Callbacks that controlHideAdView calls directly on its own thread when installed promoted apps
   * are found.
   */
  public interface PromotionAdsListener {
    void onPromotionAppInstalled(List<Advertisement> promotedApps);

    void onPromotionAppExpire(Advertisement promotedApp);
  }
}
