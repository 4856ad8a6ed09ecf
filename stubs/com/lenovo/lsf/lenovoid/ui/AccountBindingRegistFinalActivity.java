// Stand-in for the account SDK screen AccountBindingRegistFinalActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

public class AccountBindingRegistFinalActivity extends BaseActivity {

    private Object bindInfo;
    private EditText otherInput;
    private String password;
    private String realmId;
    private TextView submitButton;
    private String thirdAppKey;
    private String thirdName;
    private String thirdToken;
    private String userName;
    private AsyncTask<?, ?, ?> bindTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the closing page is shown, where the SDK runs its own screen, and no field is ever
        // assigned, so each getter below returns null.
        showStandInScreen();
    }

    public static Object getBindInfo(AccountBindingRegistFinalActivity a) {
        return a.bindInfo;
    }

    public static EditText getOtherInput(AccountBindingRegistFinalActivity a) {
        return a.otherInput;
    }

    public static String getPassword(AccountBindingRegistFinalActivity a) {
        return a.password;
    }

    public static String getRealmId(AccountBindingRegistFinalActivity a) {
        return a.realmId;
    }

    public static TextView getSubmitButton(AccountBindingRegistFinalActivity a) {
        return a.submitButton;
    }

    public static String getThirdAppKey(AccountBindingRegistFinalActivity a) {
        return a.thirdAppKey;
    }

    public static String getThirdName(AccountBindingRegistFinalActivity a) {
        return a.thirdName;
    }

    public static String getThirdToken(AccountBindingRegistFinalActivity a) {
        return a.thirdToken;
    }

    public static String getUserName(AccountBindingRegistFinalActivity a) {
        return a.userName;
    }

    public static void setBindTask(AccountBindingRegistFinalActivity a, AsyncTask<?, ?, ?> value) {
        a.bindTask = value;
    }

    public static void showError(AccountBindingRegistFinalActivity a, int resId) {
        a.showMessageRes(resId);
    }
}
