// Stand-in for the account SDK screen RegistByEmailThirdActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

public class RegistByEmailThirdActivity extends BaseActivity {

    private TextView confirmButton;
    private EditText emailEdit;
    private EditText inputField;
    private EditText inputView;
    private EditText otherInput;
    private EditText passwordEdit;
    private TextView submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static TextView getConfirmButton(RegistByEmailThirdActivity a) {
        return a.confirmButton;
    }

    public static EditText getEmailEdit(RegistByEmailThirdActivity a) {
        return a.emailEdit;
    }

    public static EditText getInputField(RegistByEmailThirdActivity a) {
        return a.inputField;
    }

    public static EditText getInputView(RegistByEmailThirdActivity a) {
        return a.inputView;
    }

    public static EditText getOtherInput(RegistByEmailThirdActivity a) {
        return a.otherInput;
    }

    public static EditText getPasswordEdit(RegistByEmailThirdActivity a) {
        return a.passwordEdit;
    }

    public static TextView getSubmitButton(RegistByEmailThirdActivity a) {
        return a.submitButton;
    }
}
