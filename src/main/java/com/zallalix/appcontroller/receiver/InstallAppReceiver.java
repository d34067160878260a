/*
 * Handles a broadcast whose data URI names an app. It compares that name with the package names
 * taken from the links of the advertisements held by AppContainer. On the first match, it shows a
 * toast and passes this app's own package name to AppHelper.openApp.
 */
package com.zallalix.appcontroller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zallalix.appcontroller.model.Advertisement;
import com.zallalix.appcontroller.model.Body;

import java.util.List;

import resources.AppStrings;

import container.AppContainer;

import helper.AppHelper;

public class InstallAppReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent){
        // The intent must carry a data URI. The scheme-specific part of that URI is the value
        // compared with the package names below.
        String app = intent.getData().getEncodedSchemeSpecificPart();

        // If AppContainer has no body loaded, there are no advertisements to match, so the
        // receiver does nothing.
        Body body = AppContainer.getInstance(context).getBody();
        if(body == null){
            return;
        }

        List<Advertisement> advertisements = body.getAdvertisements();

        if(advertisements != null && advertisements.size() > 0){
            for(Advertisement advertisement : advertisements){
                String link = advertisement.getLink();
                // Each advertisement link is reduced to a package name by
                // AppHelper.extractPackageName. The comparison ignores case.
                String name = AppHelper.extractPackageName(link);

                if(name.equalsIgnoreCase(app)){
                    Toast.makeText(context, context.getString(AppStrings.APP_INSTALLED_MESSAGE), Toast.LENGTH_LONG).show();
                    AppHelper.openApp(context, context.getPackageName());
                    // The loop stops at the first match, so only one toast is shown even if
                    // several advertisements point to the same package.
                    break;
                }
            }
        }
    }
}
