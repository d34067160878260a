/*
 * Overrides WebViewCompat for API 18. A view counts as attached if the parent check passes or it
 * has a window id. Available storage is reported in kilobytes, gated by a flag, and the version is
 * 14.
 */
package app.webview;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.w73;

@TargetApi(18)
public class WebViewCompat18 extends WebViewCompat {
    @Override
    public boolean isWindowAttached(View view) {
        return super.isWindowAttached(view) || view.getWindowId() != null;
    }

    @Override
    public final long getAvailableStorageKb() {
        e3_2<Boolean> storageFlag = m3_2.R1;
        if (!w73.e().b(storageFlag).booleanValue()) {
            // -1 tells callers the measurement is turned off.
            return -1;
        }
        // Integer division truncates, so 1536 free bytes gives 1.
        return new StatFs(Environment.getDataDirectory().getAbsolutePath()).getAvailableBytes() / 1024L;
    }

    @Override
    public final int getVersion() {
        return 14;
    }
}
