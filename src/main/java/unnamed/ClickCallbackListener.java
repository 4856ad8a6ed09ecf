/*
 * On click, dismisses DialogUtil's current dialog unless it is persistent, checking this under a
 * lock on DialogUtil. It then runs the callback if one was given.
 */
package unnamed;

import android.view.View;

public final class ClickCallbackListener implements View.OnClickListener {

    public final ActivityCallback callback;

    public ClickCallbackListener(ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        synchronized (DialogUtil.class) {
            if (!DialogUtil.isPersistent()) {
                DialogUtil.dismissDialog();
            }
        }
        if (this.callback != null) {
            this.callback.onCallback();
        }
    }
}
