/*
 * Applies a fixed WebView setup to the given WebSettings, using the context for file paths: app
 * cache, database and DOM storage, gesture zoom without on-screen controls, and an optional text
 * zoom. It returns TRUE when done.
 */
package app.webview;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.w73;

import java.util.concurrent.Callable;

final class WebSettingsConfigurer implements Callable {
    private final Context context;
    private final WebSettings settings;

    @Override
    public final Object call() {
        Context localContext = context;
        WebSettings localSettings = settings;
        // App cache is set up only when the context reports a cache directory.
        if (localContext.getCacheDir() != null) {
            localSettings.setAppCachePath(localContext.getCacheDir().getAbsolutePath());
            localSettings.setAppCacheMaxSize(0L);
            localSettings.setAppCacheEnabled(true);
        }
        localSettings.setDatabasePath(
                localContext.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
        localSettings.setDatabaseEnabled(true);
        localSettings.setDomStorageEnabled(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        localSettings.setDisplayZoomControls(false);
        localSettings.setBuiltInZoomControls(true);
        localSettings.setSupportZoom(true);
        e3_2<Boolean> textZoom = m3_2.w0;
        // Text zoom is forced to 100 percent only when this flag is true. Otherwise the current
        // value is kept.
        if (w73.e().b(textZoom).booleanValue()) {
            localSettings.setTextZoom(100);
        }
        localSettings.setAllowContentAccess(false);
        // The only result is TRUE, and any failure surfaces as an exception from call.
        return Boolean.TRUE;
    }

    WebSettingsConfigurer(Context context, WebSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
