/*
 * Shows a web page from a link inside a dialog with one OK button. Pressing OK calls onTermAgree
 * on the listener, if one is set, and then closes the dialog. The link lives in the fragment
 * arguments, but the listener is only a field set through setDismissListener. A fragment rebuilt
 * by the system therefore has no listener, and OK just closes it. Closing with back or an outside
 * tap does not call the listener.
 */
package com.zallalix.appcontroller.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.avrilapp.appskiller.R;
import com.zallalix.appcontroller.listener.ACListener;

public class TermOfServiceDialog extends DialogFragment {

    private static final String TAG = TermOfServiceDialog.class.getSimpleName();
    private static final String ARG_LINK = "link";

    private FragmentActivity mActivity;
    private String mLink;
    private ACListener mACListener;

    /**
     * The link goes into the argument Bundle so a rebuilt fragment can load it again.
     */
    public static TermOfServiceDialog newInstance(String link) {
        TermOfServiceDialog termOfServiceDialog = new TermOfServiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_LINK, link);
        termOfServiceDialog.setArguments(bundle);
        return termOfServiceDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mLink = getArguments().getString(ARG_LINK);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
        // The root of the ac_view_term layout must be a WebView, or this cast throws
        // ClassCastException.
        WebView webView = (WebView) View.inflate(mActivity, R.layout.ac_view_term, null);
        // Loading starts as soon as the dialog is built, before it is shown.
        webView.loadUrl(mLink);
        builder.setView(webView);
        builder.setPositiveButton(R.string.default_label_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is optional, so OK still closes the dialog when none is set.
                if (mACListener != null) mACListener.onTermAgree();
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Despite the name, the listener is called only from the OK button, not on every dismiss.
     */
    public void setDismissListener(ACListener acListener) {
        this.mACListener = acListener;
    }

    /**
     * Shows the dialog under a fixed tag taken from the class name.
     */
    public void show(FragmentManager fm) {
        show(fm, TAG);
    }
}
