/*
 * Shows a titled message dialog with a Cancel button, plus an Open button only when a link was
 * supplied. The message and link travel through the fragment arguments, so they survive
 * recreation, and onCreate copies them into fields for onCreateDialog.
 */
package com.zallalix.appcontroller.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;

import com.zallalix.appcontroller.Constant;
import com.avrilapp.appskiller.R;

public class NotificationMessageDialog extends DialogFragment {

    private static final String TAG = NotificationMessageDialog.class.getSimpleName();
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_LINK = "link";
    private String mMessage;
    private String mLink;

    /**
     * Both values go into the argument Bundle so a rebuilt fragment still has them.
     */
    public static NotificationMessageDialog newInstance(String message, String link) {
        NotificationMessageDialog notificationMessageDailog = new NotificationMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE, message);
        bundle.putString(ARG_LINK, link);
        notificationMessageDailog.setArguments(bundle);
        return notificationMessageDailog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessage = getArguments().getString(ARG_MESSAGE);
        mLink = getArguments().getString(ARG_LINK);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.dialog);
        dialog.setTitle(R.string.ac_new_message);
        dialog.setMessage(mMessage);
        // TextUtils.isEmpty is true for both null and "", so in either case only the Cancel button
        // appears.
        if (!TextUtils.isEmpty(mLink)) {
            dialog.setPositiveButton(R.string.default_label_open, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The fragment's own startActivity launches the viewer; if no app can handle
                    // the link, the error is logged and the dialog still closes, since AlertDialog
                    // buttons dismiss after their click.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(mLink));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Constant.logE("Error! Link cannot open.");
                    }
                }
            });
        }
        dialog.setNegativeButton(R.string.default_label_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return dialog.create();
    }

    /**
     * Shows the dialog under a fixed tag taken from the class name.
     */
    public void show(FragmentManager fm) {
        show(fm, TAG);
    }
}
