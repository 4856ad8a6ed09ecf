/*
 * Gives typed access to two guidelines, the tvAvailable and tvSubmit labels with their indicator
 * views, and the warrantyContainer frame. It also holds layoutToolbar, which is a child binding
 * for an included title layout rather than a view. inflate and bind create or attach the binding
 * through DataBindingUtil with the fragment_warranty_promotion_main layout id, and the constructor
 * stores what a subclass resolved.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

public abstract class FragmentWarrantyPromotionMainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;

    @NonNull
    public final android.view.View indicatorAvailable;

    @NonNull
    public final android.view.View indicatorSubmit;

    /**
     * The included layout's views are reached through this child binding, and its pending bindings
     * are run from the parent's executeBindings.
     */
    @NonNull
    public final ViewWarrantyPromotionTitleBinding layoutToolbar;

    @NonNull
    public final android.widget.TextView tvAvailable;

    @NonNull
    public final android.widget.TextView tvSubmit;

    @NonNull
    public final android.widget.FrameLayout warrantyContainer;

    /**
     * Parameters are in field order, which differs from the slot order a subclass uses.
     * guidelineEnd and guidelineStart share a type, so swapping them compiles silently.
     */
    public FragmentWarrantyPromotionMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , android.view.View indicatorAvailable
        , android.view.View indicatorSubmit
        , ViewWarrantyPromotionTitleBinding layoutToolbar
        , android.widget.TextView tvAvailable
        , android.widget.TextView tvSubmit
        , android.widget.FrameLayout warrantyContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.indicatorAvailable = indicatorAvailable;
        this.indicatorSubmit = indicatorSubmit;
        this.layoutToolbar = layoutToolbar;
        this.tvAvailable = tvAvailable;
        this.tvSubmit = tvSubmit;
        this.warrantyContainer = warrantyContainer;
    }

    @NonNull
    public static FragmentWarrantyPromotionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_promotion_main, root, attachToRoot);
    }

    @NonNull
    public static FragmentWarrantyPromotionMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent, so the caller must attach getRoot() to a
        // container itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_warranty_promotion_main, null, false);
    }

    public static FragmentWarrantyPromotionMainBinding bind(@NonNull View view) {
        // The cast assumes the view tree was inflated from fragment_warranty_promotion_main.
        return (FragmentWarrantyPromotionMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_warranty_promotion_main);
    }
}
