/*
 * Shows a non-cancelable dialog with a title, a message and an optional image read from its
 * arguments, with two buttons that update the activity-scoped PopViewModel and then close it.
 * newInstance packs the item's text fields into the Bundle, initData reads them back, and
 * initViews fetches the view model and sizes the window, which is resized again whenever screen
 * metrics change. The invoice button marks the flow idle with product name "invoice"; skip marks
 * it finished and dirty.
 */
package com.lenovo.serviceit.portal.pop;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.FragmentNoInvoiceDialogBinding;
import com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout;

import unnamed.ActivityEvent;
import unnamed.DeviceUtils;
import unnamed.PopNoInvoiceDialogFragmentBase;
import unnamed.PopNoInvoiceItem;
import unnamed.ScreenUtils;

public class PopNoInvoiceDialogFragment extends PopNoInvoiceDialogFragmentBase {

    /**
     * Activity-scoped PopViewModel fetched in initViews; both button handlers use it.
     */
    public PopViewModel viewModel11;

    private void onInvoiceSelected(View view) {
        viewModel11.setProductName("invoice");
        viewModel11.markIdle();
        dismiss();
    }

    /**
     * Skip ends the flow as finished and dirty without setting any product name.
     */
    private void onSkip(View view) {
        viewModel11.markFinished();
        viewModel11.setDirty(true);
        dismiss();
    }

    /**
     * Only title, message and url are copied into arguments, so the dialog can be rebuilt from its
     * Bundle. The item itself is not kept.
     */
    public static PopNoInvoiceDialogFragment newInstance(PopNoInvoiceItem callback) {
        PopNoInvoiceDialogFragment fragment = new PopNoInvoiceDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", callback.title);
        args.putString("message", callback.message);
        args.putString("url", callback.url);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateDialogSize() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Example: a phone 1080 wide and 2400 high gives width 864 and height cap 1680; a tablet
        // 2560 by 1600 gives 1024 and 1280.
        int screenWidth = ScreenUtils.getScreenWidth(requireActivity());
        int screenHeight = ScreenUtils.getScreenHeight(requireActivity());
        boolean isTablet = DeviceUtils.isTablet(requireActivity());

        // 平板：宽度 40%，高度 80%；手机：宽度 80%，高度 70%
        float widthRatio = isTablet ? 0.4f : 0.8f;
        float heightRatio = isTablet ? 0.8f : 0.7f;

        int targetWidth = (int) (screenWidth * widthRatio);
        int maxHeight = (int) (screenHeight * heightRatio);

        lp.width = targetWidth;
        lp.height = maxHeight;

        // The height cap takes effect through the root view: setLayout below replaces lp's height
        // with WRAP_CONTENT, so the window grows with its content, capped at maxHeight when the
        // root is a MaxHeightFrameLayout.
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
        ((FragmentNoInvoiceDialogBinding) getBinding()).btnInvoice.setOnClickListener(this::onInvoiceSelected);
        ((FragmentNoInvoiceDialogBinding) getBinding()).btnSkip.setOnClickListener(this::onSkip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_invoice_dialog;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString("title");
            String message = args.getString("message");
            String url = args.getString("url");
            // An empty or missing url shows the default image directly. Otherwise Glide shows the
            // default image while loading and ic_image_stub_s on failure, does not transform the
            // bitmap, and caches both source and result on disk.
            if (TextUtils.isEmpty(url)) {
                ((FragmentNoInvoiceDialogBinding) getBinding()).ivImage.setImageResource(R.drawable.ic_network_image_default);
            } else {
                Glide.with(((FragmentNoInvoiceDialogBinding) getBinding()).ivImage.getContext())
                        .load(url)
                        .placeholder(R.drawable.ic_network_image_default)
                        .error(R.drawable.ic_image_stub_s)
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(((FragmentNoInvoiceDialogBinding) getBinding()).ivImage);
            }
            ((FragmentNoInvoiceDialogBinding) getBinding()).tvTitle.setText(title);
            ((FragmentNoInvoiceDialogBinding) getBinding()).tvMessage.setText(message);
        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        this.viewModel11 = (PopViewModel) getActivityViewModel(PopViewModel.class);
        ((FragmentNoInvoiceDialogBinding) getBinding()).bgLayout.setRootBackgroundRes(R.color.black_50);
        // Back presses and outside taps do not close this dialog, so the user has to pick one of
        // the two buttons.
        setCancelable(false);
        updateDialogSize();
    }

    @Override
    public void onScreenMetricsChanged(ActivityEvent event) {
        super.onScreenMetricsChanged(event);
        // Recomputes width and height cap after rotation or a window resize so the ratios follow
        // the new screen size.
        updateDialogSize();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Reapplies the soft-input mode once the dialog window exists, doing nothing if
                // there is no dialog or window.
                window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
