/*
 * Shows a star-rating dialog whose Rate button stays hidden until a rating is set. Ratings up to
 * EMAIL_RATE open an email to the address from the arguments, and higher ratings open the app's
 * store listing through Utils. The RatingBar listener updates the title and subtitle and binds the
 * Rate click to the latest rating. The Cancel and Rate controls are views inside the layout, not
 * dialog buttons.
 */
package com.zallalix.appcontroller.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.avrilapp.appskiller.R;
import com.zallalix.appcontroller.util.Utils;

public class RateReviewDialog extends DialogFragment {

    private static final String TAG = RateReviewDialog.class.getSimpleName();
    private static final String ARG_EMAIL = "email";
    /**
     * Rating threshold: 3.0 goes to email, while 3.5 or more goes to the store listing.
     */
    private static final int EMAIL_RATE = 3;

    private FragmentActivity mActivity;
    private LayoutInflater mInflater;
    private String mEmail;
    private RatingBar mRatingBar;
    private TextView mCancel;
    private TextView mRate;
    private TextView mSubtitle;

    public static RateReviewDialog newInstance(String email) {
        RateReviewDialog rateReviewDialog = new RateReviewDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_EMAIL, email);
        rateReviewDialog.setArguments(bundle);
        return rateReviewDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mInflater = mActivity.getLayoutInflater();
        // A dialog made with no arguments has no address to send the feedback to.
        mEmail = getArguments() != null ? getArguments().getString(ARG_EMAIL) : "";
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
        View view = View.inflate(mActivity, R.layout.ac_view_rate_review, null);
        mSubtitle = (TextView) view.findViewById(R.id.view_rating_dialog_subtitle);
        mCancel = (TextView) view.findViewById(R.id.view_rating_dialog_btn_cancel);
        mRate = (TextView) view.findViewById(R.id.view_rating_dialog_btn_rate);
        mRatingBar = (RatingBar) view.findViewById(R.id.view_rating_dialog_rb);

        // Each rating change shows the Rate button, sets the title and subtitle, and binds the
        // click to the new rating. A rating of 0 skips both branches and leaves the text
        // unchanged, but Rate still appears and, since 0 is at most 3, opens email.
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mRate.setVisibility(View.VISIBLE);
                if (rating > 0 && rating <= EMAIL_RATE) {
                    getDialog().setTitle(R.string.ac_thank_you);
                    mSubtitle.setText(R.string.ac_give_review);
                } else if (rating > EMAIL_RATE) {
                    getDialog().setTitle(R.string.ac_thank_you);
                    mSubtitle.setText(R.string.ac_share_review);
                }
                showButtonPositive(mRatingBar.getRating());
            }
        });

        // Cancel is a plain view in the layout, not a dialog button, so it must call dismiss
        // itself.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Hidden until the first rating change makes it visible.
        mRate.setVisibility(View.GONE);

        // Initial title; the rating listener replaces it through getDialog once the user rates.
        builder.setTitle(R.string.ac_rate_review);
        builder.setView(view);
        return builder.create();
    }

    /**
     * Replaces the Rate listener on each call, so only the latest rating counts; the click does
     * not close the dialog.
     */
    private void showButtonPositive(final float rate) {
        mRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rate <= EMAIL_RATE) {
                    Utils.sendEmail(mActivity, mEmail);
                } else {
                    Utils.intentMarket(mActivity, mActivity.getPackageName());
                }
            }
        });
    }

    /**
     * Shows the dialog under a fixed tag taken from the class name.
     */
    public void show(FragmentManager fm) {
        show(fm, TAG);
    }
}
