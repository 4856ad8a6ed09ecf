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

    public static View e(UpdateAccountNameActivityStepForth a) {
        return a.submitButton;
    }

    public static void g(UpdateAccountNameActivityStepForth a, AsyncTask<?, ?, ?> value) {
        a.changeTask = value;
    }

    public static void i(UpdateAccountNameActivityStepForth a, String value) {
        a.tgtData = value;
    }

    public static String j(UpdateAccountNameActivityStepForth a) {
        return a.tag;
    }

    public static void l(UpdateAccountNameActivityStepForth a) {
    }

    public static String m(UpdateAccountNameActivityStepForth a) {
        return a.accountName;
    }

    public static String n(UpdateAccountNameActivityStepForth a) {
        return a.password;
    }

    public static String o(UpdateAccountNameActivityStepForth a) {
        return a.newAccountName;
    }

    public static String p(UpdateAccountNameActivityStepForth a) {
        return a.code;
    }

    public static Dialog q(UpdateAccountNameActivityStepForth a) {
        return a.progressDialog;
    }
}
