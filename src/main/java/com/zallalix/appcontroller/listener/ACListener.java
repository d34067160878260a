/*
 * Callbacks for user-control data, a loaded primary promotion view, and agreeing to or cancelling
 * terms.
 */
package com.zallalix.appcontroller.listener;

import android.view.View;

import com.zallalix.appcontroller.model.UserControl;

public interface ACListener {
    void onUserControl(UserControl userControl);

    void onPrimaryPromotionLoaded(View promotionView);

    void onTermAgree();

    void onTermCancel();
}
