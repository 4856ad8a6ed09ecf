// Stand-in for the account SDK screen RegistByEmailSecondActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;
import com.lenovo.lsf.lenovoid.ui.widget.LenovoIDVerificationView;

public class RegistByEmailSecondActivity extends BaseActivity {

    public CaptchaDialog captchaHelper;
    public Dialog loadingDialog;
    private String captchaCode;
    private String captchaKey;
    private LenovoIDVerificationView codeInput;
    private CountDownTimer countDownTimer;
    private View countDownView;
    private View sendCodeView;
    private String email;
    private String password;
    private AsyncTask<?, ?, ?> sendCodeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static String getCaptchaCode(RegistByEmailSecondActivity a) {
        return a.captchaCode;
    }

    public static String getCaptchaKey(RegistByEmailSecondActivity a) {
        return a.captchaKey;
    }

    public static LenovoIDVerificationView getCodeInput(RegistByEmailSecondActivity a) {
        return a.codeInput;
    }

    public static CountDownTimer getCountDownTimer(RegistByEmailSecondActivity a) {
        return a.countDownTimer;
    }

    public static View getCountDownView(RegistByEmailSecondActivity a) {
        return a.countDownView;
    }

    public static View getSendCodeView(RegistByEmailSecondActivity a) {
        return a.sendCodeView;
    }

    public static void setCaptchaCode(RegistByEmailSecondActivity a, String value) {
        a.captchaCode = value;
    }

    public static void setCaptchaKey(RegistByEmailSecondActivity a, String value) {
        a.captchaKey = value;
    }

    public static void setEmail(RegistByEmailSecondActivity a, String value) {
        a.email = value;
    }

    public static void setPassword(RegistByEmailSecondActivity a, String value) {
        a.password = value;
    }

    public static void setSendCodeTask(RegistByEmailSecondActivity a, AsyncTask<?, ?, ?> value) {
        a.sendCodeTask = value;
    }

    public static void submit(RegistByEmailSecondActivity a) {
    }

    public static void updateProgress(RegistByEmailSecondActivity a, int state, String messageName) {
    }
}
