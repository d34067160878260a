// Stand-in: the Google Mobile Ads banner size under the app's spelling h2.g_2 (every one is a
// com.google.android.gms.ads.AdSize).
package h2;

import com.google.android.gms.ads.AdSize;

public interface g_2 {
    g_2 o = AdSize.BANNER;
}
