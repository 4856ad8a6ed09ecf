/*
 * Holds the subscription panel's views and the bindings of its two included layouts as final
 * fields set once by the constructor. ViewDataBinding keeps the root and binding component. The
 * included parts are exposed as binding objects, so their own views are reached through
 * subscriptionDriverDownload and subscriptionFrequency rather than directly.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a product's subscription panel: the parts link, the fold header and the edit panel with its two included layouts.
 */
public abstract class ViewSubcribeProductBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout buttonDev;
    @NonNull
    public final android.widget.TextView cancelSubscription;
    @NonNull
    public final ViewSubscriptionDriverDownloadBinding subscriptionDriverDownload;
    @NonNull
    public final android.widget.LinearLayout subscriptionContainer;
    @NonNull
    public final ViewSubscriptionFrequencyBinding subscriptionFrequency;
    @NonNull
    public final android.widget.ImageView fold;
    @NonNull
    public final android.widget.LinearLayout functionDev;
    @NonNull
    public final android.widget.TextView parts;
    @NonNull
    public final android.widget.TextView saveSubscription;
    @NonNull
    public final android.widget.LinearLayout subscription;

    /**
     * Arguments bind by position, not name, in the order listed. Four LinearLayouts and three
     * TextViews share types, so swapping two of the same type compiles and silently wires the
     * wrong view.
     */
    public ViewSubcribeProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout buttonDev
        , android.widget.TextView cancelSubscription
        , ViewSubscriptionDriverDownloadBinding subscriptionDriverDownload
        , android.widget.LinearLayout subscriptionContainer
        , ViewSubscriptionFrequencyBinding subscriptionFrequency
        , android.widget.ImageView fold
        , android.widget.LinearLayout functionDev
        , android.widget.TextView parts
        , android.widget.TextView saveSubscription
        , android.widget.LinearLayout subscription) {
        // _localFieldCount is the number of observable fields the subclass tracks, passed through
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDev = buttonDev;
        this.cancelSubscription = cancelSubscription;
        this.subscriptionDriverDownload = subscriptionDriverDownload;
        this.subscriptionContainer = subscriptionContainer;
        this.subscriptionFrequency = subscriptionFrequency;
        this.fold = fold;
        this.functionDev = functionDev;
        this.parts = parts;
        this.saveSubscription = saveSubscription;
        this.subscription = subscription;
    }
}
