// Stand-in for the account SDK screen SafeQuestionActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;

public class SafeQuestionActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    /** The safe-question page calls back with this address when it is done; nothing follows here. */
    public static void handleCallbackUrl(SafeQuestionActivity a, String url) {
    }
}
