package listener;

import android.view.View;

import com.zallalix.appcontroller.listener.ACListener;
import com.zallalix.appcontroller.model.UserControl;

/**
 * Told when a dialog is closed; as an ACListener it hears the terms dialog's agree or cancel.
 */
public interface DismissListener extends ACListener {
    void onDismiss();

    /**
     * Agree and cancel both count as a dismissal, so implementers only write onDismiss.
     */
    @Override
    default void onTermAgree() {
        onDismiss();
    }

    @Override
    default void onTermCancel() {
        onDismiss();
    }

    /**
     * Ignored; only dismissals matter here.
     */
    @Override
    default void onUserControl(UserControl userControl) {
    }

    @Override
    default void onPrimaryPromotionLoaded(View promotionView) {
    }
}
