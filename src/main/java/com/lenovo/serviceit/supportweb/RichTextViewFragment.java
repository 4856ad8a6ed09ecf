/*
 * Renders an HTML fragment from the "content" argument in a WebView, using a stock empty-content
 * string when it is missing or empty. initData uses the webView that initViews assigns, so
 * initViews must run first.
 */
package com.lenovo.serviceit.supportweb;

import android.os.BaseBundle;
import android.view.View;
import android.webkit.WebView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.HelpMvpBaseFragment;

import unnamed.AppConfig;
import unnamed.CallbackWebViewClient;
import unnamed.DeepLinkValidator;
import unnamed.HtmlUtils;
import unnamed.ProductNavigator;
import unnamed.StringUtils;
import unnamed.ViewInjector;

public class RichTextViewFragment extends HelpMvpBaseFragment {

	public String content;
	public WebView webView;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_rich_textview;
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		final BaseBundle arguments = getArguments();
		if (arguments != null) {
			content = arguments.getString("content");
		}
		if (StringUtils.isEmpty(content)) {
			content = getResources().getString(R.string.solution_empty_content);
		}
		// The content is wrapped into a full HTML page and adapted for mobile;
		// AppConfig.getBaseUrl() becomes the base that relative links resolve against.
		String htmlContent = HtmlUtils.wrapInHtml(content);
		htmlContent = HtmlUtils.adaptForMobile(htmlContent);
		webView.loadDataWithBaseURL(AppConfig.getBaseUrl(), htmlContent, "text/html", "UTF-8", null);
	}

	@Override
	public void initViews(View rootView) {
		ViewInjector.initWebView(this.webView = (WebView) findView(R.id.web_view));
		webView.setWebViewClient(new CallbackWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Supported deep links open through ProductNavigator and are not loaded here;
				// other URLs get CallbackWebViewClient's handling.
				if (new DeepLinkValidator().isSupportedUrl(url)) {
					ProductNavigator.openUrl(getActivity(), url);
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
			}
		});
	}

	@Override
	public void onViewClick(View view) {

	}

}
