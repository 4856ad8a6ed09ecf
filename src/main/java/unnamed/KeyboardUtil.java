package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * KeyboardUtils with the names some callers use, and a guard against double taps on submit
 * buttons.
 */
public class KeyboardUtil extends KeyboardUtils {
    static final long CLICK_INTERVAL = 500;
    static long lastClickTime;

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    /** False for a tap within 500 ms of the last allowed one. */
    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isReady() {
        return isClickAllowed();
    }
}
