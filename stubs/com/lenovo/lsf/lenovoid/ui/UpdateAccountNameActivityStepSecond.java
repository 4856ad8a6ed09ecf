// Stand-in for the account SDK screen UpdateAccountNameActivityStepSecond, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;
import android.widget.EditText;

public class UpdateAccountNameActivityStepSecond extends BaseActivity {

    private EditText inputField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static EditText getInputField(UpdateAccountNameActivityStepSecond a) {
        return a.inputField;
    }
}
