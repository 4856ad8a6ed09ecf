/*
 * Builds a dialog whose only content is a centred ProgressBar; create returns it unshown, while
 * show and its two aliases build, show and return it, and the caller keeps the instance to dismiss
 * it later.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The app's modal loading indicator: a spinner on a dimmed, transparent dialog.
 */
public class LoadingSpinnerDialog extends Dialog {

    public LoadingSpinnerDialog(Context context) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background leaves only the spinner visible instead of a dialog
            // panel.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside the dialog do not close it; whether the back key cancels it is left to the
        // cancelable setting, which is not changed here.
        setCanceledOnTouchOutside(false);
    }

    public static LoadingSpinnerDialog create(Context context) {
        return new LoadingSpinnerDialog(context);
    }

    public static LoadingSpinnerDialog show(Context context) {
        LoadingSpinnerDialog dialog = new LoadingSpinnerDialog(context);
        dialog.show();
        return dialog;
    }

    public static LoadingSpinnerDialog showDialog(Context context) {
        return show(context);
    }

    public static LoadingSpinnerDialog showLoading(Context context) {
        return show(context);
    }
}
