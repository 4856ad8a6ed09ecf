// Stand-in for the account SDK screen RegistByEmailActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;

public class RegistByEmailActivity extends BaseActivity {

    public CaptchaDialog captchaView;
    private ImageView captchaImageView;
    private String captchaKey;
    private EditText inputField;
    private String verifyCode;
    private String verifyToken;
    private AsyncTask<?, ?, ?> captchaTask;
    private boolean ignoreClick;
    private boolean checked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static ImageView getCaptchaImageView(RegistByEmailActivity a) {
        return a.captchaImageView;
    }

    public static String getCaptchaKey(RegistByEmailActivity a) {
        return a.captchaKey;
    }

    public static EditText getInputField(RegistByEmailActivity a) {
        return a.inputField;
    }

    public static String getVerifyCode(RegistByEmailActivity a) {
        return a.verifyCode;
    }

    public static String getVerifyToken(RegistByEmailActivity a) {
        return a.verifyToken;
    }

    /** Opens the agreement named by the tag. */
    public static void handleAgreementClick(RegistByEmailActivity a, View v, String tag) {
        Intent it = new Intent(a, ServiceProtocolActivity.class);
        it.putExtra(tag, tag);
        a.startActivity(it);
    }

    public static void onCaptchaSent(RegistByEmailActivity a) {
    }

    public static void setCaptchaKey(RegistByEmailActivity a, String value) {
        a.captchaKey = value;
    }

    public static void setCaptchaTask(RegistByEmailActivity a, AsyncTask<?, ?, ?> value) {
        a.captchaTask = value;
    }

    public static void setVerifyCode(RegistByEmailActivity a, String value) {
        a.verifyCode = value;
    }

    public static void setVerifyToken(RegistByEmailActivity a, String value) {
        a.verifyToken = value;
    }

    public static boolean shouldIgnoreClick(RegistByEmailActivity a) {
        return a.ignoreClick;
    }

    public static void updateCheckState(RegistByEmailActivity a, boolean value) {
        a.checked = value;
    }

    public static void updateProgress(RegistByEmailActivity a, int state, String messageName) {
    }
}
