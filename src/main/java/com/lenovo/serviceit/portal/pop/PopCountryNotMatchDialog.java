/*
 * Shows a title and an HTML-formatted message with yes and no buttons, and reports the choice to
 * the shared PopViewModel. newInstance packs a PopNoInvoiceItem into the arguments. initData reads
 * them back and keeps the url in imageUrl for the yes handler. Yes clears loading, posts imageUrl
 * and dismisses. No marks the model finished and dirty, then dismisses. The dialog is not
 * cancelable, so only these two buttons close it. Window sizing follows the same 40%/80% width
 * rule as the other pop dialogs.
 */
package com.lenovo.serviceit.portal.pop;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.DialogPopCountryNotMatchBinding;
import com.lenovo.serviceit.portal.pop.widgte.MaxHeightFrameLayout;

import unnamed.ActivityEvent;
import unnamed.DeviceUtils;
import unnamed.PopCountryNotMatchDialogBase;
import unnamed.PopNoInvoiceItem;
import unnamed.ScreenUtils;

public class PopCountryNotMatchDialog extends PopCountryNotMatchDialogBase {
    public PopViewModel viewModel;
    /**
     * Set only in initData from the "url" argument; it stays null when there are no arguments, and
     * onConfirmClick posts whatever it holds.
     */
    public String imageUrl;

    /**
     * The loading state is cleared before the message is posted, and the dialog closes last.
     */
    private void onConfirmClick(View view) {
        viewModel.clearLoading();
        viewModel.postMessage(imageUrl);
        dismiss();
    }

    /**
     * Posts nothing; it only flips the model to finished and dirty before it closes the dialog.
     */
    private void onDeclineClick(View view) {
        viewModel.markFinished();
        viewModel.setDirty(true);
        dismiss();
    }

    /**
     * Stores the item's fields under the keys that initData reads back.
     */
    public static PopCountryNotMatchDialog newInstance(PopNoInvoiceItem details) {
        // details must be non-null; a null field is stored as null and later gives empty text or a
        // null imageUrl.
        PopCountryNotMatchDialog dialog = new PopCountryNotMatchDialog();
        Bundle args = new Bundle();
        args.putString("title", details.title);
        args.putString("message", details.message);
        args.putString("url", details.url);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Same sizing as the other pop dialogs: on a phone, 80% of the screen width and a height cap
     * of 70% of the screen height, applied through the MaxHeightFrameLayout root; the dialog and
     * its window are used unchecked.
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
        final View rootView = dialog.findViewById(R.id.root);
        if (rootView instanceof MaxHeightFrameLayout) {
            ((MaxHeightFrameLayout)rootView).setMaxHeight(attributes.height);
        }
        window.setLayout(attributes.width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        ((DialogPopCountryNotMatchBinding) getBinding()).tvYes.setOnClickListener(this::onConfirmClick);
        ((DialogPopCountryNotMatchBinding) getBinding()).tvNo.setOnClickListener(this::onDeclineClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pop_country_not_match;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            final String title = bundle.getString("title");
            final String message = bundle.getString("message");
            // The url is not shown in this dialog; it is kept only so the yes button can post it.
            imageUrl = bundle.getString("url");
            ((DialogPopCountryNotMatchBinding) getBinding()).tvTitle.setText(title);
            // The message is parsed as HTML, so markup in it appears as styled text in tvDesc.
            Spanned spanned = Html.fromHtml(message);
            ((DialogPopCountryNotMatchBinding) getBinding()).tvDesc.setText(spanned);

        }
    }

    @Override
    public void initViews(View mRootView) {
        super.initViews(mRootView);
        viewModel = (PopViewModel) getActivityViewModel(PopViewModel.class);
        // Back presses and outside taps are blocked, so every close goes through a button that
        // updates the view model.
        setCancelable(false);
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
        // The null checks let this run even if the dialog or its window is not there yet.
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
