package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows a layout as a popup at the bottom of the activity. contentView is the inflated layout;
 * the callback wires up its views once it exists.
 */
public class PopupWindowHelper extends BasePopupHelper {
    public View contentView;

    public PopupWindowHelper(Activity activity) {
        super(activity);
    }

    public void showPopupWindow(int layoutRes, int rootId, int width, int height, PopupWindowIntf callback,
                                final BasePopupHelper.OnDismissListener dismissListener) {
        contentView = LayoutInflater.from(activity).inflate(layoutRes, null);
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setOutsideTouchable(true);
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener::onDismiss);
        }
        if (callback != null) {
            callback.onViewCreated();
        }
        View root = activity.findViewById(rootId);
        popupWindow.showAtLocation(root != null ? root : activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface PopupWindowIntf {
        void onViewCreated();
    }
}
