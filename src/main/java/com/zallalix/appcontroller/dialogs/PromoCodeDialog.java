/*
 * Asks the user for a promo code and compares it, ignoring case, with the code passed to
 * newInstance. On a match, a confirmation that cannot be cancelled is shown. Its OK button stores
 * the promo flag, rebuilds the configuration from the stored JSON, works out the ad activation
 * through AdsController, saves it as a UserControl and restarts the app. On a mismatch, a
 * rejection message is shown. Empty input just closes the dialog.
 */
package com.zallalix.appcontroller.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.zallalix.appcontroller.AdsController;
import com.zallalix.appcontroller.R;
import com.zallalix.appcontroller.api.AppControllerService;
import com.zallalix.appcontroller.model.Response;
import com.zallalix.appcontroller.model.UserControl;
import com.zallalix.appcontroller.preference.AdsPreferenceController;
import com.zallalix.appcontroller.preference.PreferenceController;
import com.zallalix.appcontroller.util.Utils;

public class PromoCodeDialog extends DialogFragment {

    private static final String TAG = PromoCodeDialog.class.getSimpleName();
    private static final String ARG_CODE = "code";
    private FragmentActivity mActivity;
    private PreferenceController mPreferenceController;
    private String mPromoCode;

    /**
     * The expected code is kept in the arguments so it survives fragment recreation.
     */
    public static PromoCodeDialog newInstance(String promoCode) {
        PromoCodeDialog promoCodeDailog = new PromoCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CODE, promoCode);
        promoCodeDailog.setArguments(bundle);
        return promoCodeDailog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mPromoCode = getArguments().getString(ARG_CODE);
        // The preference controller is fetched here because the success path reads the stored
        // configuration from it and writes the user control to it.
        mPreferenceController = PreferenceController.getInstance(getContext());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
        View view = View.inflate(mActivity, R.layout.ac_view_promocode, null);
        final EditText editText = (EditText) view.findViewById(R.id.edt_popup_promocode);
        builder.setView(view);
        builder.setTitle(R.string.ac_promo_code);
        builder.setPositiveButton(R.string.default_label_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Comparison ignores case, so "promo" matches "PROMO". If the expected code is
                // null, equalsIgnoreCase returns false and the mismatch dialog is shown.
                if (!editText.getText().toString().isEmpty()) {
                    if (editText.getText().toString().equalsIgnoreCase(mPromoCode)) {
                        onPromotionCodeOK(mActivity);
                    } else {
                        onPromotionCodeNG(mActivity);
                    }
                } else {
                    dialog.dismiss();
                }
                // This dialog closes in every branch; the result dialogs are separate AlertDialogs
                // on the activity, so they stay visible after it.
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.default_label_cancel, null);
        return builder.create();
    }

    /**
     * The parameter shadows the field of the same name; the click handler below uses the
     * parameter. setCancelable(false) blocks back and outside taps, so the only way out is OK,
     * which ends in a restart.
     */
    private void onPromotionCodeOK(final Activity mActivity) {
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.dialog).
                setPositiveButton(R.string.default_label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The promo flag is saved before parsing, so it stays stored even if the
                        // next step fails.
                        AdsPreferenceController.getInstance(mActivity).savePromoCode(true);
                        // The stored configuration JSON is parsed again; malformed data throws
                        // JsonSyntaxException out of this handler before the user control is saved
                        // or the app restarts.
                        Response response = AppControllerService.getInstance()
                                .getDefaultConfiguration(mPreferenceController.getConfigurationData());
                        AdsController adsController = new AdsController(mActivity, response);
                        int activation = adsController.controlHideAdView();
                        UserControl control = new UserControl();
                        control.init(activation);
                        mPreferenceController.setUserControl(control);
                        // The restart makes the new flag and user control take effect from a fresh
                        // start.
                        Utils.restartApp(mActivity, mActivity.getPackageName());
                    }
                })
                .setMessage(R.string.ac_promo_message_ok)
                .setCancelable(false)
                .create();
        alertDialog.show();
    }

    /**
     * The rejection has only a dismiss button and changes no stored state.
     */
    private void onPromotionCodeNG(Activity mActivity) {
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.dialog)
                .setPositiveButton(R.string.default_label_cancel, null)
                .setMessage(R.string.ac_promo_message_ng)
                .create();
        alertDialog.show();
    }

    /**
     * Shows the dialog under a fixed tag taken from the class name.
     */
    public void show(FragmentManager fm) {
        show(fm, TAG);
    }
}
