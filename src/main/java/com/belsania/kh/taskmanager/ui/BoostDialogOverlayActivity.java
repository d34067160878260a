/*
 * Brackets the quick boost dialog's lifetime with two local broadcasts: AdLoader.ACTION_SHOW once
 * the dialog has been shown and AdLoader.ACTION_CLOSE just before the activity finishes. The
 * dialog's completed and close callbacks and the setup failure path all end in finishBoost, so
 * each of those exits is announced. Back does not finish the activity; it moves the task to the
 * background and leaves the dialog in place.
 */
package com.belsania.kh.taskmanager.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belsania.kh.taskmanager.ui.fragment.dialog.QuickBoostDialog;
import com.belsania.kh.taskmanager.util.FabribUtil;

import receiver.AdLoader;

/**
 * Dialog-styled activity that hosts the quick boost dialog.
 */
public class BoostDialogOverlayActivity extends AppCompatActivity implements QuickBoostDialog.BoostListener {

    /**
     * Same effect as the anonymous listener's callbacks; these run only if something calls the
     * activity itself as a BoostListener.
     */
    @Override
    public void onBoostCompleted() {
        finishBoost();
    }

    @Override
    public void onClose() {
        finishBoost();
    }

    /**
     * Sends the whole task to the background without finishing, so no ACTION_CLOSE is broadcast
     * and the activity can be resumed as it was.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FabribUtil is initialised before super.onCreate, the same order the other activities
        // use.
        FabribUtil.init(this);
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
        try {
            QuickBoostDialog quickBoostDialog = new QuickBoostDialog();
            // This anonymous listener, not the activity, gets the dialog callbacks; both close the
            // activity with the dialog.
            quickBoostDialog.show(getSupportFragmentManager(),
                    new QuickBoostDialog.BoostListener() {
                        @Override
                        public void onBoostCompleted() {
                            finishBoost();
                        }

                        @Override
                        public void onClose() {
                            finishBoost();
                        }
                    });
            // Sent only after show returns without throwing, so ACTION_SHOW follows a successful
            // show call.
            LocalBroadcastManager.getInstance(BoostDialogOverlayActivity.this)
                    .sendBroadcast(new Intent(AdLoader.ACTION_SHOW));
            FabribUtil.log(FabribUtil.QUICK_BOOST_SCREEN);
        } catch (Exception e) {
            // An exception from creating or showing the dialog, broadcasting or logging ends the
            // activity through finishBoost, which still sends ACTION_CLOSE.
            e.printStackTrace();
            finishBoost();
        }
    }

    /**
     * Broadcasts ACTION_CLOSE through the local manager and then finishes; this is the only place
     * here that sends it.
     */
    private void finishBoost() {
        LocalBroadcastManager.getInstance(BoostDialogOverlayActivity.this)
                .sendBroadcast(new Intent(AdLoader.ACTION_CLOSE));
        finish();
    }

}
