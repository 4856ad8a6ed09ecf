// Stand-in for the account SDK screen IdAuthActivtySecond, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;
import com.lenovo.lsf.lenovoid.ui.widget.LenovoIDVerificationView;

public class IdAuthActivtySecond extends BaseActivity {

    private String account;
    private String captchaCode;
    private CaptchaDialog captchaHelper;
    private String captchaKey;
    private LenovoIDVerificationView codeInput;
    private CountDownTimer countDownTimer;
    private Dialog loadingDialog;
    private String rid;
    private View sendCodeView;
    private TextView tipsView;
    private AsyncTask<?, ?, ?> checkImgCodeTask;
    private boolean codeSent;
    private String submittedCode;

    public static String getAccount(IdAuthActivtySecond a) {
        return a.account;
    }

    public static String getCaptchaCode(IdAuthActivtySecond a) {
        return a.captchaCode;
    }

    public static CaptchaDialog getCaptchaHelper(IdAuthActivtySecond a) {
        return a.captchaHelper;
    }

    public static String getCaptchaKey(IdAuthActivtySecond a) {
        return a.captchaKey;
    }

    public static LenovoIDVerificationView getCodeInput(IdAuthActivtySecond a) {
        return a.codeInput;
    }

    public static CountDownTimer getCountDownTimer(IdAuthActivtySecond a) {
        return a.countDownTimer;
    }

    public static Dialog getLoadingDialog(IdAuthActivtySecond a) {
        return a.loadingDialog;
    }

    public static String getRid(IdAuthActivtySecond a) {
        return a.rid;
    }

    public static View getSendCodeView(IdAuthActivtySecond a) {
        return a.sendCodeView;
    }

    public static TextView getTipsView(IdAuthActivtySecond a) {
        return a.tipsView;
    }

    public static void handleAuthResult(IdAuthActivtySecond a, String result, String userName) {
    }

    public static void setCaptchaCode(IdAuthActivtySecond a, String value) {
        a.captchaCode = value;
    }

    public static void setCaptchaKey(IdAuthActivtySecond a, String value) {
        a.captchaKey = value;
    }

    public static void setCheckImgCodeTask(IdAuthActivtySecond a, AsyncTask<?, ?, ?> value) {
        a.checkImgCodeTask = value;
    }

    public static void setCodeSent(IdAuthActivtySecond a, boolean value) {
        a.codeSent = value;
    }

    public static void submitCode(IdAuthActivtySecond a, String value) {
        a.submittedCode = value;
    }
}
