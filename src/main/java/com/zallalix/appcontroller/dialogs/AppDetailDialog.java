/*
 * Shows a dialog that offers an app for installation. It shows a title and subtitle, a description
 * with the app name in bold and an expiry value, and an icon loaded by Picasso. newInstance stores
 * the five strings in the fragment arguments, onCreate copies them into fields, and onCreateDialog
 * builds the view from those fields. The install button opens the link with ACTION_VIEW, and
 * cancel only closes the dialog.
 */
package com.zallalix.appcontroller.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalix.appcontroller.Constant;
import com.zallalix.appcontroller.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class AppDetailDialog extends DialogFragment {

    private static final String TAG = AppDetailDialog.class.getSimpleName();

    /**
     * Keys shared by newInstance, which writes the arguments, and onCreate, which reads them; both
     * must use the same constants.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_EXPIRE = "expire";
    private static final String ARG_SUBTITLE = "subtitle";
    private static final String ARG_ICON_URL = "icon_url";
    private static final String ARG_LINK = "link";

    private LayoutInflater mInflater;
    private FragmentActivity mActivity;
    private String mExpire;
    private String mTitle;
    private String mSubTitle;
    private String mIcon;
    private String mLink;

    /**
     * Values go into the argument Bundle, not into a constructor, because the framework rebuilds
     * fragments with the no-argument constructor and restores only the arguments.
     */
    public static AppDetailDialog newInstance(String expire, String title, String subTitle, String link, String icon) {
        AppDetailDialog appDetailDialog = new AppDetailDialog();
        Bundle args = new Bundle();
        args.putString(ARG_EXPIRE, expire);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SUBTITLE, subTitle);
        args.putString(ARG_LINK, link);
        args.putString(ARG_ICON_URL, icon);
        appDetailDialog.setArguments(args);
        return appDetailDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is captured here because the dialog builder, the inflater, the click
        // handler and Picasso all use it later.
        mActivity = getActivity();
        mInflater = mActivity.getLayoutInflater();
        mExpire = getArguments().getString(ARG_EXPIRE);
        mTitle = getArguments().getString(ARG_TITLE);
        mSubTitle = getArguments().getString(ARG_SUBTITLE);
        mLink = getArguments().getString(ARG_LINK);
        mIcon = getArguments().getString(ARG_ICON_URL);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
        View view = View.inflate(mActivity, R.layout.ac_view_app_detail, null);
        ImageView icon = (ImageView) view.findViewById(R.id.i_dr_2_icon);
        TextView txtDesc = (TextView) view.findViewById(R.id.i_dr_two_line_desc_text);
        TextView txtTitle = (TextView) view.findViewById(R.id.i_dr_two_line_primary_text);
        TextView txtSubTitle = (TextView) view.findViewById(R.id.i_dr_two_line_secondary_text);
        txtSubTitle.setText(mSubTitle);
        txtTitle.setText(mTitle);
        // The bold title fills the first placeholder of the format string and the expiry the
        // second. For title "Foo" and expiry "3", the text gets "<b>Foo</b>" and "3", and
        // Html.fromHtml turns the tags into bold text.
        String desc = String.format(getString(R.string.ac_activation_install_app), "<b>" + mTitle + "</b>", mExpire);
        txtDesc.setText(Html.fromHtml(desc));
        builder.setView(view);
        // No title bar is shown; the inflated layout carries the title and subtitle.
        builder.setTitle(null);
        builder.setPositiveButton(R.string.ac_install, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If no installed app can handle the link, ActivityNotFoundException is swallowed
                // and the dialog still closes on the next step.
                try {
                    Uri uri = Uri.parse(mLink);
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {

                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.default_label_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The icon URL comes from the screen's density name plus the icon value.
        // NetworkPolicy.OFFLINE makes Picasso skip the network and read only its disk cache, so
        // the icon appears only if it was fetched before.
        Picasso.with(mActivity)
                .load(Constant.getIconUrl(Constant.getDensityName(mActivity.getResources().getDisplayMetrics().density), mIcon))
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(icon);

        return builder.create();
    }

    /**
     * Shows the dialog under a fixed tag taken from the class name.
     */
    public void show(FragmentManager manager) {
        show(manager, TAG);
    }
}
