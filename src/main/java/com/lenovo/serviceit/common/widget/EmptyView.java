/*
 * Shows an empty-page placeholder (image, title, description and action button) or, in its place,
 * a Lottie loading animation. initViews inflates the layout once from the constructor and keeps
 * each child in a field, and the setters write straight into those children. setLayoutType records
 * the type and switches what is visible. The recorded type also decides whether a button click
 * reaches the registered listener.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.serviceit.R;

import unnamed.DeviceUtils;

/**
 * General empty View
 */

public class EmptyView extends FrameLayout implements View.OnClickListener {
    public ImageView emptyImage;
    public TextView titleView;
    public TextView descView;
    public TextView registerButton;
    public ConstraintLayout rootLayout;
    public LottieAnimationView lottieView;

    /**
     * Kept from the constructor; initViews uses getContext() instead.
     */
    public Context context;

    public EmptyViewClickListener clickListener;

    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setEmptyClickListener(EmptyViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void initViews() {
        // Inflated without a parent, so the layout root's own layout parameters are not applied.
        // addView then gives it this frame's default parameters, which fill the frame.
        View rawView = LayoutInflater.from(getContext()).inflate(R.layout.view_page_empty, null);
        emptyImage = rawView.findViewById(R.id.ivEmptyShot);
        titleView = rawView.findViewById(R.id.tvEmptyTitle);
        descView = rawView.findViewById(R.id.tvEmptyDesc);
        rootLayout = rawView.findViewById(R.id.clRoot);
        registerButton = rawView.findViewById(R.id.btnRegister);
        lottieView = rawView.findViewById(R.id.lottieAnimView);
        addView(rawView);

        // All four children report to onClick, but only the button can reach the listener.
        emptyImage.setOnClickListener(this);
        titleView.setOnClickListener(this);
        descView.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        ConstraintSet set = new ConstraintSet();
        set.clone(rootLayout);
        // The checks run in order, so a landscape tablet gets 0.35 before the plain tablet case
        // (0.25); other devices get 0.15.
        set.setGuidelinePercent(R.id.startGuideLine, DeviceUtils.isTabletLandscape(getContext()) ? 0.35f : DeviceUtils.isTablet(getContext()) ? 0.25f : 0.15f);
        set.applyTo(rootLayout);
    }

    public void setEmptyContentVisible(boolean isVisible) {
        if (isVisible) {
            descView.setVisibility(VISIBLE);
        } else {
            descView.setVisibility(GONE);
        }
    }

    public void setEmptyBtnIsVisible(boolean isVisible) {
        if (isVisible) {
            registerButton.setVisibility(VISIBLE);
        } else {
            registerButton.setVisibility(GONE);
        }
    }

    public void setEmptyImageResource(@DrawableRes int drawableRes) {
        emptyImage.setImageResource(drawableRes);
    }

    public void setEmptyTitle(String title) {
        titleView.setText(title);
    }

    public void setEmptyTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setEmptyContent(String content) {
        descView.setText(content);
    }

    public void setEmptyContent(int resId) {
        descView.setText(resId);
    }

    public void setEmptyBtnMsg(String msg) {
        registerButton.setText(msg);
    }

    public void setEmptyBtnResource(int resId) {
        registerButton.setText(resId);
    }

    /**
     * @param layoutType 布局类型
     *                   type ->0 隐藏标题
     *                   type ->1 显示标题
     *                   type ->6 停止动画，显示空数据视图
     *                   type ->8 显示动画
     */
    public void setLayoutType(int layoutType) {
        // Any other value is still stored, which affects click forwarding, but it leaves the views
        // as they are.
        this.layoutType = layoutType;
        switch (layoutType) {
            case 0:
                titleView.setVisibility(GONE);
                break;
            case 1:
                titleView.setVisibility(VISIBLE);
                break;
            case 6:
                showEmptyViews();
                break;
            case 8:
                showLoading();
                break;
        }
    }

    /**
     * Set the background color of the root layout.
     *
     * @param resColor Color int to set to background.
     */
    @Override
    public void setBackgroundColor(@ColorInt int resColor) {
        // Colours the inner root layout instead of this frame.
        rootLayout.setBackgroundColor(resColor);
    }

    public interface EmptyViewClickListener {
        void onClick(View v);
    }

    @Override
    public void onClick(View v) {
        // layoutType starts at 0, so the button forwards clicks until a nonzero type is set; types
        // 1, 6 and 8 all stop it.
        if (v.getId() == R.id.btnRegister && clickListener != null &&
                layoutType == 0) {
            clickListener.onClick(v);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps the loading animation from running while the view is off screen.
        if (lottieView.isAnimating()) {
            lottieView.pauseAnimation();
        }
    }

    // 根据类型显示
    public void showEmptyViews() {
        // Title visibility is left untouched here; only types 0 and 1 change it.
        lottieView.setVisibility(View.GONE);
        lottieView.pauseAnimation();
        emptyImage.setVisibility(View.VISIBLE);
        descView.setVisibility(View.VISIBLE);
        registerButton.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        lottieView.setVisibility(View.VISIBLE);
        lottieView.playAnimation();
        emptyImage.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);
        registerButton.setVisibility(View.GONE);
    }

    /**
     * Defaults to 0, the only value that lets button clicks through.
     */
    public int layoutType;
}
