/*
 * Base for screens that builds the ad setup before the framework's onCreate runs. It reads the
 * stored configuration through PreferenceController and builds an AdsController from it. When a
 * UserControl is stored, it initialises that with the controller's hide-ad flag, and then it sets
 * the subclass's layout. Fragments reach these objects, and an adaptive banner size, through the
 * AdConfigProvider getters, which return null until onCreate has run. The action bar's Up item
 * closes the screen.
 */
package base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.zallalix.appcontroller.AdsController;
import com.zallalix.appcontroller.model.UserControl;
import com.zallalix.appcontroller.preference.PreferenceController;

import provider.AdConfigProvider;

/**
 * Screen with the layout named by the subclass, an action bar with Up, and the ad settings built
 * the way the dashboard builds them.
 */
public abstract class BaseActivity extends AppCompatActivity implements AdConfigProvider {

    private AdsController adConfig;
    private UserControl userControl;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceController container = PreferenceController.getInstance(this);
        // Built before super.onCreate, so anything that runs inside super.onCreate, such as
        // restored fragments, already finds the controller through getAdConfig.
        adConfig = new AdsController(this, container.getBody());
        userControl = container.getUserControl();
        // No user control may be stored, in which case getUserControl keeps returning null to
        // callers.
        if (userControl != null) {
            userControl.init(adConfig.controlHideAdView());
        }
        super.onCreate(savedInstanceState);
        // The layout comes from the subclass; SystemInfoActivity, for instance, returns its system
        // info layout here.
        setContentView(getLayoutId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AdsController getAdConfig() {
        return adConfig;
    }

    @Override
    public UserControl getUserControl() {
        return userControl;
    }

    /**
     * An adaptive banner as wide as the screen in dp.
     */
    @Override
    public AdSize getAdSize() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Example: a display 1080 pixels wide at density 2.75 gives 392.7 dp, which the cast
        // truncates to 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
    }
}
