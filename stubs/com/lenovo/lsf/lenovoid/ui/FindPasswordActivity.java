// Stand-in for the account SDK screen FindPasswordActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class FindPasswordActivity extends BaseActivity {

    private EditText accountEdit;
    private View accountLayout;
    private View clearView;
    private TextView nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static EditText getAccountEdit(FindPasswordActivity a) {
        return a.accountEdit;
    }

    public static View getAccountLayout(FindPasswordActivity a) {
        return a.accountLayout;
    }

    public static View getClearView(FindPasswordActivity a) {
        return a.clearView;
    }

    public static EditText getInputField(FindPasswordActivity a) {
        return a.accountEdit;
    }

    public static TextView getNextButton(FindPasswordActivity a) {
        return a.nextButton;
    }

    public static EditText getUsernameInput(FindPasswordActivity a) {
        return a.accountEdit;
    }
}
