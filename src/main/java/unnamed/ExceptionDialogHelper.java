/*
 * Builds a non-cancelable CustomDialog from an inflated layout, puts the solution text in its text
 * view and shows it. The dialog is kept in a field so dismissDialog can close it later.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.lenovo.serviceit.R;

/*
* Shows an exception dialog with a message and cancel and retry buttons.
*
* */
public class ExceptionDialogHelper {
    public CustomDialog dialog;

    public Context context;

    public ExceptionDialogHelper(Context context) {
        this.context = context;
    }

    public void showDialog(String title, String solution, DialogInterface.OnKeyListener onKeyListener
    , DialogInterface.OnClickListener cancelOnClickListener,DialogInterface.OnClickListener retryOnClickListener) {
        View contentView = View.inflate(context, R.layout.activity_exception, null);
        CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(context);

        TextView exceptionTxt = contentView.findViewById(R.id.solution_exception_tv);
        exceptionTxt.setText(solution);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setOnKeyListener(onKeyListener);
        dialogBuilder.setTitle2(title).setView(contentView)
                .setNegativeButton(context.getString(R.string.cancel), cancelOnClickListener);
        // The retry label is passed as a resource id, while cancel passes a resolved string.
        dialogBuilder.setPositiveButton(R.string.retry, retryOnClickListener);
        // Each call overwrites the field, so a dialog shown earlier can no longer be dismissed
        // through this helper.
        dialog = dialogBuilder.create();
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Dismisses only when a dialog exists and is still showing; otherwise nothing happens.
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
    }
}
