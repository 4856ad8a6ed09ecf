/*
 * Switches one inflated layout between an empty-result state, a Lottie loading animation, a
 * network error state with an action button, and hidden. Most setters only record text, images and
 * flags in fields. Nothing appears until setLayoutType or one of the show methods copies them into
 * the bound views, so the setters must run before the type is applied. The error state reuses the
 * empty state's views with its own strings and image.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewStubEmptyBinding;

/**
 * 空数据 / 加载 / 网络错误状态视图
 * <p></p>
 */

public class EmptyViewStub extends FrameLayout implements View.OnClickListener, EmptyViewConfigurator {
    public Context context;
    public EmptyViewStubClickListener clickListener;
    /**
     * Inflated with this frame as parent and attached to it, so getRoot() is the layout's root
     * view inside this frame.
     */
    public ViewStubEmptyBinding binding;

    public String networkErrorTitle;
    public String networkErrorMsg;
    public String btnTipsText;
    public String emptyContent;
    public String emptyTitle;
    /**
     * Stays 0 until setEmptyImageResource is called.
     */
    public int emptyImageRes;
    public int layoutType;
    public int errorImageRes;
    /**
     * Decides whether showEmpty shows the description text.
     */
    public boolean emptyBtnVisible = true;

    public EmptyViewStub(@NonNull Context context) {
        this(context, null);
    }

    public EmptyViewStub(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    @Override
    public void setEmptyClickListener(EmptyViewStubClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_stub_empty, this, true);

        binding.emptyImage.setOnClickListener(this);
        binding.emptyTitleText.setOnClickListener(this);
        binding.emptyDescText.setOnClickListener(this);
        binding.buttonTips.setOnClickListener(this);

        // These defaults are loaded once. The error title and message have no setters here, while
        // the button text can be replaced.
        networkErrorTitle = context.getString(R.string.network_error);
        networkErrorMsg = context.getString(R.string.network_error_msg);
        btnTipsText = context.getString(R.string.retry);

        emptyTitle = context.getString(R.string.search_no_result);
        errorImageRes = R.drawable.ic_server_error;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setEmptyContentVisible(boolean isVisible) {
        // Shows or hides the description at once and also records the choice for later showEmpty
        // calls.
        this.emptyBtnVisible = isVisible;
        binding.emptyDescText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setEmptyImageResource(@DrawableRes int drawableRes) {
        // Like the other content setters, this only takes effect when showEmpty runs.
        this.emptyImageRes = drawableRes;
    }

    public void setEmptyTitle(String title) {
        this.emptyTitle = title;
    }

    public void setEmptyTitle(int titleRes) {
        this.emptyTitle = context.getString(titleRes);
    }

    public void setEmptyContent(String content) {
        this.emptyContent = content;
    }

    public void setEmptyContent(int resId) {
        this.emptyContent = context.getString(resId);
    }

    public void setBtnTipsMsg(String btnTipsText) {
        this.btnTipsText = btnTipsText;
    }

    public void setBtnTipsResource(int resId) {
        this.btnTipsText = context.getString(resId);
    }

    public void setBackgroundColorRes(@ColorRes int colorRes) {
        // Colours this frame itself, unlike setRootBackgroundRes, which colours the inflated
        // layout's root.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {
        binding.emptyImage.setScaleType(scaleType);
    }

    /**
     * EmptyView 的 Visible 属性
     * type ->0 数据为空
     * type ->1 动画显示
     * type ->2 请求错误
     * type ->3 隐藏视图
     */
    @Override
    public void setLayoutType(int layoutType) {
        // Values outside 0 to 3 are stored but change nothing on screen.
        this.layoutType = layoutType;
        switch (layoutType) {
            case 0:
                showEmpty();
                break;
            case 1:
                showLoadingState();
                break;
            case 2:
                showNetworkError();
                break;
            case 3:
                hideAll();
                break;
        }
    }

    public void setRootBackgroundRes(@ColorRes int resColor) {
        int color = ResourcesCompat.getColor(getResources(), resColor, null);
        binding.getRoot().setBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        // These four ids forward clicks whatever the current layoutType is.
        switch (v.getId()) {
            case R.id.ivEmptyShot:
            case R.id.tvEmptyDesc:
            case R.id.tvEmptyTitle:
            case R.id.btnTips:
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binding.lottieAnimView.isAnimating()) {
            binding.lottieAnimView.pauseAnimation();
        }

    }

    /**
     * EmptyView click listener
     */
    public interface EmptyViewStubClickListener {
        void onClick(View v);
    }

    //0:show empty content view
    public final void showEmpty() {
        // Makes the frame visible again after hideAll and replaces any loading or error content
        // with the stored empty values.
        setVisibility(View.VISIBLE);
        binding.buttonTips.setVisibility(View.GONE);
        binding.lottieAnimView.pauseAnimation();
        binding.lottieAnimView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyImage.setImageResource(emptyImageRes);
        binding.emptyTitleText.setText(emptyTitle);
        binding.emptyDescText.setText(emptyContent);
        binding.emptyDescText.setVisibility(emptyBtnVisible ? VISIBLE : GONE);
    }

    //1:show loading state
    public final void showLoadingState() {
        setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.buttonTips.setVisibility(View.GONE);
        binding.lottieAnimView.setVisibility(View.VISIBLE);
        binding.lottieAnimView.playAnimation();
    }

    //2:show network error
    public final void showNetworkError() {
        // showEmpty sets the visibilities first, and the lines after it overwrite its texts and
        // image. The description is shown even when emptyBtnVisible is false.
        showEmpty();
        binding.buttonTips.setVisibility(View.VISIBLE);
        binding.buttonTips.setText(btnTipsText);
        binding.emptyImage.setImageResource(errorImageRes);
        binding.emptyTitleText.setText(networkErrorTitle);
        binding.emptyDescText.setText(networkErrorMsg);
        binding.emptyDescText.setVisibility(View.VISIBLE);
    }

    //3:hide view
    public final void hideAll() {
        // Only the frame itself is hidden; the inner layouts keep their visibility, and the next
        // show method sets it again.
        binding.lottieAnimView.pauseAnimation();
        binding.buttonTips.setVisibility(View.GONE);
        setVisibility(GONE);
    }

    //show address empty
    public void showAddressEmpty() {
        // This state is not reachable through setLayoutType, so layoutType keeps its previous
        // value. It hides the title, and showEmpty does not set title visibility, so the title
        // stays hidden in later empty states until something shows it again.
        setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyTitleText.setVisibility(View.GONE);
        binding.emptyDescText.setVisibility(View.GONE);
        binding.buttonTips.setVisibility(View.VISIBLE);
        binding.buttonTips.setText(R.string.str_address_empty);

        binding.lottieAnimView.pauseAnimation();
        binding.lottieAnimView.setVisibility(View.GONE);
        binding.emptyImage.setImageResource(R.drawable.ic_address_empty);
    }

}
