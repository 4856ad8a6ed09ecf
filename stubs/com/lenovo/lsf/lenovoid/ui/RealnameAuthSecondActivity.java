// Stand-in for the account SDK screen RealnameAuthSecondActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;

public class RealnameAuthSecondActivity extends BaseActivity {

    private CaptchaDialog tipsView;
    private EditText inputView;
    private Dialog loadingDialog;
    private AsyncTask<?, ?, ?> voiceTask;
    private boolean voiceCodeClickable;
    private String phoneNumber;
    private View voiceCodeButton;
    private TextView voiceCodeTip;
    private CaptchaDialog codeView;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static CaptchaDialog getTipsView(RealnameAuthSecondActivity a) {
        return a.tipsView;
    }

    public static EditText getInputView(RealnameAuthSecondActivity a) {
        return a.inputView;
    }

    public static Dialog getLoadingDialog(RealnameAuthSecondActivity a) {
        return a.loadingDialog;
    }

    public static void handleAuthResult(RealnameAuthSecondActivity a, String result, String source) {
    }

    public static void setVoiceTask(RealnameAuthSecondActivity a, AsyncTask<?, ?, ?> value) {
        a.voiceTask = value;
    }

    public static void setVoiceCodeClickable(RealnameAuthSecondActivity a, boolean value) {
        a.voiceCodeClickable = value;
    }

    public static String getPhoneNumber(RealnameAuthSecondActivity a) {
        return a.phoneNumber;
    }

    public static View getVoiceCodeButton(RealnameAuthSecondActivity a) {
        return a.voiceCodeButton;
    }

    public static TextView getVoiceCodeTip(RealnameAuthSecondActivity a) {
        return a.voiceCodeTip;
    }

    public static CaptchaDialog getCodeView(RealnameAuthSecondActivity a) {
        return a.codeView;
    }

    public static CountDownTimer getCountDownTimer(RealnameAuthSecondActivity a) {
        return a.countDownTimer;
    }
}
