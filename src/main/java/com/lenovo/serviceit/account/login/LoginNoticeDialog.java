/*
 * Builds a reminder alert titled from resources, whose message names the user being signed in;
 * setUserName fills in the message.
 */
package com.lenovo.serviceit.account.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lenovo.serviceit.R;

/**
 * Tells the user that a verification mail was sent to the account being signed in.
 */
public class LoginNoticeDialog extends AlertDialog {

    public interface OnOkClickListener {
        void onOk();
    }

    public LoginNoticeDialog(Context context) {
        super(context);
        setTitle(R.string.lid_login_reminder);
    }

    public void setUserName(String userName) {
        setMessage(getContext().getString(R.string.lid_login_verify_notice, userName));
    }

    /**
     * No negative button is added, so the listener hears only the OK click.
     */
    public void setOnOkClickListener(OnOkClickListener listener) {
        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.ok),
                (dialog, which) -> listener.onOk());
    }
}
