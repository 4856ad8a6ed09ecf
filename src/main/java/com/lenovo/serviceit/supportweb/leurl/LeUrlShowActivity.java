/*
 * Shows one web page in a WebView, with a toolbar title, a progress bar and an empty view that
 * retries the load when tapped. initView inflates the layout, reads the URL and title from the
 * launching intent, binds the views and installs LeWebChromeClient and LeWebViewClient, both
 * constructed with this activity. initData then loads the page. The overridden WebPageCallback
 * methods update progress, WebView visibility and the fullscreen container. Location permission is
 * checked before each load, and geolocation is turned on in the chrome client when the permission
 * is held or granted later. The back key first closes a fullscreen custom view, then steps back
 * through WebView history, and only then finishes.
 */
package com.lenovo.serviceit.supportweb.leurl;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.databinding.ActivityLeUrlViewBinding;
import com.lenovo.serviceit.supportweb.leurl.client.FullscreenHolder;

import unnamed.BaseActivity;
import unnamed.LeWebChromeClient;
import unnamed.LeWebViewClient;
import unnamed.Logger;
import unnamed.PermissionUtils;
import unnamed.ViewInjector;
import unnamed.WebPageCallback;

public class LeUrlShowActivity extends BaseActivity implements WebPageCallback {
    public ActivityLeUrlViewBinding binding;
    public String url;
    public String title;
    public LeWebChromeClient chromeClient;
    public WebView webView;
    public FrameLayout webContainer;
    public FrameLayout fullscreenContainer;
    public Toolbar toolbar;
    public TextView titleView;
    public ProgressBar progressBar;
    public EmptyViewStub emptyView;

    private void enableTitleMarquee() {
        //选中标题以启动跑马灯
        titleView.setSelected(true);
    }

    /**
     * Opens this screen for the given URL with an empty title; the extra keys "mUrl" and "mTitle"
     * must match the ones read in readIntentExtras.
     */
    public static void start(Context context, String url) {
        final Intent intent = new Intent(context, LeUrlShowActivity.class);
        intent.putExtra("mUrl", url);
        intent.putExtra("mTitle", "");
        context.startActivity(intent);
    }


    /**
     * Must run after initView has inflated binding. fullscreenContainer starts as the layout's
     * video view, but fullViewAddView may replace it later.
     */
    public final void bindViews() {
        progressBar = binding.pbProgress;
        webView = binding.webviewDetail;
        fullscreenContainer = binding.videoFullView;
        toolbar = binding.titleToolBar;
        titleView = binding.tvTitle;
        emptyView = binding.emptyStub;
        webContainer = binding.WebViewBox;
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        emptyView.setEmptyClickListener(this::onEmptyViewClicked);
    }

    public final void readIntentExtras() {
        url = getIntent().getStringExtra("mUrl");
        title = getIntent().getStringExtra("mTitle");
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // The bar is made visible on every update and hidden only when progress reaches 100; for
        // example, 40 shows it at 40 percent and 100 hides it.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public FrameLayout getFullscreenContainer() {
        return fullscreenContainer;
    }

    @Override
    public void hideFullscreenContainer() {
        fullscreenContainer.setVisibility(View.GONE);
    }

    public void finishWithTransition() {
        finishAfterTransition();
    }

    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    public final void initWebView() {
        progressBar.setVisibility(View.VISIBLE);
        ViewInjector.inject(webView);
        // chromeClient is created only here, so initView must run before loadPageWithPermissions,
        // onKeyDown or onActivityResult use it.
        chromeClient = new LeWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new LeWebViewClient(this));
    }

    public final void onBackClicked(View view) {
        finish();
    }

    public final void onEmptyViewClicked(View view) {
        loadPageWithPermissions();
    }

    @Override
    public void onStateReset() {

    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public void loadPageWithPermissions() {
        // 权限检查
        if (!PermissionUtils.hasAllPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE})) {
            // Only fine location is requested, with request code 2, which
            // onRequestPermissionsResult matches. No request is made when PermissionUtils reports
            // that no runtime check is needed.
            if (PermissionUtils.requiresPermissionCheck()) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            }
        } else {
            chromeClient.setGeolocationAllowed(true);
        }
        Logger.log("TagUrl--> " + url);
        // The page loads straight away whether or not permission is held; a grant that arrives
        // later only turns geolocation on.
        webView.loadUrl(url);
    }

    public void fullViewAddView(View view) {
        // The given view is wrapped in a new FullscreenHolder and added directly to the window's
        // decor view. Because fullscreenContainer now points at this holder, later show and hide
        // calls and onDestroy act on it rather than on the layout's view.
        final FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view);
        decor.addView(fullscreenContainer);
    }

    @Override
    public void initView() {
        binding = ActivityLeUrlViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();
        bindViews();
        // Selecting the title starts its marquee, and this is delayed by 1900 ms through the title
        // view's own message queue.
        titleView.postDelayed(this::enableTitleMarquee, 1900);
        setTitleText(title);
        initWebView();
    }

    @Override
    public void initData() {
        loadPageWithPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理文件选择结果
        if (requestCode == LeWebChromeClient.REQUEST_CODE_IMAGE) {
            // An image request code goes to handleFileResult and a file request code to
            // handleFilesResult; any other request code is left to the superclass only.
            chromeClient.handleFileResult(data, resultCode);
        } else if (requestCode == LeWebChromeClient.REQUEST_CODE_FILE) {
            chromeClient.handleFilesResult(data, resultCode);
        }
    }

    @Override
    public void onDestroy() {
        // This assumes fullscreenContainer is non-null, which holds once bindViews has run.
        fullscreenContainer.removeAllViews();
        if (webView != null) {
            // The WebView is detached from its parent, cleared with a blank page, stopped and
            // stripped of its clients before destroy. Setting the field to null afterwards keeps
            // the null check here from running twice.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The custom view is checked first so that back leaves fullscreen before it navigates
            // history.
            if (chromeClient.hasCustomView()) {
                hideCustomView();
                return true;
            } else if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                // After the finish starts, control falls through to return false, so the key also
                // reaches the default handling.
                finishWithTransition();
            }
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any granted entry for request code 2 enables geolocation; other request codes are
        // ignored.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 2) {
                    chromeClient.setGeolocationAllowed(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // resumeTimers resumes JavaScript timers for every WebView in the process, not just this
        // one.
        webView.resumeTimers();
    }

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWebView() {
        // INVISIBLE keeps the WebView's layout space, unlike GONE.
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFullscreenContainer() {
        fullscreenContainer.setVisibility(View.VISIBLE);
    }
}
