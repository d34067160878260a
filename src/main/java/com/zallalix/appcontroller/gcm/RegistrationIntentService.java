/*
 * Runs as a background IntentService that, when the network is up, reads the current Firebase
 * instance ID token and compares it with the one in TokenStore. A different token is passed to
 * sendRegistrationToServer. With no network, or on any exception, the stored token is reset to an
 * empty string.
 */
package com.zallalix.appcontroller.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zallalix.appcontroller.model.Notification;

import common.Logger;
import common.RegistrationHelper;

import network.ApiClient;

import storage.TokenStore;

import app.util2.AppHelper;

public class RegistrationIntentService extends IntentService {

    private TokenStore tokenStore;
    private Notification notification;
    private ApiClient serverClient;

    public RegistrationIntentService() {
        super("RegIntentService");
        // The ApiClient instance is fetched once per service object, in the constructor.
        serverClient = ApiClient.getInstance();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        tokenStore = TokenStore.getInstance(this);
        try {
            if (AppHelper.isNetworkAvailable(this)) {
                String token = FirebaseInstanceId.getInstance().n();
                Logger.debug("GCM Registration Token: " + token);

                // equalsIgnoreCase treats tokens that differ only in letter case as equal, so such
                // a token is not sent again.
                if (!tokenStore.getToken().equalsIgnoreCase(token)) {
                    sendRegistrationToServer(token);
                }
            } else {
                tokenStore.setToken("");
                Logger.error("[RegistrationService] isNetworkConnected false");
            }
        } catch (Exception e) {
            Logger.error("Failed to complete token refresh");
            tokenStore.setToken("");
        }
    }

    private void sendRegistrationToServer(String token) {
        notification = new Notification();
        RegistrationHelper.init();
        // Always ends in a NullPointerException, handled by the catch block in onHandleIntent.
        throw null;
    }
}
