/*
 * Page view that switches between three layers: the FakeWebView skeleton, the container holding
 * the real WebView, and an empty-state stub. resetToLoading shows the skeleton. The page then
 * calls pageLoadFinished through the LenovoApp interface registered by addJsBridge, which hides
 * the skeleton and then reveals the web container. showLayoutType swaps in the empty stub, waiting
 * for the skeleton's hide callback when the skeleton is up.
 */
package com.lenovo.serviceit.supportweb.iframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.databinding.LayoutWebviewDetailBinding;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Logger;

public class WebViewDetailView extends FrameLayout {

    public LayoutWebviewDetailBinding binding;
    /**
     * Cleared by resetToLoading at the start of each load.
     */
    public final AtomicBoolean reloadPending = new AtomicBoolean(false);

    public WebViewDetailView(@NonNull Context context) {
        this(context, null, 0);
    }

    public WebViewDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public final void initViews(Context context) {
        View root = View.inflate(context, R.layout.layout_webview_detail, this);
        binding = LayoutWebviewDetailBinding.bind(root);
        binding.emptyStub.setEmptyImageResource(R.drawable.ic_empty_page);
        binding.emptyStub.setRootBackgroundRes(R.color.bg_card);
    }

    /**
     * 注册JSBridge
     */
    public void addJsBridge(WebView webView) {
        // Exposes this object's @JavascriptInterface methods to page script under the name
        // LenovoApp. Pages loaded after this call can see it.
        webView.addJavascriptInterface(this, "LenovoApp");
    }

    public boolean isShimmerShowing() {
        return binding.fakeShimmer.isShimmerShowing();
    }

    public final void showWebContainer() {
        // The stub is left as it is, because hideShimmerDelayed has already hidden it.
        Logger.debug("shimmer:hide");

        binding.webContainer.setVisibility(VISIBLE);
    }

    public final void showEmptyLayout(int layoutType) {

        binding.webContainer.setVisibility(GONE);
        binding.emptyStub.setVisibility(VISIBLE);
        binding.emptyStub.setLayoutType(layoutType);
    }

    public FrameLayout getWebContainer() {
        return binding.webContainer;
    }

    /**
     * 延迟隐藏骨架屏，显示web页面.
     */
    public void hideShimmerDelayed(long delay) {
        // The stub is hidden at once, while the web container stays hidden until the listener
        // runs, so the skeleton covers the gap.
        binding.emptyStub.setVisibility(GONE);

        // The listener fires only if the skeleton is still showing when the hide runs. If it was
        // already hidden, hideShimmer returns early and the container is not revealed by this
        // call.
        binding.fakeShimmer.hideAfterDelay(delay, new FakeWebView.OnHideShimmerListener() {
            @Override
            public void onShimmerHidden() {
                showWebContainer();
            }
        });
    }

    /**
     * 根据layoutType，显示对应的空页面 + shimmerContainer 隐藏的过渡
     */
    public void showLayoutType(int layoutType) {
        if (isShimmerShowing()) {
            // Even with a delay of 0, the hide runs on a later pass of the message queue, so the
            // empty layout appears afterwards.
            binding.fakeShimmer.hideAfterDelay(0L, new FakeWebView.OnHideShimmerListener() {
                @Override
                public void onShimmerHidden() {
                    showEmptyLayout(layoutType);
                }
            });
        } else {
            // With no skeleton running, all three layers are set directly in one pass.
            binding.fakeShimmer.setVisibility(GONE);
            binding.webContainer.setVisibility(GONE);
            binding.emptyStub.setVisibility(VISIBLE);
            binding.emptyStub.setLayoutType(layoutType);
        }
    }

    /**
     * 重置骨屏，显示loading
     */
    public void resetToLoading() {
        // 骨屏已显示时不重置
        if (!binding.fakeShimmer.isShimmerShowing()) {
            binding.fakeShimmer.setVisibility(VISIBLE);
            binding.webContainer.setVisibility(GONE);
            binding.emptyStub.setVisibility(GONE);

            // Presets the stub to layout type 3 while it is hidden. showLayoutType sets its own
            // type when it reveals the stub.
            binding.emptyStub.setLayoutType(3);

            reloadPending.set(false);
            binding.fakeShimmer.showShimmer();
        }
    }

    /**
     * 网页通知加载结束
     */
    @JavascriptInterface
    public void pageLoadFinished() {
        // Called by the page once it has loaded, on the bridge's thread, so the skeleton is hidden
        // with no delay from the UI thread.
        Logger.debug("pageLoadFinished");
        // Goes through hideShimmerDelayed, so the stub is also hidden and the web container
        // appears once the skeleton's hide completes.
        post(() -> hideShimmerDelayed(0L));
    }

    public void setEmptyLayoutListener(EmptyViewStub.EmptyViewStubClickListener listener) {
        binding.emptyStub.setEmptyClickListener(listener);
    }
}
