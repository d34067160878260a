// Stand-in: the Google Mobile Ads banner view under the app's spelling ads.AdView.
package ads;

import android.content.Context;

public class AdView extends com.google.android.gms.ads.AdView {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        super.setAdSize((com.google.android.gms.ads.AdSize) adSize);
    }
}
