package provider;

import com.google.android.gms.ads.AdSize;
import com.zallalix.appcontroller.AdsController;
import com.zallalix.appcontroller.model.UserControl;

/**
 * What a screen hands its fragments for the banner: the ad settings, the stored user control and
 * the banner size.
 */
public interface AdConfigProvider {
    AdsController getAdConfig();

    /**
     * May return null when no user control is stored.
     */
    UserControl getUserControl();

    AdSize getAdSize();
}
