// Stand-in for the account SDK screen UpdateAccountNameActivityStepSecond, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;

public class UpdateAccountNameActivityStepSecond extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }
}
