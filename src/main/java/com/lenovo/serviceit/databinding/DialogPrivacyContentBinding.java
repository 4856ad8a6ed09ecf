/*
 * Keeps the privacy dialog's two views in final fields. The concrete binding's constructor sets
 * them once, from views it has already found in the layout.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Privacy dialog: the container of the web view and the loading animation.
 */
public abstract class DialogPrivacyContentBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieAnimView;

    @NonNull
    public final android.widget.FrameLayout webContainer;

    public DialogPrivacyContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.airbnb.lottie.LottieAnimationView lottieAnimView,
            android.widget.FrameLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnimView = lottieAnimView;
        this.webContainer = webContainer;
    }
}
