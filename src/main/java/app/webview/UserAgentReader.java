/*
 * Returns a user agent string. It reads "user_agent" from the "admob_user_agent" preferences of
 * the Play Services context if one was given, and otherwise from the local context. If that value
 * is missing or empty, it asks WebSettings for the default and caches it only in local
 * preferences.
 */
package app.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

final class UserAgentReader implements Callable {

    final Context playServicesContext;

    final Context localContext;

    UserAgentReader(SingletonLabel singletonLabel, Context playServicesContext, Context localContext) {
        this.playServicesContext = playServicesContext;
        this.localContext = localContext;
    }

    @Override
    public final Object call() throws Exception {
        SharedPreferences sharedPreferences;
        // Only a user agent read from the local cache is written back
        boolean persist;
        if (this.playServicesContext != null) {
            Logger.debug("Attempting to read user agent from Google Play Services.");
            sharedPreferences = this.playServicesContext.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
            persist = false;
        } else {
            Logger.debug("Attempting to read user agent from local cache.");
            sharedPreferences = this.localContext.getSharedPreferences("admob_user_agent", Context.MODE_PRIVATE);
            persist = true;
        }
        // The "" default makes a missing key and a stored empty string both take the fallback.
        String userAgent = sharedPreferences.getString("user_agent", "");
        if (TextUtils.isEmpty(userAgent)) {
            Logger.debug("Reading user agent from WebSettings");
            // The default is always computed with the local context, even when the Play Services
            // preferences were read.
            userAgent = WebSettings.getDefaultUserAgent(this.localContext);
            if (persist) {
                // apply saves asynchronously, so the value is returned before the write is
                // guaranteed on disk.
                sharedPreferences.edit().putString("user_agent", userAgent).apply();
                Logger.debug("Persisting user agent.");
            }
        }
        return userAgent;
    }
}
