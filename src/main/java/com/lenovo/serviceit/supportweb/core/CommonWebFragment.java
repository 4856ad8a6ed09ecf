/*
 * Base fragment that hosts one WebView and implements the WebViewCallback methods that its
 * CallbackWebViewClient and CustomWebChromeClient are constructed with. Navigation requests pass
 * through shouldOverrideUrlLoading, which sends login and external links to handleOwnUrl and lets
 * other pages load in place while the network is up. A login URL starts reLoginOnCookieInvalid,
 * which reloads on success or opens the login screen on failure. Fragment lifecycle calls are
 * forwarded to overridable destroy, pause and resume hooks, and subclasses supply the container,
 * progress bar and empty-state view.
 */
package com.lenovo.serviceit.supportweb.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.router.SimpleShopActivity;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AccountUtils;
import unnamed.LoginSessionResponse;
import unnamed.AppConfig;
import unnamed.CallbackWebViewClient;
import unnamed.CustomWebChromeClient;
import unnamed.AccountErrorMessages;
import unnamed.LabelledValue;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.NoReplaceFragment;
import unnamed.ReLoginManager;
import unnamed.ServiceNavigator;
import unnamed.UrlUtils;
import unnamed.WebViewCallback;
import unnamed.WebViewFactory;

public abstract class CommonWebFragment<T extends ViewDataBinding> extends CommonFragment<T> implements WebViewCallback, NoReplaceFragment {

    /**
     * getClass() gives the runtime subclass, so a subclass named FooFragment logs with the prefix
     * "FooFragment-->".
     */
    public final String logTag2 = this.getClass().getSimpleName() + "-->";
    /**
     * Created in initViews, so it is null before then. A multi-window subclass treats it as the
     * root window.
     */
    public WebView webView;
    /**
     * isRootPage compares against this, and a reset loads it. This class only reads it.
     */
    public String rootUrl;

    /**
     * 标志是否正在进行重新登录流程，防止重复触发登录弹窗。
     */
    public final AtomicBoolean reLoginInProgress = new AtomicBoolean(false);
    public CallbackWebViewClient webViewClient;
    public CustomWebChromeClient webChromeClient;
    public DownloadListener downloadListener;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        ProgressBar progressBar = getProgressBar();
        if (progressBar == null) {
            return;
        }
        if (newProgress >= 90) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
    }

    //----------------------------------- 生命周期 -----------------------------------

    @Override
    public void initViews(View view) {
        super.initViews(view);
        webView = this.createWebView();

        // With a null container the WebView is still created and configured but is not shown.
        if (getWebContainer() != null) {
            getWebContainer().addView(webView);
        }

        webViewClient = new CallbackWebViewClient(this);
        webChromeClient = new CustomWebChromeClient(this);

        // Every download is handed to downloadFile, which opens the URL outside the WebView.
        downloadListener = (url, userAgent, contentDisposition, mimetype, contentLength) -> downloadFile(url, userAgent, contentDisposition, mimetype, contentLength);

        // Runs last because it attaches the client, chrome client and download listener created
        // just above, and a subclass override can rely on all three being set.
        configureWebView(webView);

    }

    /**
     * Overridable so a multi-window subclass can answer for its top WebView instead of the root.
     */
    public boolean canGoBack2() {
        return webView.canGoBack();
    }

    /**
     * 检查网络
     *
     * @return true, 有网络访问
     */
    public boolean isNetworkAvailable() {

        // Besides returning the result, this has a side effect. When offline, or when there is no
        // activity, it switches the empty-state view to layout type 2 before returning false.
        if (getActivity() != null && NetworkUtils.isNetworkConnected(getActivity())) {
            Logger.debug(logTag2 + "NetWork is available");
            return true;
        } else {
            Logger.debug(logTag2 + "ERROR Page: Network is not available");
            if (getEmptyStateView() != null) {
                getEmptyStateView().setLayoutType(2);
            }
            return false;
        }
    }

    public void configureWebView(WebView webView) {
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setDownloadListener(downloadListener);
    }

    public void reLoginOnCookieInvalid() {
        // Skipped when the activity is missing or finishing, and while reLoginInProgress is set.
        // Repeated login redirects during one pending login therefore start only one
        // ReLoginManager flow, and both callbacks clear the flag.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!reLoginInProgress.get()) {
                Logger.debug(logTag2 + " CookieInvalidate ReLogin... ");
                reLoginInProgress.set(true);
                ReLoginManager.reLogin(getActivity(), new ReLoginManager.LoginCallback() {
                    @Override
                    public void onLoginFailed(LabelledValue authFailResult) {
                        String msg = AccountErrorMessages.getErrorMessage(authFailResult.getKey());
                        Logger.debug(logTag2 + "loginFailed-->" + msg);
                        HelpApp.showToast(getActivity(), msg);
                        reLoginInProgress.set(false);
                        // A page left while the login was pending has no activity to open it from.
                        if (getActivity() == null) {
                            return;
                        }
                        ServiceNavigator.openLogin(getActivity());
                        // After the user is sent to login, the activity is closed only when the
                        // WebView has no history to return to.
                        if (!canGoBack2()) {
                            requireActivity().finish();
                        }
                    }

                    @Override
                    public void onLoginSuccess(LoginSessionResponse authSuccessResult) {
                        reLoginInProgress.set(false);
                        Logger.debug(logTag2 + "LoginSuccess");
                        // Loads the current page again now that login has succeeded.
                        CommonWebFragment.this.reload2();
                    }
                });
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.debug(logTag2 + "onPageFinished:" + url);
    }

    public final boolean isLoginUrl(String url) {
        // True for the login page itself, and for auth-required pages while signed out. For
        // example, an auth-required URL while logged in returns false and loads normally.
        return AppConfig.isLoginPageUrl(url)
                || (!AccountUtils.isLoggedIn() && AppConfig.isAuthRequiredUrl(url));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lifecycle calls go through overridable hooks so a subclass can apply them to several
        // WebViews.
        destroyWebView();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWebView();
    }

    /**
     * Check whether current url is root page or not
     * 判断当前url是否为首页
     */
    public boolean isRootPage(String url) {
        // Compares only host and path segments. A URL differing from rootUrl only in scheme, query
        // string, fragment or a trailing slash still counts as the root page, and two URLs without
        // a host compare equal on the host check.
        Logger.debug(logTag2 + "url:" + url);
        Logger.debug(logTag2 + "rootUrl:" + rootUrl);
        Uri rootUri = Uri.parse(rootUrl);
        Uri linkUri = Uri.parse(url);
        boolean isRoot = false;
        if (TextUtils.equals(rootUri.getHost(), linkUri.getHost())) {
            isRoot = Arrays.equals(rootUri.getPathSegments().toArray(new String[0]), linkUri.getPathSegments().toArray(new String[0]));
        }

        Logger.debug(logTag2 + "isRootPage:" + isRoot);
        return isRoot;
    }

    public final void downloadFile(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only url is used. Every download is opened through ServiceNavigator.openExternalUrl.
        ServiceNavigator.openExternalUrl(requireActivity(), url);
    }

    public void loadUrlOrBlank(String url) {
        if (TextUtils.isEmpty(url)) {
            webView.loadUrl("about:blank");
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * 收到网页标题时转发给页面
     */
    @Override
    public void onReceivedTitle(WebView webview, String title) {
        forwardToShop(title);
    }

    public boolean handleOwnUrl(String url) {
        // 登录链接直接触发重新登录
        if (isLoginUrl(url)) {
            reLoginOnCookieInvalid();
            return true;
        } else if (AppConfig.isExternalUrl(url)) {
            ServiceNavigator.openExternalUrl(getContext(), url);
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Starts from true, so a load is blocked unless the network is up and handleOwnUrl
        // declines it. When UrlUtils returns the fallback marker, the load is blocked at once.
        // When offline every link is blocked, and isNetworkAvailable has already switched the
        // empty-state view.
        boolean overrideUrl = true;
        String url = request.getUrl().toString();
        Logger.debug(logTag2 + " shouldOverrideUrlLoading:" + url);
        String fallbackUrl = "Fail to match!";
        url = UrlUtils.fallbackIfEmptyOrFile(url, fallbackUrl);
        if (fallbackUrl.equals(url)) {
            return true;
        }

        Logger.debug("shouldOverrideUrlLoading:the url is available");
        if (isNetworkAvailable()) {
            // 有网络时只拦截需要本地处理的链接
            if (!handleOwnUrl(url)) {
                overrideUrl = false;
            }
        }

        return overrideUrl;
    }

    public WebView createWebView() {
        // Overridable factory, called by initViews and, in the multi-window subclass, once per new
        // window.
        return WebViewFactory.createWebView(requireContext());
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        Logger.debug(logTag2 + "onPageStarted:" + url);
    }

    public void reload2() {
        webView.reload();
    }

    /**
     * 将网页标题设置到 SimpleShopActivity
     */
    public void forwardToShop(String title) {
        // The title is applied only when the host is a live SimpleShopActivity. In any other
        // activity it is only logged.
        Logger.debug(logTag2 + title);
        if (getActivity() != null && !getActivity().isFinishing() && (getActivity() instanceof SimpleShopActivity)) {
            ((SimpleShopActivity) getActivity()).setTitleText(title);
        }
    }

    public void destroyWebView() {
        webView.destroy();
    }

    public void pauseWebView() {
        webView.onPause();
    }

    public void resumeWebView() {
        webView.onResume();
    }

    /**
     * Subclass-supplied views. getEmptyStateView and getProgressBar may return null, since their
     * callers here check for it.
     */
    public abstract EmptyViewConfigurator getEmptyStateView();

    public abstract ProgressBar getProgressBar();

    public abstract FrameLayout getWebContainer();

}
