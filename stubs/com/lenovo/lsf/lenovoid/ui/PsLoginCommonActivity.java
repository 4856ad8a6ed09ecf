// Stand-in for the account SDK screen PsLoginCommonActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

public class PsLoginCommonActivity extends BaseActivity {

    private EditText inputField;
    private TextView loginButton;
    private EditText requiredInput;
    private boolean clickBlocked;
    private boolean checked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static EditText getInputField(PsLoginCommonActivity a) {
        return a.inputField;
    }

    public static TextView getLoginButton(PsLoginCommonActivity a) {
        return a.loginButton;
    }

    public static EditText getRequiredInput(PsLoginCommonActivity a) {
        return a.requiredInput;
    }

    public static boolean isClickBlocked(PsLoginCommonActivity a) {
        return a.clickBlocked;
    }

    public static void setCheckedState(PsLoginCommonActivity a, boolean value) {
        a.checked = value;
    }
}
