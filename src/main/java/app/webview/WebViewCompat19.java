/*
 * For API 19, attachment comes only from View.isAttachedToWindow, replacing the inherited checks,
 * and new layout params fill the parent in both dimensions.
 */
package app.webview;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(19)
public class WebViewCompat19 extends WebViewCompat18 {
    @Override
    public final boolean isWindowAttached(View view) {
        return view.isAttachedToWindow();
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
