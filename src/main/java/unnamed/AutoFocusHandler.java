package unnamed;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Reports each finished autofocus to the handler set last, as the given message, then forgets it.
 */
public final class AutoFocusHandler implements Camera.AutoFocusCallback {
    public static final long AUTOFOCUS_INTERVAL_MS = 1500L;

    public Handler autoFocusHandler;
    public int autoFocusMessage;

    public void setHandler(Handler handler, int message) {
        this.autoFocusHandler = handler;
        this.autoFocusMessage = message;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (autoFocusHandler != null) {
            autoFocusHandler.sendMessageDelayed(
                    autoFocusHandler.obtainMessage(autoFocusMessage, success), AUTOFOCUS_INTERVAL_MS);
            autoFocusHandler = null;
        }
    }
}
