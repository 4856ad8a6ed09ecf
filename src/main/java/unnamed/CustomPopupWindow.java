/*
 * The builder collects a layout, a focus setting and an outside-touch setting. create inflates the
 * layout into a PopupWindow sized to its content, and the wrapper then only forwards
 * showAsDropDown.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup with a layout, shown next to a view.
 */
public class CustomPopupWindow {
    public PopupWindow popupWindow;

    public CustomPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void showAsDropDown(View anchor, int x, int y, int gravity) {
        // x and y are pixel offsets from the anchor, and gravity picks the anchor edge the popup
        // aligns to.
        popupWindow.showAsDropDown(anchor, x, y, gravity);
    }

    public static class Builder {
        public Activity activity;
        /**
         * Must be set through setContentView before create, because inflating resource 0 fails.
         */
        public int layoutRes;
        public boolean focusable;
        public boolean outsideTouchable;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopupWindow create() {
            // Inflated without a parent, so the root's layout params are ignored; the size comes
            // from the WRAP_CONTENT values below.
            View view = LayoutInflater.from(activity).inflate(layoutRes, null);
            // focusable defaults to false, so the popup takes key focus only after
            // setFocusable(true).
            PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            window.setOutsideTouchable(outsideTouchable);
            return new CustomPopupWindow(window);
        }
    }
}
