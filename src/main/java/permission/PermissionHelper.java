/*
 * Wraps the support-library permission calls. hasPermissions checks each name in turn.
 * requestPermissions either answers at once or stores a single pending callback and starts the
 * system request. handlePermissionResult hands the outcome to that callback once. Only one request
 * can be pending, so a second request made before the result replaces the first callback.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions over the platform calls. A request's result reaches its callback through
 * handlePermissionResult, which the activity calls from onRequestPermissionsResult.
 */
public class PermissionHelper {
    private static final int REQUEST_CODE = 101;
    private static PermissionCallback pendingCallback;

    /**
     * An empty list counts as granted, because the loop never finds a failure.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Answers at once when all are already granted; otherwise asks the user.
     */
    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onGranted();
            return;
        }
        // Stored before the system dialog opens, because the answer arrives later through the
        // activity's onRequestPermissionsResult.
        pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        PermissionCallback callback = pendingCallback;
        // Cleared before the call back, so a repeated result is ignored and the callback may start
        // a new request.
        pendingCallback = null;
        // An empty result array, which the platform gives when the request is cancelled, counts as
        // denied; for results [GRANTED, DENIED] the loop ends with false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
