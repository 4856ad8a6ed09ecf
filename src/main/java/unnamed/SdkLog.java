package unnamed;

import android.util.Log;

/**
 * Debug log of the vendor SDK code.
 */
public final class SdkLog {
    private SdkLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag == null || tag.isEmpty() ? "SdkLog" : tag, String.valueOf(message));
    }
}
