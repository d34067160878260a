package ads;

/**
 * A screen part whose banner its host can ask to load again.
 */
public interface AdsRefreshable {
    /**
     * Called by the host when this part should request its banner again.
     */
    void refreshAds();
}
