/*
 * Shows a web page whose URL is pushed through LoadOnceViewModel, so code sharing that model can
 * switch the page by calling setLoadUrl. Until a non-empty URL arrives, a promotion background
 * inflated from a ViewStub in initViews stays visible. Links the user follows in the page are
 * opened through ProductNavigator instead of this WebView.
 */
package com.lenovo.serviceit.supportweb;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewConfigurator;
import com.lenovo.serviceit.databinding.FragmentLoadOnceWebBinding;
import com.lenovo.serviceit.supportweb.core.CommonMultiWebFragment;

import unnamed.Logger;
import unnamed.ProductNavigator;

public class LoadOnceWebFragment
        extends CommonMultiWebFragment<FragmentLoadOnceWebBinding> {

    public LoadOnceViewModel viewModel;

    @Override
    public boolean shouldCreateNewWindow() {
        return true;
    }

    public int getPromotionLayoutId() {
        return R.layout.split_promotion_side_default_background;
    }

    /**
     * An empty URL always goes to loadUrlOrBlank and keeps the background; otherwise the
     * background is hidden and the page reloads only when the URL differs, ignoring case, from
     * webView.getUrl(), so setting the same URL twice loads it once.
     */
    public void onLoadUrlChanged(String url) {
        Logger.log(logTag2 + url);
        boolean needReload;
        if (TextUtils.isEmpty(url)) {
            needReload = true;
        } else {
            getBinding().defaultBackground.getRoot().setVisibility(View.GONE);
            needReload = !url.equalsIgnoreCase(webView.getUrl());
        }
        if (needReload) {
            loadUrlOrBlank(url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_load_once_web;
    }

    @Override
    public void initData() {
        super.initData();
        // viewModel is assigned in initViews, so initViews must have run before this line.
        viewModel.loadUrlLiveData.observe(this, this::onLoadUrlChanged);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        ViewStub viewStub = getBinding().defaultBackground.getViewStub();
        // The stub is null once inflated, so the promotion layout is inflated only on the first
        // pass.
        if (null != viewStub) {
            viewStub.setLayoutResource(getPromotionLayoutId());
            viewStub.inflate();
        }

        viewModel = getActivityViewModel(LoadOnceViewModel.class);

    }

    @Override
    public EmptyViewConfigurator getEmptyStateView() {
        return getBinding().emptyView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return getBinding().pb;
    }

    @Override
    public FrameLayout getWebContainer() {
        return getBinding().flWebContainer;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri resourceUri = request.getUrl();
        Logger.log(logTag2 + "shouldOverrideUrlLoading:" + resourceUri.toString());
        String scheme = resourceUri.getScheme();
        // Redirects and non-http(s) schemes return false and stay in the WebView; a plain http or
        // https link goes to ProductNavigator.openUrl and this WebView does not navigate.
        if (request.isRedirect()
                || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        ProductNavigator.openUrl(requireActivity(), resourceUri.toString());
        return true;
    }

}
