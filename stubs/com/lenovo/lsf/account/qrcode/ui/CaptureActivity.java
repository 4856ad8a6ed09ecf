// Stand-in for the account SDK screen CaptureActivity (QR code sign-in), which is not served here (a sign-in service).
package com.lenovo.lsf.account.qrcode.ui;

import android.os.Bundle;

import com.lenovo.lsf.lenovoid.ui.BaseActivity;

public class CaptureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }
}
