// Stand-in for the account SDK screen ActivationbyMailActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;

public class ActivationbyMailActivity extends BaseActivity {

    private AsyncTask<?, ?, ?> verifyCodeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static void hideLoading(ActivationbyMailActivity a) {
    }

    public static void setVerifyCodeTask(ActivationbyMailActivity a, AsyncTask<?, ?, ?> value) {
        a.verifyCodeTask = value;
    }
}
