/*
 * Shows a prompt dialog whose cancel and submit buttons both dismiss it. initObservers wires the
 * two buttons. initViews makes the dialog cancelable and sizes its window, and
 * onScreenMetricsChanged sizes it again when the screen metrics change. The class defines no
 * initData and no view model of its own.
 */
package com.lenovo.serviceit.portal.pop;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.CommonDialogFragment;
import com.lenovo.serviceit.databinding.FragmentPopBackDialogBinding;
import com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout;

import unnamed.ActivityEvent;
import unnamed.DeviceUtils;
import unnamed.ScreenUtils;

/**
 * 通用提示弹框
 */
public class PopBackDialog extends CommonDialogFragment<FragmentPopBackDialogBinding> {
    private void onCloseClick(View view) {
        dismiss();
    }
    /**
     * Goes through onCancel, which also just dismisses, so cancel and submit end the dialog the
     * same way.
     */
    private void onCancelButtonClick(View view) {
        this.onCancel();
    }
    /**
     * Width is 40% of the screen on tablets and 80% on phones, and the height cap is 80% or 70%. A
     * 1600 x 2560 tablet gives 640 wide with a 2048 cap. getDialog() and its window are used
     * unchecked, so this must run while the dialog is showing.
     */
    private void adjustWindowSize() {
        final Dialog dialog = getDialog();
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        final int width = ScreenUtils.getScreenWidth(requireActivity());
        final int height = ScreenUtils.getScreenHeight(requireActivity());
        final boolean isPad = DeviceUtils.isTablet(requireActivity());
        final float heightRatio = isPad ? 0.8f : 0.7f;
        attributes.width = (int) ((isPad ? 0.4f : 0.8f) * width);
        attributes.height = (int) (heightRatio * height);
        // The cap applies only when the root view is a MaxHeightFrameLayout; the window height
        // itself stays WRAP_CONTENT.
        final View rootView = dialog.findViewById(R.id.root);
        if (rootView instanceof MaxHeightFrameLayout) {
            ((MaxHeightFrameLayout)rootView).setMaxHeight(attributes.height);
        }
        window.setLayout(attributes.width, WindowManager.LayoutParams.WRAP_CONTENT);
        // This class has no onStart override, so the soft-input mode is set only here.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void onCancel() {
        this.dismiss();
    }


    @Override
    public void initObservers() {
        super.initObservers();
        getBinding().btnCancel.setOnClickListener(this::onCancelButtonClick);
        getBinding().btnSubmit.setOnClickListener(this::onCloseClick);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pop_back_dialog;
    }

    @Override
    public void initViews(View mRootView) {
        super.initViews(mRootView);
        // A back press or an outside tap also dismisses the dialog.
        setCancelable(true);
        adjustWindowSize();
    }

    @Override
    public void onScreenMetricsChanged(ActivityEvent event) {
        super.onScreenMetricsChanged(event);
        adjustWindowSize();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
