// Stand-in for the account SDK screen RealnameAuthActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;
import android.widget.EditText;

public class RealnameAuthActivity extends BaseActivity {

    private EditText inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static EditText getInputView(RealnameAuthActivity a) {
        return a.inputView;
    }
}
