// Stand-in for Fabric (not served): no crash or analytics service is reached; it only records that
// it was started with its kits.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static boolean initialized;

    public static void with(Context context, Object... kits) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
