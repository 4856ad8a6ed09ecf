// Stand-in for the account SDK screen AccountBindingActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class AccountBindingActivity extends BaseActivity {

    private View clearView;
    private TextView actionButton;
    private EditText inputField;
    private EditText passwordInput;
    private String thirdToken;
    private String appKey;
    private String accessToken;
    private String realm;
    private String packageName;
    private String signature;
    private TextView submitButton;
    private String userName;
    private String realmId;
    private String password;
    private String thirdName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static View e(AccountBindingActivity a) {
        return a.clearView;
    }

    public static TextView getActionButton(AccountBindingActivity a) {
        return a.actionButton;
    }

    public static EditText getInputField(AccountBindingActivity a) {
        return a.inputField;
    }

    public static EditText i(AccountBindingActivity a) {
        return a.passwordInput;
    }

    public static boolean isActivityGone(AccountBindingActivity a) {
        return a.isFinishing();
    }

    public static String k(AccountBindingActivity a) {
        return a.thirdToken;
    }

    public static String l(AccountBindingActivity a) {
        return a.appKey;
    }

    public static String m(AccountBindingActivity a) {
        return a.accessToken;
    }

    public static String n(AccountBindingActivity a) {
        return a.realm;
    }

    public static String p(AccountBindingActivity a) {
        return a.packageName;
    }

    public static String q(AccountBindingActivity a) {
        return a.signature;
    }

    public static TextView r(AccountBindingActivity a) {
        return a.submitButton;
    }

    public static void showMessage(AccountBindingActivity a, int resId) {
        a.showMessageRes(resId);
    }

    public static String t(AccountBindingActivity a) {
        return a.userName;
    }

    public static String u(AccountBindingActivity a) {
        return a.realmId;
    }

    public static String v(AccountBindingActivity a) {
        return a.password;
    }

    public static String w(AccountBindingActivity a) {
        return a.thirdName;
    }
}
