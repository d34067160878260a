// Stand-in: the Google Mobile Ads load error under the app's spelling ads.LoadAdError.
package ads;

public class LoadAdError extends com.google.android.gms.ads.LoadAdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
