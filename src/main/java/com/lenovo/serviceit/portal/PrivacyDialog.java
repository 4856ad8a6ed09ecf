/*
 * Shows a fixed privacy web page in a dialog sized as a share of the screen, with a loading
 * animation until the page is nearly loaded. initViews creates the WebView, sets this class as the
 * callback of both web clients and adds the WebView to the layout's container. initData sizes the
 * window, starts the animation and loads the page through that WebView, so it relies on initViews
 * having run. Progress above 90 stops the animation, and links the user follows open through the
 * service navigator instead of in place.
 */
package com.lenovo.serviceit.portal;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.DialogPrivacyContentBinding;

import unnamed.ActivityEvent;
import unnamed.CallbackWebViewClient;
import unnamed.CustomWebChromeClient;
import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.PrivacyDialogBase;
import unnamed.ScreenUtils;
import unnamed.ServiceNavigator;
import unnamed.WebViewFactory;
import unnamed.WebViewCallback;

public class PrivacyDialog extends PrivacyDialogBase implements WebViewCallback {
    public CallbackWebViewClient webViewClient;
    public CustomWebChromeClient webChromeClient;
    /**
     * Created in initViews; the lifecycle methods below use it, so they rely on initViews having
     * run.
     */
    public WebView webView;

    /**
     * Hides the animation and stops it together, so it does not keep playing while invisible.
     */
    private void hideProgress() {
        ((DialogPrivacyContentBinding) getBinding()).lottieAnimView.setVisibility(View.GONE);
        ((DialogPrivacyContentBinding) getBinding()).lottieAnimView.cancelAnimation();
    }

    private void showProgress() {
        ((DialogPrivacyContentBinding) getBinding()).lottieAnimView.setVisibility(View.VISIBLE);
        ((DialogPrivacyContentBinding) getBinding()).lottieAnimView.playAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_content;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger.info(logTag + newProgress);
        // Progress runs from 0 to 100, and anything above 90, for example 91, hides the animation.
        if (newProgress > 90) {
            hideProgress();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Needs the dialog to exist already, since updateDialogSize reads its window.
        updateDialogSize();
        showProgress();
        webView.loadUrl("https://www.vendor.example/privacy");
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        webViewClient = new CallbackWebViewClient(this);
        webChromeClient = new CustomWebChromeClient(this);
        webView = createWebView();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        ((DialogPrivacyContentBinding) getBinding()).webContainer.addView(webView);
        // Text zoom is a percentage: 70 shrinks text on pads, and 100 keeps normal size elsewhere.
        int size = DeviceUtils.isPad() ? 70 : 100;
        webView.getSettings().setTextZoom(size);
    }

    @Override
    public void onScreenMetricsChanged(ActivityEvent event) {
        super.onScreenMetricsChanged(event);
        // Recomputes the window size whenever screen metrics change.
        updateDialogSize();
    }

    public WebView createWebView() {
        return WebViewFactory.createWebView(requireContext());
    }

    /**
     * For example, a 1080 by 2400 phone gets an 864 by 1680 window (80% of the width, 70% of the
     * height), while tablets use 40% of the width and 80% of the height. The results are truncated
     * to whole pixels.
     */
    public final void updateDialogSize() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(requireActivity());
        int screenHeight = ScreenUtils.getScreenHeight(requireActivity());
        final boolean isTablet = DeviceUtils.isTablet(requireActivity());
        float heightPercent = isTablet ? 0.8f : 0.7f;
        float widthPercent = isTablet ? 0.4f : 0.8f;
        params.width = (int) (screenWidth * widthPercent);
        params.height = (int) (screenHeight * heightPercent);
        window.setAttributes(params);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewCallback.super.onPageFinished(view, url);
        Logger.info(logTag);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed after the base teardown, so the WebView cannot be used after this point.
        webView.destroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // WebView processing pauses with the fragment and resumes in onResume below.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Logger.info(logTag + request.getUrl().toString());
        // Links the user follows open outside this dialog
        if (!request.isRedirect()) {
            ServiceNavigator.openWebPageDirect(requireActivity(), request.getUrl().toString(), null);
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewCallback.super.onPageStarted(view, url, favicon);
        Logger.info(logTag + url);
    }
}
