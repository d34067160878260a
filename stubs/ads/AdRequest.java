// Stand-in: the Google Mobile Ads request under the app's spelling ads.AdRequest.
package ads;

public class AdRequest extends com.google.android.gms.ads.AdRequest {

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
