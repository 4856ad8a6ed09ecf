/*
 * A WebView with a thin horizontal progress bar and fixed settings, whose two clients forward page
 * events to an optional WebsiteChangeListener. Every constructor stores the context and then calls
 * initView, which adds the bar, applies settings and installs both clients. In fast mode, requests
 * that fail the lenovo.com and css check are answered locally with an empty text/css response.
 * Pages that open new windows are loaded in this same view, and geolocation is granted only to
 * lenovo.com hosts.
 */
package com.lenovo.serviceit.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ZoomButtonsController;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;

import unnamed.Logger;

@Deprecated
public class Html5WebView extends WebView {
    public Context context;
    public ProgressBar progressBar;
    public boolean fastMode;
    /**
     * Optional, and every callback that uses it null-checks first, so page events are simply
     * dropped when none is set.
     */
    public WebsiteChangeListener websiteChangeListener;

    public interface WebsiteChangeListener{
        void onPageStarted2(String url);
        void onPageFinished2(String url);
        /**
         * Returning true tells the WebView to cancel its own load of that URL.
         */
        boolean shouldOverrideUrl(String url);
        void onTitleReceived(String title);
        void onLoadError(String description);
    }

    public WebViewClient webViewClient = new WebViewClient(){

        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if(fastMode && !url.contains("lenovo.com") && !url.endsWith("css")){
                return buildCssResponse();
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Passes the view's current URL rather than the callback's url argument, so the
            // listener sees the address the view itself reports.
            if(websiteChangeListener != null) websiteChangeListener.onPageFinished2(view.getUrl());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if(websiteChangeListener != null) websiteChangeListener.onPageStarted2(view.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.log("newUrl--> "+url);

            if(websiteChangeListener != null) {
                // When the listener returns true the view's own loading is cancelled; otherwise
                // the default handling decides.
                if (websiteChangeListener.shouldOverrideUrl(url)) return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // This callback covers any resource with an HTTP error status, not only the main page,
            // so the listener may receive several reasons for one load.
            if(websiteChangeListener != null) websiteChangeListener.onLoadError(errorResponse.getReasonPhrase());
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if(websiteChangeListener != null){
                // WebResourceError.getDescription is only available from API 23, so older devices
                // get a fixed message instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    websiteChangeListener.onLoadError(error.getDescription().toString());
                } else {
                    websiteChangeListener.onLoadError("unkonw error");
                }
            }
        }

    };

    public WebChromeClient webChromeClient = new WebChromeClient(){

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //当进度超过70的时候，progressBar隐藏
            if(newProgress >= 70){
                progressBar.setVisibility(GONE);
            } else {
                //当进度小于70并且已经隐藏 通过progressBar显示
                if(progressBar.getVisibility() == GONE)
                    progressBar.setVisibility(VISIBLE);
                // The bar is updated only below 70, so it stops at the last value under 70 before
                // hiding; for example 50 shows 50, 80 hides it, and a later 10 shows it again.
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
            // Permission goes only to origins that pass isLenovoOrigin, and retain is false, so
            // the grant is not remembered for later requests.
            callback.invoke(origin, isLenovoOrigin(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Load the new window's target in this view instead
            WebView window = new WebView(view.getContext());
            window.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView newView, String url) {
                    // Here view is the WebView that asked for the window, so the target loads
                    // there, and returning true stops the hidden window from loading it.
                    view.loadUrl(url);
                    return true;
                }
            });
            Logger.log("Nat--->onCreateWindow");
            // The window's first navigation carries the requested target, which loads in this
            // view; the window itself is never shown.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            // The new WebView must be placed in the transport before the message is sent, because
            // sending the message is what hands the window back to the requesting page.
            transport.setWebView(window);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Forwards each page title to the listener, if one is set.
            if(websiteChangeListener != null) websiteChangeListener.onTitleReceived(title);
        }
    };

    public Html5WebView(Context context) {
        super(context);
        // The context field must be set before initView, which reads it to build the progress bar
        // and load its drawable.
        this.context = context;
        initView();
    }

    public Html5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public Html5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    // Keep the progress bar pinned to the visible top-left while scrolling
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast works because addView converted the bar's LinearLayout parameters to this
        // view's AbsoluteLayout-style parameters, which carry the x and y offsets.
        LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
        // Moving the bar to the scroll offset, for example (0, 500) after scrolling down 500
        // pixels, keeps it at the visible top-left of the scrolled content.
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setFast(boolean b){
        this.fastMode = b;
    }

    private static boolean isLenovoOrigin(String origin) {
        if (origin == null) return false;
        String host = Uri.parse(origin).getHost();
        if (host == null) return false;
        // Lowercasing with Locale.ROOT avoids locale-specific case rules when comparing the host.
        host = host.toLowerCase(java.util.Locale.ROOT);
        return host.equals("lenovo.com") || host.endsWith(".lenovo.com");
    }

    public void setWebsiteChangeListener(WebsiteChangeListener listener){
        this.websiteChangeListener = listener;
    }

    public final void initView(){
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The width matches the parent and the height is a fixed 8 pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 8);
        progressBar.setLayoutParams(lp);
        Drawable drawable = context.getResources().getDrawable(R.drawable.web_progress_bar_states);
        progressBar.setProgressDrawable (drawable);
        addView(progressBar);
        // Settings are applied first, and the progress bar must exist before the chrome client can
        // report progress to it.
        configureSettings();
        setWebChromeClient(webChromeClient);
        setWebViewClient(webViewClient);
    }

    public final void configureStorage(WebSettings settings) {
        if (!HelpApp.isCacheEnabled()) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // From Honeycomb on, the on-screen zoom buttons are hidden through settings; on older
        // versions they are hidden through a ZoomButtonsController, while pinch zoom stays on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) settings.setDisplayZoomControls(false)
        ;
        else {
            final ZoomButtonsController zoom_controll = new ZoomButtonsController(this);
            zoom_controll.getZoomControls().setVisibility(GONE);
        }

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        String appCachePath = context.getCacheDir().getAbsolutePath();
        // The app cache is placed in the app's own cache directory.
        settings.setAppCachePath(appCachePath);

    }

    public final void configureSettings() {
        WebSettings mSettings = getSettings();
        mSettings.setSupportZoom(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        mSettings.setDefaultTextEncodingName("utf-8");
        mSettings.setLoadsImagesAutomatically(true);
        mSettings.setBuiltInZoomControls(true);
        mSettings.setAllowFileAccess(false);
        mSettings.setSavePassword(false);
        // A fixed suffix is added to the default user agent string, so every request from this
        // view carries it.
        mSettings.setUserAgentString(mSettings.getUserAgentString() + "/lenovo_help_888");
        mSettings.setBlockNetworkImage(false);

        if (!HelpApp.isCacheEnabled()) {
            mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        mSettings.setJavaScriptEnabled(true);

        // Window requests reach onCreateWindow only when multiple windows are supported.
        mSettings.setSupportMultipleWindows(true);

        configureStorage(mSettings);
        configureWindowSettings(mSettings);
    }

    public final void configureWindowSettings(WebSettings webSettings) {
        webSettings.setSupportMultipleWindows(true);
        // This lets script calls such as window.open open a new window without a user gesture, and
        // those windows are then loaded in this view through onCreateWindow.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    // Empty stylesheet returned for blocked requests in fast mode
    public final WebResourceResponse buildCssResponse() {
        // Every blocked request, including scripts and images, receives this text/css type with no
        // data stream.
        return new WebResourceResponse("text/css", "utf-8", null);
    }
}
