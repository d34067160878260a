package com.belsania.kh.taskmanager.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.AnalyticsHelper;
import popups.AdFragment;

/**
 * Dialog-styled activity that hosts the quick boost ad fragment.
 */
public class BoostDialogOverlayActivity extends AppCompatActivity implements AdFragment.BoostDialogListener {

    @Override
    public void onBoostFinished() {
        finishBoost();
    }

    @Override
    public void onBoostCancelled() {
        finishBoost();
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing the activity.
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AnalyticsHelper.initialize(this);
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
        try {
            AdFragment adFragment = new AdFragment();
            // This anonymous listener, not the activity, gets the dialog callbacks, and its cancel
            // does nothing, so cancel does not finish the activity.
            adFragment.show(getSupportFragmentManager(),
                    new AdFragment.BoostDialogListener() {
                        @Override
                        public void onBoostFinished() {
                            finishBoost();
                        }

                        @Override
                        public void onBoostCancelled() {

                        }
                    });
            // Notifies local receivers that the quick boost screen is showing; it is paired with
            // the close broadcast in finishBoost.
            LocalBroadcastManager.getInstance(BoostDialogOverlayActivity.this)
                    .d(new Intent("ACTION_QUIC_BOOST_NOTIFICATION_SHOW"));
            AnalyticsHelper.logEvent("QUICK_BOOST_SCREEN");
        } catch (Exception e) {
            e.printStackTrace();
            // If the dialog cannot be shown, the screen closes instead of staying empty.
            finishBoost();
        }
    }

    /**
     * Sends the close broadcast before finishing, so listeners pair it with the earlier show
     * broadcast.
     */
    private void finishBoost() {
        LocalBroadcastManager.getInstance(BoostDialogOverlayActivity.this)
                .d(new Intent("ACTION_QUIC_BOOST_NOTIFICATION_CLOSE"));
        finish();
    }

}
