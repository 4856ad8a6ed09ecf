/*
 * A DialogFragment that shows one image over the whole screen. newInstance stores the url in the
 * arguments so that it survives re-creation, and onCreate applies a full-screen theme without a
 * title. onCreateView loads the url into the photo view with Glide and makes the close button
 * dismiss the dialog.
 */
package com.lenovo.serviceit.portal.pop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.DialogFullscreenImageBinding;

/**
 * Shows one image, given by its url, over the whole screen; the close button dismisses it.
 */
public class FullScreenImageDialog extends DialogFragment {

    public static FullScreenImageDialog newInstance(String url) {
        FullScreenImageDialog dialog = new FullScreenImageDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here because the dialog itself is created after onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFullscreenImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fullscreen_image, container, false);
        // With no arguments the url is null; no fallback or error image is set, so Glide leaves
        // the placeholder showing.
        String url = getArguments() != null ? getArguments().getString("url") : null;
        Glide.with(binding.photoView.getContext()).load(url).placeholder(R.drawable.ic_network_image_default).into(binding.photoView);
        binding.closeButton.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
