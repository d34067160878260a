/*
 * Opens the detail screen for an AppInfo. On API 16 and up it animates imageView as a shared
 * element named "robot", and that name must match the transition name of the receiving view.
 */
package com.belsania.kh.taskmanager.util;

import android.os.Build;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.belsania.kh.taskmanager.intent.AppDetailIntent;
import com.belsania.kh.taskmanager.model.entries.AppInfo;

public class IntentUtil {

    public static void openDetailScreen(FragmentActivity activity, AppInfo item, View imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startActivity(
                    new AppDetailIntent(activity, item),
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "robot").toBundle()
            );
        } else {
            // Older versions start the same intent without transition options.
            activity.startActivity(new AppDetailIntent(activity, item));
        }
    }

}
