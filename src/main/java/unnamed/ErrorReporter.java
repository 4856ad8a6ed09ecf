package unnamed;

import android.util.Log;

/**
 * Reports an error that the vendor SDK code caught and went on from: it is logged.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.w("ErrorReporter", "caught error", error);
    }
}
