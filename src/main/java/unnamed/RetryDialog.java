package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.lenovo.serviceit.R;

/**
 * The feedback prompt shown when the user's product is not listed: Send opens the app's feedback
 * form (PageType.FEEDBACK); either button then hands the dialog to the caller's listener.
 */
public class RetryDialog {
    public Context context;

    public RetryDialog(Context context) {
        this.context = context;
    }

    public void showDialog(boolean cancelable, int type, DialogInterface.OnKeyListener keyListener,
                           final DialogInterface.OnClickListener listener) {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        builder.setTitle3(R.string.product_not_found);
        builder.setMessage(R.string.product_not_found_feedback);
        builder.setCancelable(cancelable);
        builder.setOnKeyListener(keyListener);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            ServiceNavigator.startNavPage(context, PageType.FEEDBACK, null);
            if (listener != null) {
                listener.onClick(dialog, which);
            }
        });
        builder.setNegativeButton(R.string.cancel, listener);
        builder.show();
    }
}
