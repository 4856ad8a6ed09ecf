/*
 * Hosts a web store page in a stack of WebViews. initView picks the start URL from the arguments
 * or the shop config and pushes the layout's WebView, and configureWebView gives every view the
 * same settings, the two shared clients, a script bridge and a download handler. Popup windows
 * that pages request are pushed as extra WebViews, and back navigation unwinds them. ViewClient
 * sends login pages to a relogin dialog and navigable links to the app navigator, while currentUrl
 * tracks the page to reload after login, on a retry tap or when the network returns. File inputs
 * go through a gallery/camera chooser and onActivityResult back to the pending WebView callback.
 */
package com.lenovo.serviceit.ui.eshop;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ZoomButtonsController;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.SimpleShopActivity;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;

import java.io.File;
import java.util.Stack;

import unnamed.ApiError;
import unnamed.AppConfig;
import unnamed.ArrayUtils;
import unnamed.FileUtils;
import unnamed.ItemUrlBuilder;
import unnamed.JsBridge;
import unnamed.LoginDialog;
import unnamed.LoginEvent;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.PageStateView;
import unnamed.PageType;
import unnamed.PermissionChecker;
import unnamed.SessionError;
import unnamed.ShopConfig;
import unnamed.StorageUtils;
import unnamed.UrlReporter;
import unnamed.WebViewSetup;
import unnamed.Navigator;

public class XWebFragment extends HelpMvpBaseFragment {

    /**
     * Request codes for the two upload sources. handleFileResult checks for PICK_FROM_CAMERA to
     * read cameraImageFile instead of the returned intent's data.
     */
    private static final int PICK_FROM_CAMERA = 10001;
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    @BindView(R.id.pb)
    public ProgressBar progressBar;
    @BindView(R.id.webView)
    public WebView baseWebView;
    @BindView(R.id.llWebView)
    public FrameLayout llWebView;
    @BindView(R.id.vsEmptyViewStub)
    public ViewStub vsEmptyViewStub;

    /**
     * Pending single-URI upload callback. onActivityResult answers it only when uploadMessageArray
     * is null, and resetUploadCallbacks answers it with null.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Set by onShowFileChooser. It is nulled after each answer so the WebView gets exactly one
     * reply per chooser request.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    public WebViewClient viewClient = new ViewClient();
    public WebChromeClient chromeClient = new ChromeClient();
    /**
     * Target file for the camera photo. launchCamera sets it before the capture intent starts, and
     * handleFileResult reads it when the PICK_FROM_CAMERA result returns.
     */
    public File cameraImageFile;
    public Unbinder unbinder;
    public PageStateView statusLayout;
    /**
     * The bottom entry is baseWebView, pushed in initView, and each popup from onCreateWindow goes
     * above it. The top entry is the visible view that loadUrl, onPause and onResume drive.
     * getCurrentWebView peeks, and Stack.peek throws on an empty stack, so the stack must hold a
     * view between initView and onDestroyView.
     */
    public Stack<WebView> webViewStack = new Stack<>();

    /**
     * Set while a login dialog is up, so reLogin opens at most one dialog at a time.
     */
    public boolean reloggingIn;
    /**
     * Read from the arguments. When true, ViewClient.shouldInterceptRequest answers most requests
     * with an empty response.
     */
    public boolean needFast;

    /**
     * Holds the result of LoginDialog.show, and navigateToLogin sets it to false.
     * onEventMainThread reloads the page on a login event only while it is false.
     */
    public boolean needReload = true;
    public String homeUrl;
    public String currentUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_x_web_html;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(final View view) {

        initEmptyView(view);
        Bundle bundle = getArguments();
        String url;
        if (bundle != null) {
            // With no arguments, or an empty URL argument, the configured default shop URL is used
            // instead.
            needFast = bundle.getBoolean("PARAMS_URL_NEED_FAST", false);
            url = bundle.getString("PARAMS_URL_WebH5Fragment");
            if (ArrayUtils.isEmpty(url)) {
                url = getDefaultUrl();
            }
        } else {
            url = getDefaultUrl();
        }

        homeUrl = url;
        currentUrl = url;
        // The view is pushed before it is configured because applyWebSettings may call
        // getCurrentWebView, which peeks this stack.
        webViewStack.push(baseWebView);
        configureWebView(baseWebView);
    }


    @IdRes
    public int getEmptyStubId() {
        return R.id.emptyStub;
    }

    @LayoutRes
    public int getEmptyLayoutId() {
        return R.layout.inflate_layout_empty_view_stub;
    }

    /**
     * Inflates the stub with the layout that subclasses may override, then looks up the state view
     * by the overridable id. statusLayout stays null if that view is not a PageStateView, and
     * every user of statusLayout checks for null.
     */
    public final void initEmptyView(View view) {
        vsEmptyViewStub.setLayoutResource(getEmptyLayoutId());
        vsEmptyViewStub.inflate();
        View v = view.findViewById(getEmptyStubId());
        if (v instanceof PageStateView) {
            statusLayout = (PageStateView) v;
        }
    }

    @Override
    public void bindEmptyClickListener() {
        if (statusLayout != null) {
            statusLayout.setEmptyClickListener(v -> reload2());

        }
    }

    @Override
    public void reload2() {
        loadUrl(currentUrl);

    }

    @Override
    public void onViewInitialized(View view) {

    }

    /**
     * Runs for the base view and for each popup. All views share the single viewClient and
     * chromeClient, so their callbacks act on this fragment's state. Page scripts see the bridge
     * under the name leIntent.
     */
    public final void configureWebView(WebView webView) {

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        applyWebSettings(webView.getSettings());
        WebViewSetup.apply(webView, WebViewSetup.getDefaults());
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(viewClient);
        webView.addJavascriptInterface(new JsBridge(webView, getContext()), "leIntent");
        webView.setDownloadListener(new DownloadHandler(getActivity(), webView));
    }

    public void applyWebSettings(WebSettings settings) {
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // On Honeycomb and later the zoom buttons are hidden through the settings. Older versions
        // hide them through a ZoomButtonsController on the current view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(getCurrentWebView());
            zoomButtonsController.getZoomControls().setVisibility(View.GONE);
        }

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // ServiceWorkerController is a process-wide singleton, so this sets the one service worker
        // client again each time a WebView is configured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerServiceWorkerClient();
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    public final void registerServiceWorkerClient() {
        ServiceWorkerController.getInstance().setServiceWorkerClient(new InterceptServiceWorkerClient());
    }

    /**
     * Builds a text/css response with null data. Fast mode returns it for any blocked request, not
     * only for stylesheets.
     */
    public final WebResourceResponse emptyCssResponse() {
        return new WebResourceResponse("text/css", "utf-8", null);
    }

    public final boolean isLoginUrl(String url) {
        return ItemUrlBuilder.isLoginPage(url);
    }

    /**
     * Answers every service worker request with a text/html response that has null data, so
     * service worker fetches get no body. It logs each request's headers and URL.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static class InterceptServiceWorkerClient extends ServiceWorkerClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
            Logger.info("InterceptServiceWorkerClient-->" + request.getRequestHeaders() + ";Request Url:" + request.getUrl());
            return new WebResourceResponse("text/html", "utf-8", null);
        }
    }

    /**
     * Sets the state view to layout type 3 before the network check. If the device is offline,
     * isNetworkAvailable switches the view to type 2 and nothing loads. currentUrl is not updated
     * in that case, so reload2 retries the previous URL.
     */
    public void loadUrl(String url) {
        if (statusLayout != null) {
            statusLayout.setLayoutType(3);
        }
        if (!isNetworkAvailable()) {
            return;
        }
        WebView webView = getCurrentWebView();
        Logger.info("H5Tag--> UA= " + webView.getSettings().getUserAgentString());
        Logger.info("H5Tag--> loadUrl = " + url);
        currentUrl = url;
        UrlReporter.report(url);
        webView.loadUrl(url);
    }

    /**
     * Returns true when the app consumed the URL and the WebView must not load it. The login check
     * comes first, so a URL that is both a login page and navigable triggers relogin.
     */
    public boolean handleUrl(String url) {
        if (isLoginUrl(url)) {
            reLogin();
            return true;
        } else if (ItemUrlBuilder.isNavigable(url)) {
            Navigator.navigate(getContext(), url);
            return true;
        }
        return false;
    }

    /**
     * Returns early if the activity is gone or a dialog is already showing. On failure it clears
     * the flag and opens the full login page, and it finishes the activity only when no history
     * remains and isFinishOnFail allows it. On success it reloads currentUrl, the page that hit
     * the login URL.
     */
    public final void reLogin() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (reloggingIn) {
            return;
        }
        Logger.info("H5Tag--> CookieInvalidate ReLogin... ");
        reloggingIn = true;
        needReload = LoginDialog.show(getActivity(), new LoginDialog.LoginCallback() {
            @Override
            public void onLoginFailed(ApiError error) {
                Logger.info("H5Tag-->loginFailed");
                reloggingIn = false;
                navigateToLogin();
                if (getActivity() != null && !hasHistory() && isFinishOnFail()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onLoginSuccess(SessionError sessionError) {
                reloggingIn = false;
                Logger.info("H5Tag-->LoginSuccess");
                loadUrl(currentUrl);
            }
        });
    }

    /**
     * Hook that returns false here. A subclass can return true to close the activity after a
     * failed relogin when there is no page to go back to.
     */
    public boolean isFinishOnFail() {
        return false;
    }

    public final void navigateToLogin() {
        needReload = false;
        Navigator.navigate(getActivity(), PageType.USER_LOGIN);
    }

    /**
     * True when a popup is open or the single view can go back. An empty stack gives false.
     */
    public boolean hasHistory() {
        int size = webViewStack.size();
        if (size > 1) {
            return true;
        } else if (size > 0) {
            return webViewStack.peek().canGoBack();
        }
        return false;
    }

    /**
     * Handles a back step and returns true when it used it. Example: with the stack [base, popup],
     * a popup that has history goes back within itself. Otherwise the popup is destroyed and
     * base's current history item supplies currentUrl and the title. With one view it goes back if
     * it can; false leaves the back action to the host.
     */
    @Override
    public boolean isEnablePageSwipe() {
        int size = webViewStack.size();
        Logger.info("H5Tag-->onBackPressed:" + size);
        WebView currentWebView = webViewStack.peek();
        if (size > 1) {
            String title;
            if (currentWebView.canGoBack()) {
                currentWebView.goBack();
                title = updateUrlFromHistory(currentWebView);
            } else {
                popWebView();
                title = updateUrlFromHistory(webViewStack.peek());
            }
            notifyShop(title);
            return true;
        } else if (currentWebView != null && currentWebView.canGoBack()) {
            currentWebView.goBack();
            String title = updateUrlFromHistory(currentWebView);
            notifyShop(title);
            return true;
        }
        return false;
    }

    /**
     * Also updates the state view: an offline device or a detached fragment counts as unavailable
     * and switches the view to layout type 2.
     */
    public boolean isNetworkAvailable() {
        if (getActivity() == null || !NetworkUtils.isNetworkAvailable(getActivity())) {
            Logger.info("H5Tag-->ERROR Page: Network is not available");
            if (statusLayout != null) {
                statusLayout.setLayoutType(2);
            }
            return false;
        } else {
            Logger.info("H5Tag-->NetWork is available");
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result that is not OK, including a cancelled pick, answers the pending callbacks
        // with null so the WebView is not left waiting.
        if (resultCode != Activity.RESULT_OK) {
            resetUploadCallbacks();
            return;
        }

        // Results with other request codes are ignored here.
        if (requestCode == FILE_CHOOSER_RESULT_CODE || requestCode == PICK_FROM_CAMERA) {
            if (uploadMessage == null && uploadMessageArray == null) {
                return;
            }

            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

            // The array callback wins when set. handleFileResult builds its URIs from clip data,
            // the data string or the camera file.
            if (uploadMessageArray != null) {
                handleFileResult(requestCode, resultCode, intent);
            } else {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The size is read first because each pop shrinks the stack. Popping before unbind lets
        // popWebView still remove views from llWebView.
        int longSize = webViewStack.size();
        for (int i = 0; i < longSize; i++) {
            popWebView();
        }
        unbinder.unbind();
    }

    /**
     * Delivered through the event bus that isEventBusEnabled turns on. It reloads only when
     * needReload is false, for example after the user signed in on the full login page opened by
     * navigateToLogin.
     */
    public void onEventMainThread(LoginEvent event) {
        if (event.isLoginStatus() && !needReload) {
            loadUrl(currentUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the top WebView is paused; views lower in the stack are left running.
        getCurrentWebView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getCurrentWebView().onResume();

    }

    /**
     * getOriginalUrl gives the URL as first requested, before any redirect; getCurrentPageUrl
     * gives the URL now shown.
     */
    public String getOriginalUrl2() {
        return getCurrentWebView() != null ? getCurrentWebView().getOriginalUrl() : "";
    }

    public String getCurrentPageUrl() {
        return getCurrentWebView() != null ? getCurrentWebView().getUrl() : "";
    }

    public WebView getCurrentWebView() {
        return webViewStack.peek();
    }

    /**
     * Returns the flash shop URL from the shop config, or an empty string when no config is
     * available.
     */
    public final String getDefaultUrl() {
        Logger.info("Build_Type:release"
                        + ';'
                        + "country:"
                        + AppConfig.getCountry()
        );
        ShopConfig shopConfig = AppConfig.getShopConfig();
        return shopConfig != null ? shopConfig.getFlashShopUrl() : "";
    }

    /**
     * Fills the frame and is added after the earlier views, so it draws on top of them; then it
     * becomes the stack top.
     */
    public void addWebView(WebView webView) {
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        llWebView.addView(webView);
        webViewStack.push(webView);
    }

    /**
     * Shared by every WebView in the stack. It decides which navigations the app takes over and
     * records the URL of each one the WebView loads itself.
     */
    public class ViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {

            String url = request.getUrl().toString();
            Logger.info("H5Tag--> shouldOverrideUrlLoading:" + url);

            // Returning true stops the WebView from loading. This happens when the device is
            // offline, after the state view has switched to the offline layout, or when handleUrl
            // already took the URL.
            if (!isNetworkAvailable() || handleUrl(url)) {
                return true;
            }

            // Only URLs the WebView will load itself become currentUrl and get reported.
            currentUrl = url;
            UrlReporter.report(url);
            Logger.info("Cookies-->(" + url + ")" + CookieManager.getInstance().getCookie(url));
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String requestUrl = request.getUrl().toString();
            // In fast mode, foreign requests other than stylesheets get an empty response
            if (needFast && !requestUrl.contains("shop.example") && !requestUrl.endsWith("css")) {
                return emptyCssResponse();
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Passes each page start to the onPageLoadStart hook.
         */
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            Logger.info("onPageStarted:" + url);
            onPageLoadStart(webView, url, favicon);
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.warn("H5Tag-->onReceivedError:" + request.getUrl() + '(' + error.getDescription().toString() + ')');
            } else {
                Logger.warn(error);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }


    /**
     * Empty hook, called on every page start, for subclasses to override.
     */
    public void onPageLoadStart(WebView webView, String url, Bitmap favicon) {

    }


    /**
     * Empty hook that receives every progress value before the progress bar is updated.
     */
    public void onProgressUpdate(int newProgress) {
    }


    /**
     * Shared by all stacked views. It handles titles, popups, progress, location prompts and file
     * choosing.
     */
    public class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Only a SimpleShopActivity host shows the title; notifyShop ignores other hosts.
            notifyShop(title);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            Logger.info("H5Tag--> onCreateWindow()");
            WebView newWebView = new WebView(getActivity());
            addWebView(newWebView);
            configureWebView(newWebView);
            // 这里直接关联到新建的 WebView
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            Logger.info("H5Tag--> newWebView onCloseWindow ");
            if (window == webViewStack.peek()) {
                popWebView();
            } else {
                Logger.warn("H5Tag--> The closing webView is not the peek of stack!");
            }

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar == null) {
                return;
            }
            onProgressUpdate(newProgress);
            if (newProgress >= 90) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (getActivity() == null || getActivity().isFinishing()) {
                callback.invoke(origin, false, false);
                return;
            }
            new AlertDialog.Builder(getActivity())
                    .setMessage(origin + " wants to use your location")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                    .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                    .show();
        }

        /**
         * load local file need this
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Replaces any earlier pending callback. Returning true tells WebView the app will
            // deliver the result.
            uploadMessageArray = filePathCallback;
            showChooser();
            return true;
        }

    }

    public final void showChooser() {
        showChooserDialog();
    }

    /**
     * Item 0 opens the gallery and item 1 opens the camera. If a permission is missing, the app
     * requests it and answers the callback with null, so the page must ask for the file again. A
     * failed launch also answers with null, as does cancelling the dialog.
     */
    public void showChooserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AwakenDialog);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resetUploadCallbacks();
            }
        });
        builder.setItems(new String[]{"gallery", "camera"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        if (which == 0) {
                            if (PermissionChecker.needsRuntimePermission() && !PermissionChecker.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                HelpApp.showToast(getActivity(), R.string.request_permission);
                                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
                                resetUploadCallbacks();
                                return;
                            }
                            try {
                                launchGallery();
                            } catch (Exception e) {
                                e.printStackTrace();
                                HelpApp.showToast(getActivity(), R.string.request_permission);
                                resetUploadCallbacks();
                            }
                        } else {
                            if (PermissionChecker.needsRuntimePermission() && !PermissionChecker.hasPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                HelpApp.showToast(getActivity(), R.string.camera_no_avalilable_text);
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
                                resetUploadCallbacks();
                                return;
                            }
                            try {
                                launchCamera();
                            } catch (Exception e) {
                                e.printStackTrace();
                                HelpApp.showToast(getActivity(), R.string.camera_no_avalilable_text);
                                resetUploadCallbacks();
                            }

                        }
                    }
                });
        builder.show();
    }

    /**
     * gallery function
     */
    public final void launchGallery() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "文件选择"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * camera function
     */
    public final void launchCamera() {
        // The file name comes from the current time in milliseconds, inside the avatar folder
        // under the storage root.
        cameraImageFile = new File(FileUtils.getFile(StorageUtils.getRootPath() + "/avatar/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, file URIs cannot be passed to another app, so the camera gets a
        // FileProvider content URI with write permission granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.lenovo.serviceit.fileProvider", cameraImageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
        }
        startActivityForResult(intent, PICK_FROM_CAMERA);
    }

    /**
     * Answers each pending callback with null and clears it, so a second call does nothing.
     */
    public final void resetUploadCallbacks() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
            uploadMessageArray = null;
        }
    }

    /**
     * Sets the title only on a live SimpleShopActivity host.
     */
    public final void notifyShop(String title) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof SimpleShopActivity) {
                ((SimpleShopActivity) getActivity()).setTitleText(title);
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleFileResult(int requestCode, int resultCode, Intent valueIntent) {
        if (uploadMessageArray == null) {
            return;
        }

        Uri[] uris = null;
        if (resultCode == Activity.RESULT_OK) {
            if (valueIntent != null && requestCode != PICK_FROM_CAMERA) {
                String imagePath = valueIntent.getDataString();
                ClipData clipData = valueIntent.getClipData();
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                }
                if (imagePath != null) {
                    uris = new Uri[1];
                    uris[0] = Uri.parse(imagePath);
                }
            } else { //camera
                uris = new Uri[1];
                uris[0] = FileProvider.getUriForFile(context, "com.lenovo.serviceit.fileProvider", cameraImageFile);
            }
        }
        uploadMessageArray.onReceiveValue(uris);
        uploadMessageArray = null;
    }


    /**
     * Clears the shared clients from the view before destroying it, then removes it from the frame
     * if the frame is still bound. Stack.pop throws on an empty stack.
     */
    public void popWebView() {
        WebView webView = webViewStack.pop();
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            if (null != llWebView) {
                llWebView.removeView(webView);
            }
        }
    }

    /**
     * Sets currentUrl from the view's current history item and returns that item's title. Without
     * an item it returns an empty string and leaves currentUrl unchanged.
     */
    public final String updateUrlFromHistory(WebView webView) {
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        if (webBackForwardList != null) {
            WebHistoryItem currentItem = webBackForwardList.getCurrentItem();
            if (currentItem != null) {
                currentUrl = currentItem.getUrl();
                return currentItem.getTitle();
            }
        }
        return "";
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    /**
     * Downloads are not fetched by the WebView; the URL is passed to the app navigator with the
     * context captured when the view was configured.
     */
    public static class DownloadHandler implements DownloadListener {
        public Context context;
        public WebView webView;

        public DownloadHandler(Context context, WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            Logger.info("H5Tag--> Download Url = " + url);
            Navigator.navigate(context, url);
        }
    }

}
