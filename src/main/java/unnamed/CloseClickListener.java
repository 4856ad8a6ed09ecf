/*
 * Click handler that calls DialogUtil.dismissDialog() first and then onClose() on the callback;
 * with a null callback it only dismisses.
 */
package unnamed;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ActivityCallback callback;

    public CloseClickListener(ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        if (this.callback != null) {
            this.callback.onClose();
        }
    }
}
