// Stand-in for the account SDK screen ChangePasswordFirstActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class ChangePasswordFirstActivity extends BaseActivity {

    private EditText passwordInput;
    private View passwordInputFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the closing page is shown, so both input getters return null.
        showStandInScreen();
    }

    public static EditText getInputView(ChangePasswordFirstActivity a) {
        return a.passwordInput;
    }

    public static EditText getPasswordInput(ChangePasswordFirstActivity a) {
        return a.passwordInput;
    }

    public static View getPasswordInputFrame(ChangePasswordFirstActivity a) {
        return a.passwordInputFrame;
    }
}
