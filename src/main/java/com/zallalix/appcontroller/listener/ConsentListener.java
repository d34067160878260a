/*
 * Receives consent outcomes: subclasses must handle personalized, non-personalized and unknown
 * results, while the other callbacks do nothing unless overridden.
 */
package com.zallalix.appcontroller.listener;

/**
 * Consent Request Listener
 */

public abstract class ConsentListener {
    public abstract void onConsentPersonalized();

    public abstract void onConsentNonPersonalized();

    public abstract void onUnknown();

    public void onNonInEeaOrUnknown() {

    }

    public void onCheckFailed(String reason) {

    }

    public void onConsentFormLoaded() {

    }

    public void onUserPrefersAdFree(String licenseCode) {

    }
}
