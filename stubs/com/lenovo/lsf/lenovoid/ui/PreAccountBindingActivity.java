// Stand-in for the account SDK screen PreAccountBindingActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;

public class PreAccountBindingActivity extends BaseActivity {

    private EditText accountInput;
    private String account;
    private CaptchaDialog captchaHelper;
    private Dialog dialog;
    private String imageCode;
    private String imageCodeToken;
    private String loginExtra;
    private String realmId;
    private TextView nextButton;
    private View clearView;
    private AsyncTask<?, ?, ?> bindTask;
    private AsyncTask<?, ?, ?> captchaTask;
    private AsyncTask<?, ?, ?> checkAccountTask;
    private AsyncTask<?, ?, ?> logoutTask;
    private String tgtToken;
    private String userName;
    private AsyncTask<?, ?, ?> verifyTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static EditText getAccountInput(PreAccountBindingActivity a) {
        return a.accountInput;
    }

    public static void finishBinding(PreAccountBindingActivity a) {
    }

    public static String getAccount(PreAccountBindingActivity a) {
        return a.account;
    }

    public static CaptchaDialog getCaptchaHelper(PreAccountBindingActivity a) {
        return a.captchaHelper;
    }

    public static Dialog getDialog(PreAccountBindingActivity a) {
        return a.dialog;
    }

    public static String getImageCode(PreAccountBindingActivity a) {
        return a.imageCode;
    }

    public static String getImageCodeToken(PreAccountBindingActivity a) {
        return a.imageCodeToken;
    }

    public static String getLoginExtra(PreAccountBindingActivity a) {
        return a.loginExtra;
    }

    public static String getRealmId(PreAccountBindingActivity a) {
        return a.realmId;
    }

    public static void goToEmailBinding(PreAccountBindingActivity a) {
    }

    public static void goToPhoneBinding(PreAccountBindingActivity a) {
    }

    public static TextView getNextButton(PreAccountBindingActivity a) {
        return a.nextButton;
    }

    public static void onCodeVerified(PreAccountBindingActivity a) {
    }

    public static View getClearView(PreAccountBindingActivity a) {
        return a.clearView;
    }

    public static void setBindTask(PreAccountBindingActivity a, AsyncTask<?, ?, ?> value) {
        a.bindTask = value;
    }

    public static void setCaptchaTask(PreAccountBindingActivity a, AsyncTask<?, ?, ?> value) {
        a.captchaTask = value;
    }

    public static void setCheckAccountTask(PreAccountBindingActivity a, AsyncTask<?, ?, ?> value) {
        a.checkAccountTask = value;
    }

    public static void setLogoutTask(PreAccountBindingActivity a, AsyncTask<?, ?, ?> value) {
        a.logoutTask = value;
    }

    public static void setTgtToken(PreAccountBindingActivity a, String value) {
        a.tgtToken = value;
    }

    public static void setUserName(PreAccountBindingActivity a, String value) {
        a.userName = value;
    }

    public static void setVerifyTask(PreAccountBindingActivity a, AsyncTask<?, ?, ?> value) {
        a.verifyTask = value;
    }
}
