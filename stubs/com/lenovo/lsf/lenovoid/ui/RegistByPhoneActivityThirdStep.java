// Stand-in for the account SDK screen RegistByPhoneActivityThirdStep, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;

public class RegistByPhoneActivityThirdStep extends BaseActivity {

    public String registerMode;
    public String registerSource;
    private String accountName;
    private EditText inputEdit;
    private String loginSource;
    private String realmId;
    private String verifyCode;
    private AsyncTask<?, ?, ?> registTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static String getAccountName(RegistByPhoneActivityThirdStep a) {
        return a.accountName;
    }

    public static EditText getInputEdit(RegistByPhoneActivityThirdStep a) {
        return a.inputEdit;
    }

    public static EditText getInputField(RegistByPhoneActivityThirdStep a) {
        return a.inputEdit;
    }

    public static String getLoginSource(RegistByPhoneActivityThirdStep a) {
        return a.loginSource;
    }

    public static String getRealmId(RegistByPhoneActivityThirdStep a) {
        return a.realmId;
    }

    public static String getVerifyCode(RegistByPhoneActivityThirdStep a) {
        return a.verifyCode;
    }

    public static void setRegistTask(RegistByPhoneActivityThirdStep a, AsyncTask<?, ?, ?> value) {
        a.registTask = value;
    }

    public static void updateWaitDialog(RegistByPhoneActivityThirdStep a, int state, String messageName) {
    }
}
