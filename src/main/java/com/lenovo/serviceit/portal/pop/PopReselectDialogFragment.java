/*
 * Asks the user to confirm a reselection in a cancelable dialog, sized by the same screen ratios
 * as the other pop dialogs. Confirming marks the activity-scoped PopViewModel idle, then calls the
 * optional Callback and dismisses. Declining, a back press or an outside tap only dismisses,
 * leaving the view model untouched and the callback uncalled.
 */
package com.lenovo.serviceit.portal.pop;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.DialogPopReselectBinding;
import com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout;

import unnamed.ActivityEvent;
import unnamed.PopReselectDialogFragmentBase;
import unnamed.DeviceUtils;
import unnamed.ScreenUtils;

public class PopReselectDialogFragment extends PopReselectDialogFragmentBase {

    /**
     * Set through setCallback; it is optional, and notifyCallbackAndDismiss is the only place that
     * calls it.
     */
    public Callback callback;
    public PopViewModel viewModel;

    public interface Callback {
        void onReselected();
    }

    /**
     * The view model is marked idle before the callback runs, so the callback already sees it
     * idle.
     */
    private void onConfirm(View view) {
        viewModel.markIdle();
        notifyCallbackAndDismiss();
    }

    private void onCancel(View view) {
        dismiss();
    }

    private void updateDialogSize() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        int screenWidth = ScreenUtils.getScreenWidth(requireActivity());
        int screenHeight = ScreenUtils.getScreenHeight(requireActivity());
        boolean isTablet = DeviceUtils.isTablet(requireActivity());

        // 平板：宽度 40%，高度 80%；手机：宽度 80%，高度 70%
        float widthRatio = isTablet ? 0.4f : 0.8f;
        float heightRatio = isTablet ? 0.8f : 0.7f;

        // Example: a phone 1080 by 2400 gives width 864 and height cap 1680.
        int targetWidth = (int) (screenWidth * widthRatio);
        int maxHeight = (int) (screenHeight * heightRatio);

        lp.width = targetWidth;
        lp.height = maxHeight;

        // The cap works only through a MaxHeightFrameLayout root, because setLayout below sets the
        // window height to WRAP_CONTENT.
        View root = dialog.findViewById(R.id.root);
        if (root instanceof MaxHeightFrameLayout) {
            ((MaxHeightFrameLayout) root).setMaxHeight(maxHeight);
        }

        window.setLayout(targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        ((DialogPopReselectBinding) getBinding()).tvYes.setOnClickListener(this::onConfirm);
        ((DialogPopReselectBinding) getBinding()).tvNo.setOnClickListener(this::onCancel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pop_reselect;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        this.viewModel = (PopViewModel) getActivityViewModel(PopViewModel.class);
        // Unlike the no-invoice dialog, back and outside taps close this one, with the same effect
        // as the No button.
        setCancelable(true);
        updateDialogSize();
    }

    @Override
    public void onScreenMetricsChanged(ActivityEvent event) {
        super.onScreenMetricsChanged(event);
        updateDialogSize();
    }

    /**
     * Being public, it can also be called by code other than the Yes button; with no callback set
     * it only dismisses.
     */
    public final void notifyCallbackAndDismiss() {
        if (callback != null) {
            callback.onReselected();
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
