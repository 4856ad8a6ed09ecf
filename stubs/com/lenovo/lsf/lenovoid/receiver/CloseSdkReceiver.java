// Stand-in for the account SDK's CloseSdkReceiver, which is not served here.
package com.lenovo.lsf.lenovoid.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Finishes its SDK screen when CLOSE_SDK_ALL_ACTIVITIES is broadcast. */
public class CloseSdkReceiver extends BroadcastReceiver {

    private final Activity activity;

    public CloseSdkReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "CLOSE_SDK_ALL_ACTIVITIES".equals(intent.getAction()) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
