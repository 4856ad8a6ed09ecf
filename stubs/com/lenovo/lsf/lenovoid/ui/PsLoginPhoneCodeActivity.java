// Stand-in for the account SDK screen PsLoginPhoneCodeActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;

import unnamed.LoginResult;

public class PsLoginPhoneCodeActivity extends BaseActivity {

    public String accountName;
    public String password;
    private String appPackageName;
    private String appSignature;
    private View clearView;
    private CaptchaDialog codeView;
    private CaptchaDialog controller;
    private CountDownTimer countDownTimer;
    private TextView loginButton;
    private AsyncTask<?, ?, ?> loginTask;
    private EditText phoneEdit;
    private String phoneNumber;
    private String serviceId;
    private String source;
    private CaptchaDialog tipsView;
    private CaptchaDialog verifyCodeHelper;
    private View voiceCodeButton;
    private TextView voiceCodeTip;
    private boolean captchaRequired;
    private boolean repeatClick;
    private boolean voiceCodeClickable;
    private AsyncTask<?, ?, ?> voiceTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static void continueLogin(PsLoginPhoneCodeActivity a) {
    }

    public static String getAppPackageName(PsLoginPhoneCodeActivity a) {
        return a.appPackageName;
    }

    public static String getAppSignature(PsLoginPhoneCodeActivity a) {
        return a.appSignature;
    }

    public static View getClearView(PsLoginPhoneCodeActivity a) {
        return a.clearView;
    }

    public static CaptchaDialog getCodeView(PsLoginPhoneCodeActivity a) {
        return a.codeView;
    }

    public static CaptchaDialog getController(PsLoginPhoneCodeActivity a) {
        return a.controller;
    }

    public static CountDownTimer getCountDownTimer(PsLoginPhoneCodeActivity a) {
        return a.countDownTimer;
    }

    public static TextView getLoginButton(PsLoginPhoneCodeActivity a) {
        return a.loginButton;
    }

    public static AsyncTask<?, ?, ?> getLoginTask(PsLoginPhoneCodeActivity a) {
        return a.loginTask;
    }

    public static EditText getPhoneEdit(PsLoginPhoneCodeActivity a) {
        return a.phoneEdit;
    }

    public static EditText getPhoneInput(PsLoginPhoneCodeActivity a) {
        return a.phoneEdit;
    }

    public static String getPhoneNumber(PsLoginPhoneCodeActivity a) {
        return a.phoneNumber;
    }

    public static String getServiceId(PsLoginPhoneCodeActivity a) {
        return a.serviceId;
    }

    public static String getSource(PsLoginPhoneCodeActivity a) {
        return a.source;
    }

    public static CaptchaDialog getTipsView(PsLoginPhoneCodeActivity a) {
        return a.tipsView;
    }

    public static CaptchaDialog getVerifyCodeHelper(PsLoginPhoneCodeActivity a) {
        return a.verifyCodeHelper;
    }

    public static View getVoiceCodeButton(PsLoginPhoneCodeActivity a) {
        return a.voiceCodeButton;
    }

    public static TextView getVoiceCodeTip(PsLoginPhoneCodeActivity a) {
        return a.voiceCodeTip;
    }

    public static boolean isCaptchaRequired(PsLoginPhoneCodeActivity a) {
        return a.captchaRequired;
    }

    public static boolean isRepeatClick(PsLoginPhoneCodeActivity a) {
        return a.repeatClick;
    }

    public static void onLoginFinished(PsLoginPhoneCodeActivity a, boolean success, boolean finish, LoginResult result) {
    }

    public static void sendVerificationCode(PsLoginPhoneCodeActivity a) {
    }

    public static void setLoginTask(PsLoginPhoneCodeActivity a, AsyncTask<?, ?, ?> value) {
        a.loginTask = value;
    }

    public static void setPhoneNumber(PsLoginPhoneCodeActivity a, String value) {
        a.phoneNumber = value;
    }

    public static void setVoiceCodeClickable(PsLoginPhoneCodeActivity a, boolean value) {
        a.voiceCodeClickable = value;
    }

    public static void setVoiceTask(PsLoginPhoneCodeActivity a, AsyncTask<?, ?, ?> value) {
        a.voiceTask = value;
    }

    public static void showCaptcha(PsLoginPhoneCodeActivity a) {
    }
}
