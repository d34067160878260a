package com.zallalix.appcontroller.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsBannerViewTest {

    @Test
    public void refreshAndShowWithoutAStoredUserControlKeepsTheBannerHidden() {
        // Nothing has stored a user control, so the banner builds no ad view.
        AdsBannerView banner = new AdsBannerView(RuntimeEnvironment.getApplication());

        banner.refreshAndShow();

        // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
        assertEquals(View.GONE, banner.getVisibility());
    }
}
