/*
 * Shows one popup image message as a dialog. The factory copies the image URL, target URL and
 * message id into the fragment arguments, and setupClickListeners reads the same keys back after
 * the view exists. setupLayout sizes the image by device class and orientation. The taps are then
 * wired: outside the image dismisses, the image opens the URL, logs an engagement event and
 * dismisses, and the cancel icon dismisses. onResume styles the dialog window once it exists.
 */
package com.lenovo.serviceit.support.popup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.DialogPopupMessageBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.Objects;

import unnamed.BannerView;
import unnamed.DefaultProviderRegistry;
import unnamed.DeviceUtils;
import unnamed.PopupMessage;
import unnamed.ProductNavigator;

public class PopupMessageDialog extends DialogFragment {
    public DialogPopupMessageBinding binding;

    /**
     * The three argument keys must match the ones read in setupClickListeners, or the dialog shows
     * nothing and opens nothing.
     */
    public static PopupMessageDialog newInstance(PopupMessage popupMessage) {
        PopupMessageDialog dialog = new PopupMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", popupMessage.img);
        bundle.putString("url", popupMessage.url);
        bundle.putString("messageId", popupMessage.messageId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPopupMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLayout();
        setupClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window styling waits for onResume because the dialog and its window exist by then;
        // requireNonNull throws if the fragment has no dialog. The transparent background lets the
        // rounded image corners show, and MATCH_PARENT overrides the default dialog width.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setupLayout() {
        ConstraintSet set = new ConstraintSet();
        // The current constraints are cloned so that only the image's percent width changes when
        // the set is applied back.
        set.clone(binding.root);
        // The image takes a smaller share of the width on large screens
        boolean isPad = DeviceUtils.isPad(requireActivity());
        // Both branches overwrite this value: a tablet gets 0.35 of the width in landscape and 0.5
        // in portrait, and a phone gets 0.72.
        float widthPercent = 0;
        if (isPad) {
            boolean isLandscape = DeviceUtils.isLandscape(requireActivity());
            widthPercent = isLandscape ? 0.35f : 0.5f;
        } else {
            widthPercent = 0.72f;
        }
        set.constrainPercentWidth(R.id.clImage, widthPercent);
        set.applyTo(binding.root);
        // Rounds the corners of the image container using the large corner dimension.
        BannerView bannerView = new BannerView(binding.clImage);
        bannerView.setCornerRadius(requireActivity().getResources().getDimension(R.dimen.bg_large_corner));
    }

    private void setupClickListeners() {
        Bundle args = getArguments();
        // Without arguments no image is loaded and none of the tap listeners are set.
        if (args != null) {
            String url = args.getString("url");
            String imgUrl = args.getString("imgUrl");
            String messageId = args.getString("messageId");
            DefaultProviderRegistry.getInstance().loadImage(binding.ivPopup, imgUrl, null);
            // Taps on the image container go to its own listener, so only taps around it reach
            // this dismiss handler.
            binding.root.setOnClickListener(this::onContainerClick);
            binding.clImage.setOnClickListener(v -> onActionClick(url, messageId, v));
            binding.ivCancel.setOnClickListener(this::onCloseClick);
        }
    }

    private void onContainerClick(View view) {
        dismiss();
    }

    /**
     * Opens the URL through the hosting activity, records engagement only when a message id is
     * present, then closes the dialog.
     */
    public final void onActionClick(String url, String messageId, View view) {
        ProductNavigator.openUrl(requireActivity(), url);
        trackEngagement(messageId);
        dismiss();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    private void trackEngagement(String messageId) {
        if (!TextUtils.isEmpty(messageId)) {
            // An anonymous HashMap subclass whose initializer block fills the event parameters:
            // the message id as option and popup as source.
            HashMap<String, String> params = new HashMap<String, String>() {
                {
                    put("option", messageId);
                    put("source", "popup");
                }
            };
            AnalyticsMonitor.getInstance().uploadClickEvent("message_engagement", params);
        }
    }
}
