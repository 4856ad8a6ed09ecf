// Stand-in for the account SDK screen ActivationbyPhoneActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

public class ActivationbyPhoneActivity extends BaseActivity {

    private TextView resendButton;
    private String resendText;
    private TextView submitButton;
    private AsyncTask<?, ?, ?> verifyCodeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the closing page is shown, so resendButton, resendText and submitButton stay null
        // for the getters below.
        showStandInScreen();
    }

    public static TextView getResendButton(ActivationbyPhoneActivity a) {
        return a.resendButton;
    }

    public static String getResendText(ActivationbyPhoneActivity a) {
        return a.resendText;
    }

    public static TextView getSubmitButton(ActivationbyPhoneActivity a) {
        return a.submitButton;
    }

    public static void onCountDownFinished(ActivationbyPhoneActivity a) {
    }

    public static void setVerifyCodeTask(ActivationbyPhoneActivity a, AsyncTask<?, ?, ?> value) {
        a.verifyCodeTask = value;
    }
}
