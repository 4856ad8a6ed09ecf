/*
 * Declares the views of the item_warranty_promotion layout as typed fields: title, model name, a
 * text input layout with its auto-complete field, and an error text. Static inflate and bind
 * methods create a binding through DataBindingUtil, which chooses the concrete subclass from the
 * layout id. The subclass finds the views and passes them to the constructor, which stores each
 * one once.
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

public abstract class ItemWarrantyPromotionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView errorText;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    @NonNull
    public final android.widget.AutoCompleteTextView inputView;

    @NonNull
    public final android.widget.TextView modelNameText;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The views are positional and three of them are TextViews, so a subclass that swaps two
     * arguments still compiles but binds the wrong views; _localFieldCount goes to ViewDataBinding
     * as the number of observed fields it tracks.
     */
    public ItemWarrantyPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView errorText
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , android.widget.AutoCompleteTextView inputView
        , android.widget.TextView modelNameText
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.inputLayout = inputLayout;
        this.inputView = inputView;
        this.modelNameText = modelNameText;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemWarrantyPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil passes attachToRoot to the inflater, so with true the view is added to
        // root; the result is still the binding, not the parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_warranty_promotion, root, attachToRoot);
    }

    @NonNull
    public static ItemWarrantyPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned binding's root is detached until the
        // caller adds it to a view group.
        return DataBindingUtil.inflate(inflater, R.layout.item_warranty_promotion, null, false);
    }

    public static ItemWarrantyPromotionBinding bind(@NonNull View view) {
        // view must come from item_warranty_promotion, because the layout id is what selects the
        // binding class that this cast expects.
        return (ItemWarrantyPromotionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_warranty_promotion);
    }
}
