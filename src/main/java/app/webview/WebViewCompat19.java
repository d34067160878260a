package app.webview;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

/**
 * API 19 layer using the platform attachment check and match-parent layout params.
 */
@TargetApi(19)
public class WebViewCompat19 extends WebViewCompat18 {
    @Override
    public final boolean isWindowAttached(View view) {
        return view.isAttachedToWindow();
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        // -1 is MATCH_PARENT for both width and height.
        return new ViewGroup.LayoutParams(-1, -1);
    }
}
