// Stand-in: the Google Mobile Ads load error under the app's spelling h2.m_2.
package h2;

import com.google.android.gms.ads.LoadAdError;

public class m_2 extends LoadAdError {
    public m_2(int code, String message) {
        super(code, message);
    }
}
