/*
 * Receives a broadcast, writes the current time to the debug log and, when a network is available,
 * starts a background task. That task fetches this app's configuration from the server, using the
 * stored app id and the language id from the resources. When the fetch finishes, the task drops
 * advertisements whose promoted app is already installed or has expired. It then writes the rest
 * of the response as JSON into the preferences, so the next read of the configuration sees the
 * refreshed data.
 */
package com.zallalix.appcontroller.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.zallalix.appcontroller.Constant;
import com.zallalix.appcontroller.api.AppControllerService;
import com.zallalix.appcontroller.model.Advertisement;
import com.zallalix.appcontroller.model.Response;
import com.zallalix.appcontroller.preference.PreferenceController;
import com.zallalix.appcontroller.util.Utils;

import java.util.Calendar;
import java.util.List;

import retrofit.RetrofitError;

public class UpdateReceiver extends BroadcastReceiver {
    /**
     * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    public final static long DAILY_UPDATE = 1000 * 60 * 60 * 24;

    private AppControllerService mAppControllerService;
    private PreferenceController mPreferenceController;
    private Context mContext;
    private PendingIntent pendingIntent;
    private int language;

    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar c = Calendar.getInstance();
        String timein = c.getTime().toString();

        Constant.logD("[UpdateReceiver|DAILY_UPDATE] " + timein);

        // These fields are filled on every broadcast before LoadData starts, because the task
        // reads the service, preferences, context and language from the receiver rather than
        // taking them as parameters.
        mContext = context;
        mAppControllerService = AppControllerService.getInstance();
        mPreferenceController = PreferenceController.getInstance(context);

        language = Utils.getLanguageId(context);

        // Without an active network the fetch is skipped and the stored configuration stays as it
        // is.
        if (Utils.isNetworkConnected(context)) {
            new LoadData().execute();
        }
    }

    /** Loads the app configuration from the server and stores it in the preferences. */
    class LoadData extends AsyncTask<Void, Void, Void> {
        private Response mResponse;

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // Any RetrofitError leaves mResponse null, which makes onPostExecute keep the
                // stored configuration unchanged.
                mResponse = mAppControllerService.getAppController().getAppById(
                        mPreferenceController.getAppId(), language);
            } catch (RetrofitError error) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after doInBackground. The filtered list replaces the one in
            // the response body before it is serialised, so the stored JSON never contains the
            // excluded advertisements.
            if (mResponse != null && !mResponse.toJson().isEmpty()) {
                List<Advertisement> advertisements = Utils.getExcludeAdvertisementIfExistAndNotExpire(mContext,
                        mResponse.getResponseBody().getAdvertisements());
                mResponse.getResponseBody().setAdvertisements(advertisements);
                mPreferenceController.setConfigurationData(mResponse.toJson());
            }
        }
    }
}
