/*
 * Shows a dialog with a title, a message and an image taken from the fragment arguments, plus one
 * button that dismisses it. initViews fetches the PopViewModel, sets the backdrop colour and sizes
 * the window. initObservers wires the button, and initData fills in the texts and the image.
 * adjustWindowSize runs again whenever onScreenMetricsChanged fires, so the size follows the new
 * screen metrics, and onStart sets the soft-input mode again.
 */
package com.lenovo.serviceit.portal.pop;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentAttachmentDialogBinding;
import com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout;

import unnamed.ActivityEvent;
import unnamed.DeviceUtils;
import unnamed.PopAttachmentDialogFragmentBase;
import unnamed.ScreenUtils;

public class PopAttachmentDialogFragment extends PopAttachmentDialogFragmentBase {
    public PopViewModel viewModel;

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Width is 40% of the screen on tablets and 80% on phones, and the height cap is 80% or 70%; a
     * 1080 x 2400 phone gives 864 wide with a 1680 cap. getDialog() and its window are used
     * without null checks, so this must run only while the dialog exists.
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
        // The computed height reaches the layout only through the root view's setMaxHeight, and
        // only when that root is a MaxHeightFrameLayout.
        final View rootView = dialog.findViewById(R.id.root);
        if (rootView instanceof MaxHeightFrameLayout) {
            ((MaxHeightFrameLayout)rootView).setMaxHeight(attributes.height);
        }
        // The window keeps WRAP_CONTENT for its height, so short content is not stretched up to
        // the cap.
        window.setLayout(attributes.width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        ((FragmentAttachmentDialogBinding) getBinding()).tvOk.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attachment_dialog;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // With no arguments, the title, message and image keep whatever the layout gives them.
        if (bundle != null) {
            final String title = bundle.getString("title");
            final String message = bundle.getString("message");
            final String url = bundle.getString("url");
            // TextUtils.isEmpty treats a missing key (null) and an empty string alike; both show
            // the stub drawable and start no image load.
            if (TextUtils.isEmpty(url)) {
                ((FragmentAttachmentDialogBinding) getBinding()).ivFile.setImageResource(R.drawable.ic_image_stub_s);
            } else {
                // Glide shows the gray block while loading and the same stub drawable on failure,
                // applies no transformation, and caches on disk with DiskCacheStrategy.ALL.
                Glide.with(((FragmentAttachmentDialogBinding) getBinding()).ivFile.getContext())
                        .load(url)
                        .placeholder(R.drawable.shape_block_gray)
                        .error(R.drawable.ic_image_stub_s)
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(((FragmentAttachmentDialogBinding) getBinding()).ivFile);
            }
            ((FragmentAttachmentDialogBinding) getBinding()).tvTitle.setText(title);
            ((FragmentAttachmentDialogBinding) getBinding()).tvMessage.setText(message);
        }
    }

    @Override
    public void initViews(View mRootView) {
        super.initViews(mRootView);
        viewModel = (PopViewModel) getActivityViewModel(PopViewModel.class);
        ((FragmentAttachmentDialogBinding) getBinding()).emptyView.setRootBackgroundRes(R.color.black_50);
        // Cancelable, so a back press or an outside tap closes it as well as the OK button.
        setCancelable(true);
        adjustWindowSize();
    }

    @Override
    public void onScreenMetricsChanged(ActivityEvent event) {
        super.onScreenMetricsChanged(event);
        adjustWindowSize();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike adjustWindowSize, this checks both the dialog and its window for null before it
        // sets the soft-input mode.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Passes straight through to the superclass.
        super.show(manager, tag);
    }
}
