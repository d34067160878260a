package checker;

import android.app.Activity;

import com.belsania.kh.taskmanager.ui.CacheCleanerActivity;

import permission.PermissionCallback;
import permission.PermissionHelper;

/**
 * Checks the permissions the app asks for at run time (storage), and asks for them when they are
 * missing; the answer comes back through the activity's onRequestPermissionsResult.
 */
public class PermissionChecker {

    /**
     * The activity given here is not kept; checkPermissions takes its own.
     */
    public PermissionChecker(Activity activity) {
    }

    /**
     * True when every permission is already granted.
     */
    public boolean checkPermissions(Activity activity) {
        if (PermissionHelper.hasPermissions(activity, CacheCleanerActivity.STORAGE_PERMISSIONS)) {
            return true;
        }
        PermissionHelper.requestPermissions(activity, CacheCleanerActivity.STORAGE_PERMISSIONS, new PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
        // False also while the request dialog is up; call again once the user has answered.
        return false;
    }
}
