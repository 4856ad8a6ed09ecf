// Stand-in for the account SDK screen FindPasswordFinalActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import unnamed.UssUtils;

public class FindPasswordFinalActivity extends BaseActivity {

    private Dialog dialog;
    private Dialog loadingDialog;
    private String password;
    private EditText passwordEdit;
    private View passwordLayout;
    private String realmId;
    private String tokenParam;
    private String userName;
    private String verifyCode;
    private boolean returnToCaller;
    private AsyncTask<?, ?, ?> findPasswordTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static Dialog getDialog(FindPasswordFinalActivity a) {
        return a.dialog;
    }

    public static Dialog getLoadingDialog(FindPasswordFinalActivity a) {
        return a.loadingDialog;
    }

    public static String getPassword(FindPasswordFinalActivity a) {
        return a.password;
    }

    public static void setPassword(FindPasswordFinalActivity a, String value) {
        a.password = value;
    }

    public static EditText getPasswordEdit(FindPasswordFinalActivity a) {
        return a.passwordEdit;
    }

    public static EditText getPasswordEditText(FindPasswordFinalActivity a) {
        return a.passwordEdit;
    }

    public static View getPasswordLayout(FindPasswordFinalActivity a) {
        return a.passwordLayout;
    }

    public static String getRealmId(FindPasswordFinalActivity a) {
        return a.realmId;
    }

    /** The id of the SDK string with this name. */
    public int getStringByName(String name) {
        return UssUtils.getLsfResourceId(this, "string", name);
    }

    public static String getTokenParam(FindPasswordFinalActivity a) {
        return a.tokenParam;
    }

    public static String getUserName(FindPasswordFinalActivity a) {
        return a.userName;
    }

    public static String getVerifyCode(FindPasswordFinalActivity a) {
        return a.verifyCode;
    }

    public static boolean isReturnToCaller(FindPasswordFinalActivity a) {
        return a.returnToCaller;
    }

    public static void onPasswordReset(FindPasswordFinalActivity a) {
    }

    public static void setFindPasswordTask(FindPasswordFinalActivity a, AsyncTask<?, ?, ?> value) {
        a.findPasswordTask = value;
    }

    public static void showError(FindPasswordFinalActivity a, int resId) {
        a.showMessageRes(resId);
    }
}
