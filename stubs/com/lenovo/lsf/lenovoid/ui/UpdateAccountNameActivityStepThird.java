// Stand-in for the account SDK screen UpdateAccountNameActivityStepThird, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;

public class UpdateAccountNameActivityStepThird extends BaseActivity {

    public String accountName;
    public String accountType;
    public String tgtCode;
    public String tgtSign;
    private String accountKey;
    private CaptchaDialog captchaHelper;
    private CaptchaDialog captchaView;
    private CountDownTimer countDownTimer;
    private CaptchaDialog presenter;
    private View resendView;
    private TextView tipView;
    private boolean codeSent;
    private boolean submitting;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static String getAccountKey(UpdateAccountNameActivityStepThird a) {
        return a.accountKey;
    }

    public static String getAccountName(UpdateAccountNameActivityStepThird a) {
        return a.accountName;
    }

    public static CaptchaDialog getCaptchaHelper(UpdateAccountNameActivityStepThird a) {
        return a.captchaHelper;
    }

    public static CaptchaDialog getCaptchaView(UpdateAccountNameActivityStepThird a) {
        return a.captchaView;
    }

    public static CountDownTimer getCountDownTimer(UpdateAccountNameActivityStepThird a) {
        return a.countDownTimer;
    }

    public static CaptchaDialog getPresenter(UpdateAccountNameActivityStepThird a) {
        return a.presenter;
    }

    public static View getResendView(UpdateAccountNameActivityStepThird a) {
        return a.resendView;
    }

    public static TextView getTipView(UpdateAccountNameActivityStepThird a) {
        return a.tipView;
    }

    public static boolean isCodeSent(UpdateAccountNameActivityStepThird a) {
        return a.codeSent;
    }

    public static boolean isSubmitting(UpdateAccountNameActivityStepThird a) {
        return a.submitting;
    }

    public static void sendVerifyCode(UpdateAccountNameActivityStepThird a) {
    }

    public static void setCaptchaSent(UpdateAccountNameActivityStepThird a, boolean value) {
        a.codeSent = value;
    }

    public static void setProgressDialog(UpdateAccountNameActivityStepThird a, Dialog value) {
        a.progressDialog = value;
    }

    public static void submitAccountName(UpdateAccountNameActivityStepThird a) {
    }

    public static void updateAccountName(UpdateAccountNameActivityStepThird a) {
    }
}
