/*
 * Overlays a screen with one of four states chosen by setLayoutType: hidden, a playing Lottie
 * animation, a no-data panel of image, title and description, or an error panel that adds a retry
 * button. The setters only store the panel texts and image. These values reach the views on the
 * next setLayoutType call with 0 or 2, so set them first. Taps on the image, title, description or
 * button all go to one EmptyViewStubClickListener. The error texts and button label start from
 * string resources loaded when the view is built.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.serviceit.R;

public class FlashEmptyView extends FrameLayout implements View.OnClickListener, EmptyViewConfigurator {

    public ImageView emptyImage;
    public TextView titleText;
    public TextView descText;
    public LottieAnimationView lottieView2;
    public LinearLayout stubLayout;
    public Button tipsButton;

    public int emptyImageResource;
    public String emptyContent;
    public String emptyTitle;
    public String btnTipsMsg;
    public String errorTitle;
    public String errorDesc;
    public int errorImageResource;

    public EmptyViewStub.EmptyViewStubClickListener clickListener;
    public Context context2;
    /**
     * Defaults to true, so the description shows in the no-data state until
     * setEmptyContentVisible(false) is called; showError ignores this flag and always shows its
     * description.
     */
    public boolean emptyContentVisible = true;
    public int layoutType2;

    public FlashEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public FlashEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before initViews, which reads its strings through context2.
        context2 = context;
        initViews();
    }

    private void showEmptyViews() {
        // Pausing before hiding keeps the animation from running on while the whole view is gone.
        lottieView2.pauseAnimation();
        tipsButton.setVisibility(GONE);
        this.setVisibility(GONE);
    }

    private void initViews() {
        // Inflated without a parent and then added below, so the child gets FrameLayout's default
        // layout params rather than those declared on the layout's root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_flash_empty, null);
        emptyImage = view.findViewById(R.id.ivEmptyShot);
        titleText = view.findViewById(R.id.tvEmptyTitle);
        descText = view.findViewById(R.id.tvEmptyDesc);
        lottieView2 = view.findViewById(R.id.lottieAnimView);
        stubLayout = view.findViewById(R.id.llEmptyStub);
        tipsButton = view.findViewById(R.id.btnTips);
        addView(view);

        emptyImage.setOnClickListener(this);
        titleText.setOnClickListener(this);
        descText.setOnClickListener(this);
        tipsButton.setOnClickListener(this);

        // emptyImageResource and emptyContent get no default here; they stay 0 and null until
        // their setters run.
        errorTitle = context2.getString(R.string.str_flash_error_title);
        errorDesc = context2.getString(R.string.str_flash_error_desc);
        btnTipsMsg = context2.getString(R.string.str_flash_error_try_again);
        emptyTitle = context2.getString(R.string.search_no_result);
        errorImageResource = R.drawable.ic_server_error;
    }

    /**
     * Builds the no-data panel: hides the animation and button, shows the stub layout, and fills
     * it from emptyImageResource, emptyTitle and emptyContent, showing the description only while
     * emptyContentVisible is true.
     */
    private void showLoading() {
        this.setVisibility(VISIBLE);
        tipsButton.setVisibility(GONE);
        lottieView2.pauseAnimation();
        lottieView2.setVisibility(GONE);
        stubLayout.setVisibility(VISIBLE);
        emptyImage.setImageResource(emptyImageResource);
        titleText.setText(emptyTitle);
        descText.setText(emptyContent);
        descText.setVisibility(emptyContentVisible ? VISIBLE : GONE);
    }

    private void showError() {
        // Reuses the no-data setup for visibility and the paused, hidden animation, then
        // overwrites the image, texts and button so the error values win.
        showLoading();
        tipsButton.setVisibility(VISIBLE);
        tipsButton.setText(btnTipsMsg);
        emptyImage.setImageResource(errorImageResource);
        titleText.setText(errorTitle);
        descText.setText(errorDesc);
        descText.setVisibility(VISIBLE);
    }

    /**
     * Only toggles visibility and starts the animation; the stub's image and texts keep whatever
     * an earlier state set.
     */
    private void showLoading2() {
        this.setVisibility(VISIBLE);
        stubLayout.setVisibility(GONE);
        tipsButton.setVisibility(GONE);
        lottieView2.setVisibility(VISIBLE);
        lottieView2.playAnimation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivEmptyShot:
            case R.id.tvEmptyTitle:
            case R.id.tvEmptyDesc:
            case R.id.btnTips:
                // With no listener registered, taps are dropped.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }

    public void setBtnTipsMsg(String btnTipsMsg) {
        this.btnTipsMsg = btnTipsMsg;
    }

    public void setBtnTipsResource(int resId) {
        this.btnTipsMsg = context2.getString(resId);
    }

    @Override
    public void setEmptyClickListener(EmptyViewStub.EmptyViewStubClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setEmptyContent(String emptyContent) {
        this.emptyContent = emptyContent;
    }

    public void setEmptyContent(int resId) {
        this.emptyContent = context2.getString(resId);
    }

    /**
     * Unlike the other setters, it also updates descText at once, besides storing the flag for the
     * next no-data state.
     */
    public void setEmptyContentVisible(boolean visible) {
        this.emptyContentVisible = visible;
        if (visible) {
            descText.setVisibility(VISIBLE);
        } else {
            descText.setVisibility(GONE);
        }
    }

    public void setEmptyImageResource(int emptyImageResource) {
        this.emptyImageResource = emptyImageResource;
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public void setEmptyTitle(int resId) {
        this.emptyTitle = context2.getString(resId);
    }

    @Override
    public void setLayoutType(int layoutType) {
        // Any value outside 0 to 3 is stored but leaves the views as they are.
        this.layoutType2 = layoutType;
        // 0: no data, 1: loading, 2: loading failed, 3: hidden
        switch (layoutType) {
            case 3:
                showEmptyViews();
                break;
            case 1:
                showLoading2();
                break;
            case 2:
                showError();
                break;
            case 0:
                showLoading();
                break;
        }
    }
}
