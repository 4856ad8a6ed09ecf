/*
 * Holds the single TextView of view_provider_not_found, and obtains the binding either by
 * inflating that layout or by binding an existing view, each through DataBindingUtil with the same
 * layout id.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lenovo.serviceit.R;

/**
 * Views of view_provider_not_found: the text shown when no provider is near.
 */
public abstract class ViewProviderNotFoundBinding extends ViewDataBinding {
    @NonNull
    public final TextView notFoundText;

    /**
     * Stores notFoundText; the binding component, root and observed-field count pass to
     * ViewDataBinding.
     */
    public ViewProviderNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView notFoundText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notFoundText = notFoundText;
    }

    @NonNull
    public static ViewProviderNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the inflated view is added to root before the binding is
        // returned.
        return DataBindingUtil.inflate(inflater, R.layout.view_provider_not_found, root, attachToRoot);
    }

    @NonNull
    public static ViewProviderNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_provider_not_found, null, false);
    }

    public static ViewProviderNotFoundBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from view_provider_not_found.
        return (ViewProviderNotFoundBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_provider_not_found);
    }
}
