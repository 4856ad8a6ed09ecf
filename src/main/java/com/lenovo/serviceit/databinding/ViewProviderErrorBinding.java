/*
 * Holds the button and message TextViews of view_provider_error, and builds the binding by
 * inflating that layout, with or without a parent, or by binding a view already inflated from it.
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
 * Views of view_provider_error: the error message and its action button, both hidden until set.
 */
public abstract class ViewProviderErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView button;
    @NonNull
    public final TextView message;

    /**
     * The two views are stored as given; the binding component, root and observed-field count go
     * to ViewDataBinding.
     */
    public ViewProviderErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.message = message;
    }

    @NonNull
    public static ViewProviderErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the inflated view becomes a child of root; the binding is
        // returned either way.
        return DataBindingUtil.inflate(inflater, R.layout.view_provider_error, root, attachToRoot);
    }

    @NonNull
    public static ViewProviderErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_provider_error, null, false);
    }

    public static ViewProviderErrorBinding bind(@NonNull View view) {
        // The returned binding is cast to this type, so the view must come from
        // view_provider_error.
        return (ViewProviderErrorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_provider_error);
    }
}
