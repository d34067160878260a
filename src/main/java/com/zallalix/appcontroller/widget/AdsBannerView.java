/*
 * Hosts an AdMob banner whose ad unit and visibility come from the UserControl stored in
 * PreferenceController. refresh builds a new AdView and starts a load. The ad listener then either
 * shows the view through the consent check in show, or hides it and schedules a retry on a
 * Handler. onResume, onPause and onDestroy pass the host's lifecycle to the ad view and clear
 * pending retries. When the user control is absent or disables AdMob, the view stays gone and no
 * ad is requested.
 */
package com.zallalix.appcontroller.widget;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zallalix.appcontroller.AdsController;
import com.zallalix.appcontroller.Constant;
import com.zallalix.appcontroller.model.UserControl;
import com.zallalix.appcontroller.preference.PreferenceController;

public class AdsBannerView extends RelativeLayout {
    /**
     * Delay in milliseconds between a failed load and the next attempt: 4000 ms is 4 s.
     */
    private static final int ATTEMP_DURATION = 4000;
    private Callback mCallback;
    private Handler mHandler;
    private AdView mAdView;
    /**
     * Counts failures over the lifetime of this view; nothing here resets it, not even a
     * successful load.
     */
    private int mFailToAttempt;
    private UserControl mUserControl;
    private PreferenceController mPreferenceController;

    public interface Callback {
        void onAdsLoaded();

        void onAdsClick();
    }

    public AdsBannerView(Context context) {
        super(context);
        init(context);
    }

    public AdsBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AdsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void addCallback(Callback callback) {
        mCallback = callback;
    }

    private void init(Context context) {
        mPreferenceController = PreferenceController.getInstance(context);
        // Every constructor ends here, so the view requests a smart banner as soon as it is
        // created.
        refresh(context, AdSize.SMART_BANNER);
    }

    public void setAdSize(AdSize adSize) {
        // Rebuilds only when an ad view exists, so this has no effect when AdMob is disabled.
        if (mAdView != null) {
            refresh(getContext(), adSize);
        }
    }

    @Nullable
    public String getAdUnitId() {
        if (mAdView != null) {
            return mAdView.getAdUnitId();
        } else {
            return null;
        }
    }

    /**
     * Rebuilds the ad view from the latest user control; calling it again destroys and replaces
     * the old ad view.
     */
    public void refresh(Context context, AdSize adSize) {
        mUserControl = mPreferenceController.getUserControl();
        mHandler = new Handler();
        if (mUserControl != null && mUserControl.isShowAdMob()) {
            if (mAdView != null) {
                mAdView.destroy();
            }
            mAdView = new AdView(context);
            mAdView.setAdUnitId(mUserControl.getAdsId());
            mAdView.setAdSize(adSize);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (mCallback != null) {
                        mCallback.onAdsLoaded();
                    }
                    onReceiveAd();
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    onFailedToReceiveAd(errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    if (mCallback != null) {
                        mCallback.onAdsClick();
                    }
                }
            });
            // Existing children are removed before the new view is added, so a repeated refresh
            // leaves only one banner.
            removeAllViews();
            addView(mAdView);
            refreshAdView();
        } else {
            setVisibility(GONE);
        }
    }

    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    private void refreshAdView() {
        try {
            // loadAd throws IllegalStateException when the size or unit id is missing; that
            // exception is logged here instead of crashing the app.
            mAdView.loadAd(AdsController.getAdRequest(getContext()));
        } catch (IllegalStateException e) {
            Constant.logE("The ad size and ad unit ID must be set before loadAd is called.");
        }
    }

    public void onReceiveAd() {
        if (mHandler != null) {
            // A successful load cancels any pending retry before the view is shown.
            mHandler.removeCallbacksAndMessages(null);
        }
        show();
    }

    public void onFailedToReceiveAd(final int errorCode) {
        mFailToAttempt++;
        // The view is hidden at once, so a failed banner takes no space while it waits.
        setVisibility(GONE);
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: with a limit of 3, failures 1 to 3 each retry after 4 s, and the
                    // fourth failure only leaves the view hidden.
                    if (mFailToAttempt <= Constant.ADMOB_FAILED_TO_ATTEMP) {
                        Constant.logE("AdsBannerView - onFailedToReceiveAd " + mFailToAttempt + ", errorCode: " + errorCode);
                        refreshAdView();
                    } else {
                        mHandler.removeCallbacks(null);
                    }
                }
            }, ATTEMP_DURATION);
        }
    }

    /**
     * Starts a new load if an ad view exists and shows the current view straight away, without
     * waiting for that load to finish.
     */
    public void refreshAndShow() {
        if (mAdView != null) {
            refreshAdView();
        }
        show();
    }

    public void show() {
        // Nothing changes when AdMob is disabled, so the GONE state set in refresh is not undone
        // here.
        if (mUserControl != null && mUserControl.isShowAdMob()) {
            ConsentStatus consentStatus = ConsentInformation.getInstance(getContext()).getConsentStatus();
            // Inside the EEA or at an unknown location, the banner is shown only once consent is
            // personalized or non-personalized; outside it, the banner is always shown.
            if (ConsentInformation.getInstance(getContext())
                    .isRequestLocationInEeaOrUnknown()) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        setVisibility(VISIBLE);
                        break;
                    case NON_PERSONALIZED:
                        setVisibility(VISIBLE);
                        break;
                    case UNKNOWN:
                        setVisibility(GONE);
                        break;
                }
            } else {
                setVisibility(VISIBLE);
            }
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
