// Stand-in: the Google Mobile Ads banner view under the app's spelling h2.i_2
// (a, b, c, d = destroy, loadAd, pause, resume).
package h2;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class i_2 extends AdView {
    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        super.setAdSize((com.google.android.gms.ads.AdSize) adSize);
    }

    public void a() {
        destroy();
    }

    public void b(f_2 adRequest) {
        loadAd(adRequest);
    }

    public void c() {
        pause();
    }

    public void d() {
        resume();
    }
}
