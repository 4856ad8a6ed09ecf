// Stand-in for the account SDK screen ChangePasswordCompleteActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class ChangePasswordCompleteActivity extends BaseActivity {

    private AsyncTask<?, ?, ?> changePasswordTask;
    private EditText passwordEdit;
    private View passwordLayout;
    private TextView submitButton;
    private String tgt;
    private String accountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the closing page is shown and no field is assigned, so getInputView and
        // getPasswordEditText, which share passwordEdit, both return null.
        showStandInScreen();
    }

    public static void setChangePasswordTask(ChangePasswordCompleteActivity a, AsyncTask<?, ?, ?> value) {
        a.changePasswordTask = value;
    }

    public static EditText getInputView(ChangePasswordCompleteActivity a) {
        return a.passwordEdit;
    }

    public static EditText getPasswordEditText(ChangePasswordCompleteActivity a) {
        return a.passwordEdit;
    }

    public static View getPasswordLayout(ChangePasswordCompleteActivity a) {
        return a.passwordLayout;
    }

    public static TextView getSubmitButton(ChangePasswordCompleteActivity a) {
        return a.submitButton;
    }

    public static String getTgt(ChangePasswordCompleteActivity a) {
        return a.tgt;
    }

    public static String getAccountName(ChangePasswordCompleteActivity a) {
        return a.accountName;
    }
}
