package unnamed;

import android.util.Log;

/**
 * The log tree planted at start: it writes to logcat.
 */
public class LogTree {
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
