package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps the search key from closing a dialog; other keys behave as usual.
 */
public final class KeyListener implements DialogInterface.OnKeyListener {
    public final ActivityCallback callback;

    public KeyListener(ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
