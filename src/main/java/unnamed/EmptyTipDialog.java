/*
 * Shows a tip dialog built from the empty-tip layout. The dialog cannot be closed by touching
 * outside it, and its width is set to 80 percent of the shorter screen side. Only the OK button,
 * made visible here, dismisses it from the user's side.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lenovo.serviceit.R;

public class EmptyTipDialog {

    public View contentView;
    /**
     * Null before show and after dismiss, so calling dismiss again does nothing.
     */
    public Dialog dialog;
    public TextView okButton;

    public void show(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_rsc_empty_tip, null);

        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        // adjustWidth reads this dialog's window, so it must run after the dialog is created and
        // before it is shown.
        adjustWidth();
        dialog.show();
        okButton = dialog.findViewById(R.id.tv_okay);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(this::onOkClick);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final void onOkClick(View view) {
        dismiss();
    }

    public final void adjustWidth() {
        Display defaultDisplay = dialog.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // 设定宽度为屏幕宽度的百分比
        if (outMetrics.widthPixels > outMetrics.heightPixels) {
            attributes.width = (int) (defaultDisplay.getHeight() * 0.8);
        } else {
            attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
        }

        dialog.getWindow().setAttributes(attributes);
    }

}
