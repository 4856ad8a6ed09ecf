// Stand-in for the account SDK screen ServiceProtocolActivity, which is not served here (a sign-in service).
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ServiceProtocolActivity extends BaseActivity {

    private String protocolUrl;
    private AsyncTask<?, ?, ?> loadTask;
    private WebViewClient webViewClient;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStandInScreen();
    }

    public static String getProtocolUrl(ServiceProtocolActivity a) {
        return a.protocolUrl;
    }

    public static void setLoadTask(ServiceProtocolActivity a, AsyncTask<?, ?, ?> value) {
        a.loadTask = value;
    }

    public static WebViewClient getWebViewClient(ServiceProtocolActivity a) {
        return a.webViewClient;
    }

    public static WebView getWebView(ServiceProtocolActivity a) {
        return a.webView;
    }
}
