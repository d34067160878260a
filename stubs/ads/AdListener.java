// Stand-in: the Google Mobile Ads listener under the app's spelling ads.AdListener, whose failure
// callback takes an ads.LoadAdError.
package ads;

public abstract class AdListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        onAdFailedToLoad(new LoadAdError(error.getCode(), error.getMessage()));
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
