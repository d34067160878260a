/*
 * Receives a broadcast and, for a non-null intent, reads the changed component name list extra and
 * the package name from the data URI's scheme-specific part.
 */
package com.belsania.kh.taskmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String components = intent.getStringExtra(Intent.EXTRA_CHANGED_COMPONENT_NAME_LIST);
            Uri location = intent.getData();
            String packageName = location.getEncodedSchemeSpecificPart();
        }
    }
}
