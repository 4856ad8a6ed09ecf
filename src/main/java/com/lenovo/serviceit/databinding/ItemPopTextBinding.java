/*
 * Holds the two TextViews of item_pop_text, a key and its value, and provides static factories
 * that inflate that layout or attach to an existing root view; DataBindingUtil produces the
 * concrete binding that fills both fields.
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

public abstract class ItemPopTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView keyText;

    @NonNull
    public final android.widget.TextView valueText;

    /**
     * _localFieldCount is passed on unchanged; the concrete subclass passes 0, so no observed
     * fields are tracked.
     */
    public ItemPopTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView keyText
        , android.widget.TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyText = keyText;
        this.valueText = valueText;
    }

    @NonNull
    public static ItemPopTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_text, root, attachToRoot);
    }

    @NonNull
    public static ItemPopTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_text, null, false);
    }

    public static ItemPopTextBinding bind(@NonNull View view) {
        return (ItemPopTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pop_text);
    }
}
