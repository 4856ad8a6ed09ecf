// Stand-in for the account SDK screen RegistByPhoneActivitySecondStep, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;

public class RegistByPhoneActivitySecondStep extends BaseActivity {

    public String email;
    public String password;
    private CaptchaDialog captchaView;
    private CaptchaDialog codeView;
    private CountDownTimer countDownTimer;
    private EditText phoneEdit;
    private String phoneNumber;
    private CaptchaDialog tipsView;
    private View voiceCodeButton;
    private TextView voiceCodeTip;
    private boolean phoneMode;
    private boolean sending;
    private EditText accountInput;
    private boolean voiceCodeClickable;
    private AsyncTask<?, ?, ?> voiceTask;
    private String rid;
    private String appPackageName;
    private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static void continueRegister(RegistByPhoneActivitySecondStep a) {
    }

    public static CaptchaDialog getCaptchaView(RegistByPhoneActivitySecondStep a) {
        return a.captchaView;
    }

    public static CaptchaDialog getCodeView(RegistByPhoneActivitySecondStep a) {
        return a.codeView;
    }

    public static CountDownTimer getCountDownTimer(RegistByPhoneActivitySecondStep a) {
        return a.countDownTimer;
    }

    public static EditText getPhoneEdit(RegistByPhoneActivitySecondStep a) {
        return a.phoneEdit;
    }

    public static String getPhoneNumber(RegistByPhoneActivitySecondStep a) {
        return a.phoneNumber;
    }

    public static CaptchaDialog getTipsView(RegistByPhoneActivitySecondStep a) {
        return a.tipsView;
    }

    public static View getVoiceCodeButton(RegistByPhoneActivitySecondStep a) {
        return a.voiceCodeButton;
    }

    public static TextView getVoiceCodeTip(RegistByPhoneActivitySecondStep a) {
        return a.voiceCodeTip;
    }

    public static void setCountryCodeAndPhone(RegistByPhoneActivitySecondStep a, String countryCode, String phone) {
        a.countryCode = countryCode;
        a.phoneNumber = phone;
    }

    public static boolean isPhoneMode(RegistByPhoneActivitySecondStep a) {
        return a.phoneMode;
    }

    public static boolean isSending(RegistByPhoneActivitySecondStep a) {
        return a.sending;
    }

    public static EditText getAccountInput(RegistByPhoneActivitySecondStep a) {
        return a.accountInput;
    }

    public static void setVoiceCodeClickable(RegistByPhoneActivitySecondStep a, boolean value) {
        a.voiceCodeClickable = value;
    }

    public static void setVoiceTask(RegistByPhoneActivitySecondStep a, AsyncTask<?, ?, ?> value) {
        a.voiceTask = value;
    }

    public static void submitEmail(RegistByPhoneActivitySecondStep a) {
    }

    public static void submitPhone(RegistByPhoneActivitySecondStep a) {
    }

    public static String getRid(RegistByPhoneActivitySecondStep a) {
        return a.rid;
    }

    public static String getPassword(RegistByPhoneActivitySecondStep a) {
        return a.password;
    }

    public static String getAppPackageName(RegistByPhoneActivitySecondStep a) {
        return a.appPackageName;
    }
}
