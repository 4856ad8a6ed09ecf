// Stand-in for the account SDK screen UpdateAccountNameActivityStepForth, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

public class UpdateAccountNameActivityStepForth extends BaseActivity {

    private View submitButton;
    private AsyncTask<?, ?, ?> changeTask;
    private String tgtData;
    private String tag = "UpdateAccountNameActivityStepForth";
    private String accountName;
    private String password;
    private String newAccountName;
    private String code;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static View getSubmitButton(UpdateAccountNameActivityStepForth a) {
        return a.submitButton;
    }

    public static void setChangeTask(UpdateAccountNameActivityStepForth a, AsyncTask<?, ?, ?> value) {
        a.changeTask = value;
    }

    public static void setTgtData(UpdateAccountNameActivityStepForth a, String value) {
        a.tgtData = value;
    }

    public static String getTag(UpdateAccountNameActivityStepForth a) {
        return a.tag;
    }

    public static void l(UpdateAccountNameActivityStepForth a) {
    }

    public static String getAccountName(UpdateAccountNameActivityStepForth a) {
        return a.accountName;
    }

    public static String getPassword(UpdateAccountNameActivityStepForth a) {
        return a.password;
    }

    public static String getNewAccountName(UpdateAccountNameActivityStepForth a) {
        return a.newAccountName;
    }

    public static String getCode(UpdateAccountNameActivityStepForth a) {
        return a.code;
    }

    public static Dialog getProgressDialog(UpdateAccountNameActivityStepForth a) {
        return a.progressDialog;
    }
}
