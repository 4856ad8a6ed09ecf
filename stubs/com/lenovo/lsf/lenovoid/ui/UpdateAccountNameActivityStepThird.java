// Stand-in for the account SDK screen UpdateAccountNameActivityStepThird, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;

public class UpdateAccountNameActivityStepThird extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }
}
