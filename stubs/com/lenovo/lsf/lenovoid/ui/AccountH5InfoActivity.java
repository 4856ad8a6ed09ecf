// Stand-in for the account SDK screen AccountH5InfoActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.AccountNameProvider;

public class AccountH5InfoActivity extends BaseActivity {

    private AccountNameProvider accountNameProvider;
    private WebView webView;
    private WebViewClient webViewClient;
    private AsyncTask<?, ?, ?> loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    /** The page to show for the account info answer; here the answer is taken as the address. */
    public static String buildInfoUrl(AccountH5InfoActivity a, String result) {
        return result;
    }

    public static AccountNameProvider getAccountNameProvider(AccountH5InfoActivity a) {
        return a.accountNameProvider;
    }

    public static WebView getWebView(AccountH5InfoActivity a) {
        return a.webView;
    }

    public static WebViewClient getWebViewClient(AccountH5InfoActivity a) {
        return a.webViewClient;
    }

    public static void setAccountNameProvider(AccountH5InfoActivity a, AccountNameProvider value) {
        a.accountNameProvider = value;
    }

    public static void setLoadTask(AccountH5InfoActivity a, AsyncTask<?, ?, ?> value) {
        a.loadTask = value;
    }
}
