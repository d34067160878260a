/*
 * For API 21, adds null-safe CookieManager access, creation of fv resource loaders,
 * WebResourceResponse objects carrying status and headers, and the Material alert dialog theme.
 */
package app.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.google.android.gms.internal.ads.e23;
import com.google.android.gms.internal.ads.fv;
import com.google.android.gms.internal.ads.gu;
import com.google.android.gms.internal.ads.xo;
import com.google.android.gms.internal.ads.zt;

import java.io.InputStream;
import java.util.Map;

@TargetApi(21)
public class WebViewCompat21 extends WebViewCompat19 {
    @Override
    public final CookieManager getCookieManager(Context context) {
        if (PlatformUtil.isCookieManagerUnavailable()) {
            // Callers must handle null both here and when getInstance fails.
            return null;
        }
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            xo.d("Failed to obtain CookieManager.", th);
            services.ErrorReporter.getExceptionReporter().report(th, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }

    @Override
    public final gu createResourceLoader(zt host, e23 source, boolean flag) {
        return new fv(host, source, flag);
    }

    @Override
    public final WebResourceResponse createResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data) {
        // This constructor is API 21+. The platform rejects status codes outside 100 to 599 and a
        // null or empty reason phrase with IllegalArgumentException.
        return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data);
    }

    @Override
    public final int getAlertDialogTheme() {
        // The Material theme exists only from API 21.
        return android.R.style.Theme_Material_Dialog_Alert;
    }
}
