/*
 * Shows a forum page in a WebView and picks its address. With app language "ja" or no current
 * product id, it loads the UrlProvider address. Otherwise ForumPresenter fetches the product's
 * boards, and showBoards loads the first "board" URL or falls back to the default address. Loads
 * start from onLazyLoad, from loadData when an argument asks for it, from product-change and login
 * events, and from a click on the empty view. The WebView client sends URLs that ItemUrlBuilder
 * flags as cookie-invalid to a login dialog, and after a login event it clears the back history.
 */
package com.lenovo.serviceit.ui.forum;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.LazyLoadFragment;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;
import com.lenovo.serviceit.ui.widget.SearchHintView;

import java.util.List;

import unnamed.ApiError;
import unnamed.AppConfig;
import unnamed.CurrentProductReader;
import unnamed.FileChooser;
import unnamed.ForumItem;
import unnamed.ForumPresenter;
import unnamed.ForumView;
import unnamed.ItemUrlBuilder;
import unnamed.LoginDialog;
import unnamed.LoginEvent;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.Navigator;
import unnamed.PageType;
import unnamed.PolicyWebViewClient;
import unnamed.ProductChangeEvent;
import unnamed.SavedProduct;
import unnamed.RequestCodes;
import unnamed.SessionError;
import unnamed.UrlBuilder;
import unnamed.UrlProvider;
import unnamed.WebViewSetup;

public class ForumFragment extends LazyLoadFragment implements View.OnClickListener, ForumView {
    RelativeLayout titleLayout;
    SearchHintView searchHint;
    ProgressBar progressBar;

    WebView webView;
    EmptyViewStub emptyView;
    private UrlProvider urlHelper;

    private ForumPresenter presenter;
    /**
     * Set by a login event and consumed by the next doUpdateVisitedHistory callback, so the page
     * loaded after login starts with an empty back history.
     */
    private boolean clearHistoryPending;
    /**
     * Reset to null before each scan in showBoards, so it only holds the URL chosen from the
     * latest board list.
     */
    private String boardUrl;
    //FileChooser
    private FileChooser fileChooser;
    /**
     * Stops a second login dialog while one relogin is under way; onResume is the only place that
     * clears it.
     */
    private boolean reloginInProgress;
    /**
     * Read from the "FORUM_IS_NOT_LAZY_LOAD" argument; stays false when there are no arguments.
     */
    private boolean notLazyLoad = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_layout;
    }

    @Override
    protected void initListeners() {
        emptyView.setEmptyClickListener(new EmptyViewStub.OnEmptyClickListener() {

            @Override
            public void onClick(View v) {
                loadForumPage();
            }
        });

    }

    @Override
    protected void loadData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            notLazyLoad = bundle.getBoolean("FORUM_IS_NOT_LAZY_LOAD");
        }

        // Without the argument, nothing loads here and the first load waits for onLazyLoad.
        if (notLazyLoad) {
            loadForumPage();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public void onEventMainThread(ProductChangeEvent event) {
        // Product events that don't report a change of the selected product are ignored.
        if (event.isSelectProductChange()) {
            loadForumPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment, for example from the login page, allows the next
        // cookie-invalid URL to trigger login again.
        reloginInProgress = false;
    }


    public void onEventMainThread(LoginEvent event) {
        loadForumPage();
        // The flag is set after the load is started, which still works because the WebView reports
        // visited-history updates through its client later, on the main thread.
        clearHistoryPending = true;
    }

    void loadForumPage() {

        // The "ja" language always uses the default page and never looks up the product.
        if (AppConfig.getLanguage().equalsIgnoreCase("ja")) {
            loadDefaultPage();
            return;
        }

        SavedProduct productInfo = new CurrentProductReader(HelpApp.getInstance()).getCurrentProduct();
        // A missing product or an empty ProductId both fall back to the default page.
        if (productInfo != null && !TextUtils.isEmpty(productInfo.ProductId)) {
            loadProductPage(productInfo.ProductId);
        } else {
            loadDefaultPage();
        }
    }

    private void loadProductPage(String productId) {

        // Created and attached on first use; onDestroy detaches and drops it, so a later call
        // makes a fresh one.
        if (presenter == null) {
            presenter = new ForumPresenter();
            presenter.attachView(this);
        }
        emptyView.setLayoutType(1);
        // The reply arrives asynchronously through showBoards on success or showError on failure.
        presenter.loadBoards(productId);


    }

    private void loadDefaultPage() {

        String url = getDefaultUrl();
        loadH5Page(url);
    }

    /**
     * Loads the given forum page in the WebView when the network is available.
     *
     * @param url page address
     */
    private void loadH5Page(String url) {
        // The empty view is set to layout type 3 before the network check; without a network it
        // switches to type 2 and no URL is loaded.
        emptyView.setLayoutType(3);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The raw address is passed through UrlBuilder.build first, and the built form is what
            // gets logged and loaded.
            String mUrl = UrlBuilder.build(url);
            Logger.debug("H5Tag--> mUrl= " + mUrl);
            webView.loadUrl(mUrl);
        } else {
            emptyView.setLayoutType(2);
        }
    }

    protected boolean canGoBack() {
        // Returns false while the WebView is not yet bound, so callers can use it before initView.
        if (webView != null) {
            return webView.canGoBack();
        }
        return false;
    }

    @Override
    public boolean isPageSwipeEnabled() {

        // This check also acts: when the WebView has history, it steps back one page and returns
        // true to consume the gesture. Only a WebView without history defers to the base class.
        if (canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.isPageSwipeEnabled();
        }
    }

    private String getDefaultUrl() {
        // The provider is created once and cached in the field for later calls.
        if (urlHelper == null) {
            urlHelper = new UrlProvider();
        }
        return urlHelper.getUrl();
    }

    @Override
    protected void onClick2(View view) {
        view.getId();

    }

    @Override
    protected void initView(View view) {
        titleLayout = (RelativeLayout) findView(R.id.rlTitle);
        searchHint = (SearchHintView) findView(R.id.searchHint);
        // Search type 3 is passed to the search hint as given.
        searchHint.setSearchType(3);
        progressBar = (ProgressBar) findView(R.id.pb);
        webView = (WebView) findView(R.id.webView);
        emptyView = (EmptyViewStub) findView(R.id.emptyStub);
        FrameLayout frameLayout = (FrameLayout) findView(R.id.llWebView);

        // The WebView is configured and its options applied before the chrome and page clients are
        // attached.
        WebViewSetup.configure(webView);
        WebViewSetup.applyOptions(webView, WebViewSetup.defaultOptions());

        // The FileChooser serves as the WebChromeClient and drives the progress bar;
        // onActivityResult hands it the file-picker results.
        fileChooser = new FileChooser(getActivity(), progressBar);
        webView.setWebChromeClient(fileChooser);
        webView.setWebViewClient(new PolicyWebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // clearHistory runs after super has recorded the new entry, so the back list is
                // emptied and canGoBack turns false for the page that was just loaded.
                if (clearHistoryPending) {
                    view.clearHistory();
                    clearHistoryPending = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true cancels this navigation in the WebView while the login dialog
                // takes over.
                if (checkCookieInvalid(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A true "not_show_title" argument hides the title bar; without it the title stays
            // visible.
            if (bundle.getBoolean("not_show_title")) {
                titleLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reports an invalid cookie at most once between resumes. For example, the first flagged URL
     * shows the login dialog and returns true; a second flagged URL before onResume returns false
     * and goes to the normal URL handling.
     */
    boolean checkCookieInvalid(String url) {
        if (!reloginInProgress) {
            if (ItemUrlBuilder.isCookieInvalid(url)) {
                Logger.debug("H5Tag--> CookieInvalidate ReLogin... ");
                login();
                // The flag is set even when login returned early because the activity was gone.
                reloginInProgress = true;
                return true;
            }
        }
        return false;
    }

    private void login() {
        // No dialog is shown when the fragment has no activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        LoginDialog.show(getActivity(), new LoginDialog.LoginCallback() {
            @Override
            public void onLoginFailed(ApiError error) {
                // A failed dialog login falls back to the full login page; a success is only
                // logged here.
                openLoginPage();
            }

            @Override
            public void onLoginSuccess(SessionError session) {
                Logger.debug("H5Tag-->LoginSuccess");
            }
        });
    }

    private void openLoginPage() {
        Navigator.openPage(getActivity(), PageType.USER_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the two file-chooser request codes are routed to the FileChooser; any other result
        // is ignored and not passed to super.
        if (requestCode == RequestCodes.REQUEST_FILE_CHOOSER) {
            fileChooser.onFileChooserResult(intent, resultCode);
        } else if (requestCode == RequestCodes.REQUEST_FILE_CHOOSER_ALT) {
            fileChooser.onFileChooserAltResult(intent, resultCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed fragment.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }


    @Override
    public void showBoards(List<ForumItem> modules) {
        // A null or empty board list falls back to the default page.
        if (modules == null || modules.isEmpty()) {
            loadDefaultPage();
            return;
        }

        boardUrl = null;
        // The first item of type "board" wins; any later board items are ignored.
        for (ForumItem item : modules) {
            if (item.Type.equals("board")) {
                boardUrl = item.URL;
                break;
            }
        }

        // A board item with an empty URL also falls back to the default page.
        if (TextUtils.isEmpty(boardUrl)) {
            loadDefaultPage();
        } else {
            loadH5Page(boardUrl);
        }
    }


    @Override
    public void showError(ApiError error) {
        // The empty view switches to layout type 2, and its click listener is the only way to
        // retry from here.
        emptyView.setLayoutType(2);
    }

    @Override
    protected void onLazyLoad() {
        loadForumPage();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Asks the base class to try the lazy load again after a configuration change.
        tryLazyLoad();
    }
}
