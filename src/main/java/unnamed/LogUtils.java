/*
 * Static wrappers that write info and warning lines through android.util.Log, with a null message
 * logged as the text null.
 */
package unnamed;

import android.util.Log;

/**
 * Tagged logging of the account-SDK helpers (PreferenceStore).
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
