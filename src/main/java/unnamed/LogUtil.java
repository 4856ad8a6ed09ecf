/*
 * Static wrappers around android.util.Log: d and logDebug write debug lines, logInfo info,
 * logMessage warnings, and logException and logFailure errors with the throwable's stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * Log helper of the account SDK code.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logMessage(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void logException(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }

    public static void logFailure(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
