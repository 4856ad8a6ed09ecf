package unnamed;

import android.text.TextUtils;

/**
 * Reads Android system properties (ro.*, persist.*, ...).
 */
public final class SystemPropertyUtils {

    private SystemPropertyUtils() {
    }

    /** The property's value, or defValue when it is unset or cannot be read. */
    public static String get(String key, String defValue) {
        String value = DeviceUtils.systemProperty(key);
        return TextUtils.isEmpty(value) ? defValue : value;
    }
}
