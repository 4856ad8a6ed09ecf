// Stand-in for the account SDK screen AccountBindingActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Builds no binding form: onCreate only calls showStandInScreen and no field is ever assigned, so
 * every getter except isActivityGone returns null here, where the SDK screen has live views and
 * values.
 */
public class AccountBindingActivity extends BaseActivity {

    private View clearView;
    private TextView actionButton;
    private EditText inputField;
    private EditText passwordInput;
    private String thirdToken;
    private String appKey;
    private String accessToken;
    private String realm;
    private String appPackageName;
    private String signature;
    private TextView submitButton;
    private String userName;
    private String realmId;
    private String password;
    private String thirdName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static View getClearView(AccountBindingActivity a) {
        return a.clearView;
    }

    public static TextView getActionButton(AccountBindingActivity a) {
        return a.actionButton;
    }

    public static EditText getInputField(AccountBindingActivity a) {
        return a.inputField;
    }

    public static EditText getPasswordInput(AccountBindingActivity a) {
        return a.passwordInput;
    }

    public static boolean isActivityGone(AccountBindingActivity a) {
        return a.isFinishing();
    }

    public static String getThirdToken(AccountBindingActivity a) {
        return a.thirdToken;
    }

    public static String getAppKey(AccountBindingActivity a) {
        return a.appKey;
    }

    public static String getAccessToken(AccountBindingActivity a) {
        return a.accessToken;
    }

    public static String getRealm(AccountBindingActivity a) {
        return a.realm;
    }

    public static String getAppPackageName(AccountBindingActivity a) {
        return a.appPackageName;
    }

    public static String getSignature(AccountBindingActivity a) {
        return a.signature;
    }

    public static TextView getSubmitButton(AccountBindingActivity a) {
        return a.submitButton;
    }

    public static void showMessage(AccountBindingActivity a, int resId) {
        a.showMessageRes(resId);
    }

    public static String getUserName(AccountBindingActivity a) {
        return a.userName;
    }

    public static String getRealmId(AccountBindingActivity a) {
        return a.realmId;
    }

    public static String getPassword(AccountBindingActivity a) {
        return a.password;
    }

    public static String getThirdName(AccountBindingActivity a) {
        return a.thirdName;
    }
}
