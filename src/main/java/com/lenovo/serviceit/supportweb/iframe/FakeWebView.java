/*
 * Skeleton placeholder shown while a page loads. It inflates a fixed layout and wraps every leaf
 * view in a card background added to a ColorConstants object, which showShimmer starts and
 * hideShimmer stops. shimmerShowing guards both directions, so a repeated show or hide does
 * nothing. hideAfterDelay schedules the hide through one reusable Runnable, which a hide also
 * removes from the queue. Hiding makes the view GONE and notifies the registered listener, and
 * detaching from the window hides it too.
 */
package com.lenovo.serviceit.supportweb.iframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.LayoutFakeWebviewBinding;

import java.util.HashMap;
import java.util.Map;

import unnamed.CardStyles;
import unnamed.ColorConstants;
import unnamed.Logger;

public class FakeWebView extends ConstraintLayout {
    public LayoutFakeWebviewBinding binding;
    /**
     * showShimmer keys this by the binding root. Entries are stopped and cleared on each hide.
     */
    public final Map<View, ColorConstants> shimmerParams = new HashMap<>();
    public OnHideShimmerListener onHideShimmerListener;
    public boolean shimmerShowing;
    /**
     * Kept in a field so removeCallbacks receives the same instance that was posted. A new lambda
     * would not match the pending post.
     */
    public Runnable hideRunnable;

    public FakeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
        hideRunnable = () -> FakeWebView.this.hideShimmer();
    }

    public FakeWebView(Context context) {
        this(context, null, 0);
    }

    public FakeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void hideShimmer() {
        if (!shimmerShowing) {
            return;
        }
        // Cleared first so that a repeated or delayed call returns early.
        shimmerShowing = false;
        setVisibility(GONE);
        if (onHideShimmerListener != null) {
            onHideShimmerListener.onShimmerHidden();
        }
        for (ColorConstants params : shimmerParams.values()) {
            params.stop();
        }
        // Clearing the map makes the next showShimmer build fresh backgrounds instead of adding to
        // old ones. removeCallbacks drops a delayed hide that is still queued, for example when
        // onDetachedFromWindow hides first.
        shimmerParams.clear();
        removeCallbacks(hideRunnable);
    }

    private void initBinding(Context context) {
        binding = LayoutFakeWebviewBinding.bind(View.inflate(context, R.layout.layout_fake_webview, this));
    }

    private void addChildViews(View view, ColorConstants params) {
        // Recurses into nested groups and adds a background only for leaf views. A root holding
        // two groups of three leaves yields six entries, and a non-group view passed in adds
        // nothing.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    addChildViews(childAt, params);
                } else {
                    params.add(CardStyles.createCardBackground(childAt));
                }
            }
        }
    }

    public ColorConstants getOrCreateParams(View view) {
        ColorConstants params = shimmerParams.get(view);
        if (params == null) {
            params = new ColorConstants();
            shimmerParams.put(view, params);
        }
        return (params);
    }

    public void hideAfterDelay(long delay, OnHideShimmerListener listener) {
        // Replaces any earlier listener, so only the latest caller is notified. Each call posts
        // another run, but later runs find shimmerShowing false and return.
        setOnHideShimmerListener(listener);
        postDelayed(hideRunnable, delay);
    }

    public boolean isShimmerShowing() {
        return shimmerShowing;
    }

    public void showShimmer() {
        if (shimmerShowing) {
            return;
        }
        shimmerShowing = true;
        Logger.debug("shimmer:show");
        setVisibility(VISIBLE);
        ColorConstants params = getOrCreateParams(binding.getRoot());
        // Stops any run left on the reused object before the leaves are collected again.
        params.stop();
        addChildViews(binding.getRoot(), params);
        params.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hideShimmer();
    }

    public void setOnHideShimmerListener(OnHideShimmerListener onHideShimmerListener) {
        this.onHideShimmerListener = onHideShimmerListener;
    }

    public interface OnHideShimmerListener {
        void onShimmerHidden();
    }
}
