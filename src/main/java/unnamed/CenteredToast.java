/*
 * Shows a non-focusable popup with a transparent background that holds one text message from a
 * caller-supplied layout, and positions it relative to an anchor view as soon as it is
 * constructed. The constructor inflates and measures the content so its size is known before
 * showing. toMeasureSpec turns the popup's wrap-content width and height into unconstrained
 * measure specs for that pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CenteredToast extends PopupWindow {
    public CenteredToast(Context context, View anchor, int layout, int msg) {
        super(context);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        View contentView = LayoutInflater.from(context).inflate(layout, null, false);
        setContentView(contentView);
        // The inflated layout is expected to hold a TextView found through this resource name
        // lookup. msg is a string resource id, not literal text.
        TextView toastView = contentView.findViewById(UssUtils.getResourceId(context, "", "tv_toast_text"));
        toastView.setText(msg);
        // Measuring before the popup is shown fills in the measured width and height that the
        // offsets below read. Without this step they would still be zero.
        contentView.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
        // The horizontal offset is half the size difference. For example, content 300 wide and an
        // anchor 100 wide give x = 100. Math.abs keeps it non-negative whichever one is wider.
        int x = Math.abs(getContentView().getMeasuredWidth() - anchor.getWidth()) / 2;
        // The negative y moves the popup up from its drop-down position by its own height plus the
        // anchor's height.
        int y = -(getContentView().getMeasuredHeight() + anchor.getHeight());
        showAsDropDown(anchor, x, y, Gravity.CENTER);

    }

    public static int toMeasureSpec(int size) {
        // WRAP_CONTENT maps to UNSPECIFIED so the content picks its own size. Any other value is
        // taken as an exact pixel size.
        int mode = (size == WindowManager.LayoutParams.WRAP_CONTENT) ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(size),
                mode);
    }
}
