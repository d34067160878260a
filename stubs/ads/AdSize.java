// Stand-in: the Google Mobile Ads banner size under the app's spelling ads.AdSize (every one is a
// com.google.android.gms.ads.AdSize).
package ads;

public interface AdSize {
    AdSize DEFAULT = com.google.android.gms.ads.AdSize.BANNER;
}
