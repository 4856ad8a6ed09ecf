package com.lenovo.serviceit.account.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lenovo.serviceit.R;

/**
 * Shows a sign-in error that the user can act on: confirm (e.g. send the verification mail again)
 * or cancel.
 */
public class LoginErrorDialog extends AlertDialog {

    public interface OnOkClickListener {
        void onCancel();

        void onConfirm();
    }

    public LoginErrorDialog(Context context) {
        super(context);
        setTitle(R.string.str_login_failed);
    }

    public void setMessage(String message) {
        super.setMessage(message);
    }

    public void setOnOkClickListener(OnOkClickListener listener) {
        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.ok),
                (dialog, which) -> listener.onConfirm());
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.cancel),
                (dialog, which) -> listener.onCancel());
    }
}
