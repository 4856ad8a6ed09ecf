/*
 * Chooses a source for one WebView from the intent extras. A non-empty URL is loaded first;
 * otherwise HTML text is shown, taken from the static SolutionActivity.solutionDetail when the
 * solution flag is set. Back walks the page history before leaving.
 */
package com.lenovo.serviceit.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page (EXTRA_URL), given HTML (EXTRA_CONTENT) or the solution just opened in
 * SolutionActivity (EXTRA_IS_SOLUTION), under the title EXTRA_TITLE.
 */
public class WebViewActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSearchBtnVisible(false);
        setCategoryBtnVisible(false);
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        if (title != null) {
            setTitle(title);
        }
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a client set, links open inside this view rather than being handed to a browser.
        mWebView.setWebViewClient(new WebViewClient());
        setMainView(mWebView);

        String url = getIntent().getStringExtra("EXTRA_URL");
        String content = getIntent().getBooleanExtra("EXTRA_IS_SOLUTION", false)
                ? SolutionActivity.solutionDetail : getIntent().getStringExtra("EXTRA_CONTENT");
        // The URL wins when both are given; with neither, the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        } else if (content != null) {
            mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity finishes its own teardown.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
