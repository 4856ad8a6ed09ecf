// Stand-in for the account SDK screen RegistByPhoneActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;

public class RegistByPhoneActivity extends BaseActivity {

    private EditText accountInput;
    private String appPackageName;
    private String captchaCode;
    private CaptchaDialog captchaHelper;
    private String captchaKey;
    private View inputView;
    private View phoneEditView;
    private String rid;
    private String tag = "RegistByPhoneActivity";
    private boolean ignoreClick;
    private AsyncTask<?, ?, ?> sendCaptchaTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static EditText getAccountInput(RegistByPhoneActivity a) {
        return a.accountInput;
    }

    public static String getAppPackageName(RegistByPhoneActivity a) {
        return a.appPackageName;
    }

    public static String getCaptchaCode(RegistByPhoneActivity a) {
        return a.captchaCode;
    }

    public static CaptchaDialog getCaptchaHelper(RegistByPhoneActivity a) {
        return a.captchaHelper;
    }

    public static String getCaptchaKey(RegistByPhoneActivity a) {
        return a.captchaKey;
    }

    public static View getInputView(RegistByPhoneActivity a) {
        return a.inputView;
    }

    public static View getPhoneEditView(RegistByPhoneActivity a) {
        return a.phoneEditView;
    }

    public static String getRid(RegistByPhoneActivity a) {
        return a.rid;
    }

    public static String getTag(RegistByPhoneActivity a) {
        return a.tag;
    }

    public static boolean shouldIgnoreClick(RegistByPhoneActivity a) {
        return a.ignoreClick;
    }

    public static void setCaptchaCode(RegistByPhoneActivity a, String value) {
        a.captchaCode = value;
    }

    public static void setCaptchaKey(RegistByPhoneActivity a, String value) {
        a.captchaKey = value;
    }

    public static void setSendCaptchaTask(RegistByPhoneActivity a, AsyncTask<?, ?, ?> value) {
        a.sendCaptchaTask = value;
    }

    public static void updateProgress(RegistByPhoneActivity a, int state, String messageName) {
    }
}
