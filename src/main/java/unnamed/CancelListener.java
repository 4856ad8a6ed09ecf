/*
 * Forwards a dialog's cancel to ActivityCallback.onDialogCancel; a null callback makes the cancel
 * a no-op.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Tells the dialog's callback that the dialog was cancelled.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final ActivityCallback callback;

    public CancelListener(ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onDialogCancel();
        }
    }
}
