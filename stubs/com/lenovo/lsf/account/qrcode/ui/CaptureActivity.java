// Stand-in for the account SDK screen CaptureActivity (QR code sign-in), which is not served here (a sign-in service).
package com.lenovo.lsf.account.qrcode.ui;

import android.os.Bundle;
import android.os.Handler;

import com.lenovo.lsf.lenovoid.ui.BaseActivity;

import unnamed.UssUtils;

public class CaptureActivity extends BaseActivity {

    private Handler captureHandler;
    private Handler messageHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static Handler getCaptureHandler(CaptureActivity a) {
        return a.captureHandler;
    }

    public static Handler getMessageHandler(CaptureActivity a) {
        return a.messageHandler;
    }

    /** The handler that the decode thread reports its results to. */
    public Handler getHandler() {
        return captureHandler;
    }

    public static int getLoginErrorResId(CaptureActivity a, String name) {
        return UssUtils.getLsfResourceId(a, "string", name);
    }

    public static int getScannerHintResId(CaptureActivity a, String name) {
        return UssUtils.getLsfResourceId(a, "string", name);
    }

    public static int getTgtErrorResId(CaptureActivity a, String name) {
        return UssUtils.getLsfResourceId(a, "string", name);
    }
}
