// Stand-in for the account SDK screen SetSafemailOrBindPhoneNumConfirmActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;
import com.lenovo.lsf.lenovoid.ui.widget.LenovoIDVerificationView;

public class SetSafemailOrBindPhoneNumConfirmActivity extends BaseActivity {

    public String captchaKey;
    public String captchaCode;
    private CaptchaDialog buttonHelper;
    private AsyncTask<?, ?, ?> captchaTask;
    private String accountName;
    private String boundAccount;
    private CountDownTimer countDownTimer;
    private String currentAccount;
    private CaptchaDialog dialogHelper;
    private LenovoIDVerificationView inputView;
    private String newAccount;
    private String tgt;
    private TextView voiceTextView;
    private View voiceTipView;
    private boolean busy;
    private boolean phoneMode;
    private boolean codeSent;
    private AsyncTask<?, ?, ?> bindTask;
    private AsyncTask<?, ?, ?> voiceCodeTask;
    private boolean voiceEnabled;
    private String account;
    private CaptchaDialog captchaView;
    private View resendView;
    private TextView tipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static void confirmEmail(SetSafemailOrBindPhoneNumConfirmActivity a) {
    }

    public static void confirmPhone(SetSafemailOrBindPhoneNumConfirmActivity a) {
    }

    public static void setCaptchaTask(SetSafemailOrBindPhoneNumConfirmActivity a, AsyncTask<?, ?, ?> value) {
        a.captchaTask = value;
    }

    public static String getAccountName(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.accountName;
    }

    public static String getBoundAccount(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.boundAccount;
    }

    public static void setBoundAccount(SetSafemailOrBindPhoneNumConfirmActivity a, String value) {
        a.boundAccount = value;
    }

    public static CaptchaDialog getButtonHelper(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.buttonHelper;
    }

    public static CountDownTimer getCountDownTimer(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.countDownTimer;
    }

    public static String getCurrentAccount(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.currentAccount;
    }

    public static CaptchaDialog getDialogHelper(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.dialogHelper;
    }

    public static LenovoIDVerificationView getInputView(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.inputView;
    }

    public static String getNewAccount(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.newAccount;
    }

    public static String getTgt(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.tgt;
    }

    public static void setTgt(SetSafemailOrBindPhoneNumConfirmActivity a, String value) {
        a.tgt = value;
    }

    public static TextView getVoiceTextView(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.voiceTextView;
    }

    public static View getVoiceTipView(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.voiceTipView;
    }

    public static boolean isBusy(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.busy;
    }

    public static boolean isPhoneMode(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.phoneMode;
    }

    public static void setCodeSent(SetSafemailOrBindPhoneNumConfirmActivity a, boolean value) {
        a.codeSent = value;
    }

    public static void setBindTask(SetSafemailOrBindPhoneNumConfirmActivity a, AsyncTask<?, ?, ?> value) {
        a.bindTask = value;
    }

    public static void setVoiceCodeTask(SetSafemailOrBindPhoneNumConfirmActivity a, AsyncTask<?, ?, ?> value) {
        a.voiceCodeTask = value;
    }

    public static void setVoiceEnabled(SetSafemailOrBindPhoneNumConfirmActivity a, boolean value) {
        a.voiceEnabled = value;
    }

    public static String getAccount(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.account;
    }

    public static CaptchaDialog getCaptchaView(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.captchaView;
    }

    public static View getResendView(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.resendView;
    }

    public static TextView getTipsView(SetSafemailOrBindPhoneNumConfirmActivity a) {
        return a.tipsView;
    }
}
