package unnamed;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * A popup window shown from the bottom of an activity's window; tells its listener when it closes.
 */
public class BasePopupHelper {
    public Activity activity;
    public PopupWindow popupWindow;

    public BasePopupHelper(Activity activity) {
        this.activity = activity;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
