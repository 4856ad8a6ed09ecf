// Stand-in for the account SDK screen SetSafemailOrBindPhoneNumActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;

public class SetSafemailOrBindPhoneNumActivity extends BaseActivity {

    public String accountName;
    public String captchaCode;
    public String captchaTicket;
    public String password;
    private String bindAccountName;
    private CaptchaDialog bindingController;
    private String currentAccount;
    private String inputAccount;
    private EditText inputView;
    private String subAccount;
    private CaptchaDialog tipsView;
    private String toSet;
    private AsyncTask<?, ?, ?> bindTask;
    private AsyncTask<?, ?, ?> usernameCheckTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static void continueBinding(SetSafemailOrBindPhoneNumActivity a) {
    }

    public static String getBindAccountName(SetSafemailOrBindPhoneNumActivity a) {
        return a.bindAccountName;
    }

    public static CaptchaDialog getBindingController(SetSafemailOrBindPhoneNumActivity a) {
        return a.bindingController;
    }

    public static String getCurrentAccount(SetSafemailOrBindPhoneNumActivity a) {
        return a.currentAccount;
    }

    public static String getInputAccount(SetSafemailOrBindPhoneNumActivity a) {
        return a.inputAccount;
    }

    public static EditText getInputView(SetSafemailOrBindPhoneNumActivity a) {
        return a.inputView;
    }

    public static String getSubAccount(SetSafemailOrBindPhoneNumActivity a) {
        return a.subAccount;
    }

    public static CaptchaDialog getTipsView(SetSafemailOrBindPhoneNumActivity a) {
        return a.tipsView;
    }

    public static String getToSet(SetSafemailOrBindPhoneNumActivity a) {
        return a.toSet;
    }

    public static void handleUsernameChecked(SetSafemailOrBindPhoneNumActivity a) {
    }

    public static void setBindTask(SetSafemailOrBindPhoneNumActivity a, AsyncTask<?, ?, ?> value) {
        a.bindTask = value;
    }

    public static void setUsernameCheckTask(SetSafemailOrBindPhoneNumActivity a, AsyncTask<?, ?, ?> value) {
        a.usernameCheckTask = value;
    }
}
