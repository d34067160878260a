/*
 * Builds a DeviceName from Build.MANUFACTURER and Build.MODEL; the context argument is not used.
 */
package device;

import android.content.Context;
import android.os.Build;

/**
 * Names the device from the platform's Build values.
 */
public class DeviceNameHelper {

    public static DeviceName getDeviceName(Context context) {
        // The constructor takes name before model, and both receive Build.MODEL here, so getName
        // equals the model field.
        return new DeviceName(Build.MANUFACTURER, Build.MODEL, Build.MODEL);
    }

    public static class DeviceName {
        public final String manufacturer;
        public final String model;
        private final String name;

        public DeviceName(String manufacturer, String name, String model) {
            this.manufacturer = manufacturer;
            this.name = name;
            this.model = model;
        }

        public String getName() {
            return name;
        }
    }
}
