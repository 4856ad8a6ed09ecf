/*
 * A plain Dialog with a title, a message and one OK button, all inflated from one layout in init,
 * which every constructor calls. Clicking OK forwards to the registered OnOkOnclickListener if one
 * is set. The handler does not dismiss the dialog, so the listener must do that if needed.
 * SetTitle and SetMessage replace null with an empty string before setting the text.
 */
package com.lenovo.serviceit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.serviceit.R;

public class SendEmailDialog extends Dialog {

    private Context ctx;
    private ViewGroup mRoot;
    private Button btnOK;
    private TextView tvTitle;
    private TextView tvMessage;
    private OnOkOnclickListener okOnclickListener;

    public interface OnOkOnclickListener {
        void onOkClick();

    }

    public SendEmailDialog(Context context) {
        super(context);
        init(context);
    }

    public SendEmailDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * The listener is assigned after init, which is safe because the click handler reads the field
     * only when a click happens.
     */
    protected SendEmailDialog(Context context, boolean cancelable, OnOkOnclickListener okOnclickListener, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
        this.okOnclickListener = okOnclickListener;
    }

    private void init(Context context) {
        this.ctx = context;
        mRoot = (ViewGroup) LayoutInflater.from(ctx).inflate(R.layout.normal_rem_dialog_content_view, null);
        tvTitle = (TextView) mRoot.findViewById(R.id.tv_normal_rem_title);
        tvMessage = (TextView) mRoot.findViewById(R.id.tv_normal_rem_message);
        btnOK = (Button) mRoot.findViewById(R.id.btn_normal_dialog_ok);
        setContentView(mRoot, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (okOnclickListener != null) {
                    okOnclickListener.onOkClick();
                }
            }
        });
    }

    /**
     * Null becomes an empty string, so the previous message is always replaced.
     */
    public void SetMessage(String msg) {
        String st = msg;
        if (st == null) {
            st = "";
        }
        tvMessage.setText(st);
    }

    public void SetTitle(String title) {
        String st = title;
        if (st == null) {
            st = "";
        }
        tvTitle.setText(st);
    }

    /**
     * Replaces any listener passed to the constructor; passing null turns the OK click into a
     * no-op.
     */
    public void setOnOkClickListener(OnOkOnclickListener okOnclickListener) {
        this.okOnclickListener = okOnclickListener;
    }
}
