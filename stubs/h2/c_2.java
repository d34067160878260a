// Stand-in: the Google Mobile Ads listener under the app's spelling h2.c_2
// (m = onAdFailedToLoad with an m_2, q = onAdLoaded).
package h2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class c_2 extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        m(new m_2(error.getCode(), error.getMessage()));
    }

    @Override
    public void onAdLoaded() {
        q();
    }

    public void m(m_2 error) {
    }

    public void q() {
    }
}
