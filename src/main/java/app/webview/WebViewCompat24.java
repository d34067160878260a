/*
 * For API 24, decides whether an activity is in multi-window mode. Two flags pick between always
 * false, the platform answer, or a comparison between the full display metrics and the
 * configuration's screen size plus the status bar.
 */
package app.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.po;
import com.google.android.gms.internal.ads.w73;

@TargetApi(24)
public class WebViewCompat24 extends WebViewCompat21 {
    /**
     * True when value and target differ by at most tolerance; isWithin(100, 104, 4) is true.
     */
    static boolean isWithin(int value, int target, int tolerance) {
        return Math.abs(value - target) <= tolerance;
    }

    @Override
    public final boolean isInMultiWindowMode(Activity activity, Configuration configuration) {
        e3_2<Boolean> multiWindowFlag = m3_2.W2;
        if (!w73.e().b(multiWindowFlag).booleanValue()) {
            // With the feature flag off, the activity is never reported as multi-window.
            return false;
        }
        e3_2<Boolean> platformCheckFlag = m3_2.Y2;
        if (w73.e().b(platformCheckFlag).booleanValue()) {
            // This flag defers to the platform's own answer.
            return activity.isInMultiWindowMode();
        }
        w73.a();
        int screenHeight = po.s(activity, configuration.screenHeightDp);
        int screenWidth = po.s(activity, configuration.screenWidthDp);
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        services.ErrorReporter.getDisplayUtil();
        DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(windowManager);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Without a status_bar_height resource, the status bar adds nothing.
        int statusBarHeight = identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
        boolean inMultiWindow = true;
        // Density is rounded half-up after adding 0.5, then scaled: density 2.0 gives round(2.5) =
        // 3, and a setting of 5 gives a 15-pixel tolerance.
        int tolerance = ((int) Math.round(((double) activity.getResources().getDisplayMetrics().density) + 0.5d)) * w73.e().b(m3_2.U2).intValue();
        // The window fills the display when both dimensions match within the tolerance
        if (isWithin(heightPixels, screenHeight + statusBarHeight, tolerance) && isWithin(widthPixels, screenWidth, tolerance)) {
            // With a 1920x1080 display, a 72-pixel status bar and po.s values of 1848 and 1080,
            // both checks pass and the result is false. A height value of 900 misses by 948, so
            // the result stays true.
            inMultiWindow = false;
        }
        return inMultiWindow;
    }
}
