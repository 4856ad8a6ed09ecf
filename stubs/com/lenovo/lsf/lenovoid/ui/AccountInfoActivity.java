// Stand-in for the account SDK screen AccountInfoActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ErrorResult;
import unnamed.Preferences;

public class AccountInfoActivity extends BaseActivity {

    private ImageView portraitView;
    private String accountName;
    private TextView emailModifyView;
    private TextView emailView;
    private View logoutLayout;
    private TextView nameView;
    private TextView phoneModifyView;
    private TextView phoneView;
    private String portraitFileName;
    private boolean bound;
    private AsyncTask<?, ?, ?> loadTask;
    private AsyncTask<?, ?, ?> loadingTask;
    private AsyncTask<?, ?, ?> logoutTask;
    private AsyncTask<?, ?, ?> portraitTask;
    private String userName;
    private ErrorResult userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the closing page is shown, where the SDK runs its own screen, and no view or
        // account field is assigned, so the getters below return null.
        showStandInScreen();
    }

    public static String getAccountName(AccountInfoActivity a) {
        return a.accountName;
    }

    public static TextView getEmailModifyView(AccountInfoActivity a) {
        return a.emailModifyView;
    }

    public static TextView getEmailView(AccountInfoActivity a) {
        return a.emailView;
    }

    public static View getLogoutLayout(AccountInfoActivity a) {
        return a.logoutLayout;
    }

    public static TextView getNameView(AccountInfoActivity a) {
        return a.nameView;
    }

    public static TextView getPhoneModifyView(AccountInfoActivity a) {
        return a.phoneModifyView;
    }

    public static TextView getPhoneView(AccountInfoActivity a) {
        return a.phoneView;
    }

    public static String getPortraitFileName(AccountInfoActivity a) {
        return a.portraitFileName;
    }

    public static ImageView getPortraitView(AccountInfoActivity a) {
        return a.portraitView;
    }

    public static Preferences getPreferenceStore(AccountInfoActivity a) {
        return Preferences.getInstance();
    }

    public static Preferences getPreferences(AccountInfoActivity a) {
        return Preferences.getInstance();
    }

    /** The account as shown on the page; shown as it is here. */
    public static String maskAccount(AccountInfoActivity a, String account) {
        return account;
    }

    /**
     * Empty in this stub, so reporting a finished load changes nothing on screen.
     */
    public static void onInfoLoaded(AccountInfoActivity a) {
    }

    public static void setBindState(AccountInfoActivity a, boolean value) {
        a.bound = value;
    }

    public static void setLoadTask(AccountInfoActivity a, AsyncTask<?, ?, ?> value) {
        a.loadTask = value;
    }

    public static void setLoadingTask(AccountInfoActivity a, AsyncTask<?, ?, ?> value) {
        a.loadingTask = value;
    }

    public static void setLogoutTask(AccountInfoActivity a, AsyncTask<?, ?, ?> value) {
        a.logoutTask = value;
    }

    public static void setPortraitTask(AccountInfoActivity a, AsyncTask<?, ?, ?> value) {
        a.portraitTask = value;
    }

    public static void setUserName(AccountInfoActivity a, String value) {
        a.userName = value;
    }

    public static void updateUserInfo(AccountInfoActivity a, ErrorResult value) {
        a.userInfo = value;
    }
}
