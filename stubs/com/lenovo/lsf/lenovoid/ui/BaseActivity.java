// Stand-in for the account SDK's BaseActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.receiver.CloseSdkReceiver;

import unnamed.LoginConfig;
import unnamed.UssUtils;

/**
 * Base of the account SDK screens. The stand-in screens call showStandInScreen(): a plain page
 * that names the screen, says that the account service is not available here, and closes with
 * RESULT_CANCELED. Every SDK screen closes when CLOSE_SDK_ALL_ACTIVITIES is broadcast.
 */
public class BaseActivity extends Activity {

    public static final String ACTION_CLOSE_ALL = "CLOSE_SDK_ALL_ACTIVITIES";

    /** The login screen's settings, as the app hands them to the SDK. */
    public static LoginConfig sdkLoginConfig = new LoginConfig();

    private CloseSdkReceiver closeReceiver;
    private Bundle accountAuthenticatorResult;

    /** The id of the SDK drawable with this name, 0 when there is none. */
    public int getDrawableId(String name) {
        return UssUtils.getLsfResourceId(this, "drawable", name);
    }

    /** The account manager's answer for this sign-in; kept, no authenticator asks for it here. */
    public final void setAccountAuthenticatorResult(Bundle result) {
        accountAuthenticatorResult = result;
    }

    /** Whether the user left the sign-in so that the screen should close; never so here. */
    public boolean checkQuitLoginStatus() {
        return false;
    }

    /** Shows the SDK message with this string id, when there is one. */
    protected void showMessageRes(int resId) {
        if (resId != 0) {
            Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showMessageText(CharSequence text) {
        if (text != null) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showStandInScreen() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(screenTitle(getClass().getSimpleName()));
        title.setTextSize(20);
        layout.addView(title);
        TextView message = new TextView(this);
        message.setText("The account service is not available in this build.");
        message.setPadding(0, pad, 0, pad);
        layout.addView(message);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        layout.addView(close);
        setContentView(layout);
        registerCloseReceiver();
    }

    /** "RegistByPhoneActivitySecondStep" gives "Regist By Phone Second Step". */
    static String screenTitle(String className) {
        return className.replace("Activity", "").replaceAll("([a-z])([A-Z])", "$1 $2").trim();
    }

    private void registerCloseReceiver() {
        if (closeReceiver != null) {
            return;
        }
        closeReceiver = new CloseSdkReceiver(this);
        IntentFilter filter = new IntentFilter(ACTION_CLOSE_ALL);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
        super.onDestroy();
    }
}
