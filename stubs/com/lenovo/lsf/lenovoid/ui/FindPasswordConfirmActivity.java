// Stand-in for the account SDK screen FindPasswordConfirmActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;
import com.lenovo.lsf.lenovoid.ui.widget.LenovoIDVerificationView;
import com.lenovo.lsf.lenovoid.ui.widget.StepController;

public class FindPasswordConfirmActivity extends BaseActivity {

    public CaptchaDialog captchaHelper;
    public CaptchaDialog dialogHelper;
    public String password;
    private String account;
    private String appPackageName;
    private EditText captchaInput;
    private LenovoIDVerificationView codeInputView;
    private CountDownTimer countDownTimer;
    private String currentAccount;
    private View hintView;
    private String phoneNumber;
    private CountDownTimer resendTimer;
    private View resendView;
    private String rid;
    private StepController stepController;
    private TextView tipsView;
    private TextView voiceCodeHintView;
    private boolean binding;
    private AsyncTask<?, ?, ?> captchaTask;
    private boolean codeSent;
    private boolean voiceCodeRequested;
    private AsyncTask<?, ?, ?> voiceCodeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static String getAccount(FindPasswordConfirmActivity a) {
        return a.account;
    }

    public static String getAppPackageName(FindPasswordConfirmActivity a) {
        return a.appPackageName;
    }

    public static EditText getCaptchaInput(FindPasswordConfirmActivity a) {
        return a.captchaInput;
    }

    public static LenovoIDVerificationView getCodeInputView(FindPasswordConfirmActivity a) {
        return a.codeInputView;
    }

    public static CountDownTimer getCountDownTimer(FindPasswordConfirmActivity a) {
        return a.countDownTimer;
    }

    public static String getCurrentAccount(FindPasswordConfirmActivity a) {
        return a.currentAccount;
    }

    public static View getHintView(FindPasswordConfirmActivity a) {
        return a.hintView;
    }

    public static String getPhoneNumber(FindPasswordConfirmActivity a) {
        return a.phoneNumber;
    }

    public static CountDownTimer getResendTimer(FindPasswordConfirmActivity a) {
        return a.resendTimer;
    }

    public static View getResendView(FindPasswordConfirmActivity a) {
        return a.resendView;
    }

    public static String getRid(FindPasswordConfirmActivity a) {
        return a.rid;
    }

    public static StepController getStepController(FindPasswordConfirmActivity a) {
        return a.stepController;
    }

    public static TextView getTipsView(FindPasswordConfirmActivity a) {
        return a.tipsView;
    }

    public static TextView getVoiceCodeHintView(FindPasswordConfirmActivity a) {
        return a.voiceCodeHintView;
    }

    public static void handleVerified(FindPasswordConfirmActivity a, String errorMessage, String userName) {
    }

    public static boolean isBinding(FindPasswordConfirmActivity a) {
        return a.binding;
    }

    public static void setCaptchaTask(FindPasswordConfirmActivity a, AsyncTask<?, ?, ?> value) {
        a.captchaTask = value;
    }

    public static void setCodeSent(FindPasswordConfirmActivity a, boolean value) {
        a.codeSent = value;
    }

    public static void setVoiceCodeRequested(FindPasswordConfirmActivity a, boolean value) {
        a.voiceCodeRequested = value;
    }

    public static void setVoiceCodeTask(FindPasswordConfirmActivity a, AsyncTask<?, ?, ?> value) {
        a.voiceCodeTask = value;
    }
}
