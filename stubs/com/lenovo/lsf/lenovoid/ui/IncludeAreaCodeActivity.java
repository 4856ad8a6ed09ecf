// Stand-in for the account SDK screen IncludeAreaCodeActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;

import com.lenovo.lsf.lenovoid.ui.widget.CaptchaDialog;

public class IncludeAreaCodeActivity extends BaseActivity {

    private AsyncTask<?, ?, ?> captchaTask;
    private EditText inputView;
    private String codeSentTo;
    private CaptchaDialog captchaView;
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static void setCaptchaTask(IncludeAreaCodeActivity a, AsyncTask<?, ?, ?> value) {
        a.captchaTask = value;
    }

    public static EditText getInputView(IncludeAreaCodeActivity a) {
        return a.inputView;
    }

    public static void setCodeSentTo(IncludeAreaCodeActivity a, String value) {
        a.codeSentTo = value;
    }

    public static CaptchaDialog getCaptchaView(IncludeAreaCodeActivity a) {
        return a.captchaView;
    }

    public static String getAccount(IncludeAreaCodeActivity a) {
        return a.account;
    }
}
