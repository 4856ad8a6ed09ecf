/*
 * Shows HTML text passed in the "content" argument inside a WebView. initViews configures the
 * WebView and installs a client that sends external links to a browser. loadData then wraps the
 * text as an HTML page and loads it, so it depends on initViews having set webView first.
 */
package com.lenovo.serviceit.ui.support;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

import unnamed.StringUtils;
import unnamed.BrowserUtils;
import unnamed.LinkChecker;
import unnamed.WebViewSetup;
import unnamed.PolicyWebViewClient;
import unnamed.HtmlUtils;
import unnamed.ItemUrlBuilder;

public class RichTextViewFragment extends HelpMvpBaseFragment {

    public WebView webView;

    public String content;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rich_textview;
    }

    @Override
    public void initViews(View itemView) {
        webView = (WebView) findView(R.id.web_view);
        WebViewSetup.configure(webView);

        webView.setWebViewClient(new PolicyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links judged external are handed to BrowserUtils and the method returns true,
                // which stops the WebView from loading them itself; all other URLs go to the
                // parent client's handling.
                LinkChecker linkType = new LinkChecker();
                if (linkType.isExternalLink(url)) {
                    BrowserUtils.openUrl(getActivity(), url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void setClickListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("content");
        }

        // A missing bundle, a missing key, or an empty string all fall back to the empty-content
        // message, so the page is never blank.
        if (StringUtils.isEmpty(content)) {
            content = getResources().getString(R.string.solution_empty_content);
        }

        // The text is normalized and wrapped into a full HTML document, then loaded against the
        // item base URL so that relative links and images resolve, with a null history URL.
        webView.loadDataWithBaseURL(ItemUrlBuilder.getBaseUrl(),
                HtmlUtils.wrapInHtml(HtmlUtils.normalize(content)),
                "text/html", "UTF-8", null);
    }
}
