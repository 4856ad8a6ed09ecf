// Stand-in for the account SDK screen AccountBindingRegistActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;

import unnamed.LoginResult;

/**
 * Makes no requests: onCreate only calls showStandInScreen, the getters return null unless a
 * setter below stored a value, and what the setters store is never read back by anything here.
 */
public class AccountBindingRegistActivity extends BaseActivity {

    private CaptchaDialog captchaView;
    private EditText inputField;
    private Dialog loadingDialog;
    private LoginResult loginResult;
    private String password;
    private String realmId;
    private TextView submitButton;
    private Object thirdAccountInfo;
    private String thirdToken;
    private String thirdType;
    private String userName;
    private String accountName;
    private AsyncTask<?, ?, ?> bindingTask;
    private String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static CaptchaDialog getCaptchaView(AccountBindingRegistActivity a) {
        return a.captchaView;
    }

    public static EditText getInputField(AccountBindingRegistActivity a) {
        return a.inputField;
    }

    public static Dialog getLoadingDialog(AccountBindingRegistActivity a) {
        return a.loadingDialog;
    }

    public static LoginResult getLoginResult(AccountBindingRegistActivity a) {
        return a.loginResult;
    }

    public static String getPassword(AccountBindingRegistActivity a) {
        return a.password;
    }

    public static String getRealmId(AccountBindingRegistActivity a) {
        return a.realmId;
    }

    public static TextView getSubmitButton(AccountBindingRegistActivity a) {
        return a.submitButton;
    }

    public static Object getThirdAccountInfo(AccountBindingRegistActivity a) {
        return a.thirdAccountInfo;
    }

    public static String getThirdToken(AccountBindingRegistActivity a) {
        return a.thirdToken;
    }

    public static String getThirdType(AccountBindingRegistActivity a) {
        return a.thirdType;
    }

    public static String getUserName(AccountBindingRegistActivity a) {
        return a.userName;
    }

    /** Goes on with the binding once a captcha was entered; no request is made here. */
    public static void proceed(AccountBindingRegistActivity a) {
    }

    public static void setAccountName(AccountBindingRegistActivity a, String value) {
        a.accountName = value;
    }

    public static void setBindingTask(AccountBindingRegistActivity a, AsyncTask<?, ?, ?> value) {
        a.bindingTask = value;
    }

    public static void setPassword(AccountBindingRegistActivity a, String value) {
        a.password = value;
    }

    public static void showErrorMessage(AccountBindingRegistActivity a, int resId) {
        a.showMessageRes(resId);
    }

    public static void showMessage(AccountBindingRegistActivity a, String content, String detail) {
        a.showMessageText(content);
    }

    public static void submitVerifyCode(AccountBindingRegistActivity a, String value) {
        a.verifyCode = value;
    }
}
