// Stand-in: the Google Mobile Ads request under the app's spelling h2.f_2 (builder a_2, c = build).
package h2;

import com.google.android.gms.ads.AdRequest;

public class f_2 extends AdRequest {

    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
