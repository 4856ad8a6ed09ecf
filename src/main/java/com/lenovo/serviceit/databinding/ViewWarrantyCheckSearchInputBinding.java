/*
 * Declares the four views of the warranty search input (input field, search button, error text and
 * help link) and three static entry points. Both inflate methods and bind go through
 * DataBindingUtil with layout view_warranty_check_search_input. DataBindingUtil creates the
 * concrete binding, which is returned typed as this class.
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

public abstract class ViewWarrantyCheckSearchInputBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView errorText;

    @NonNull
    public final android.widget.TextView helpLink;

    @NonNull
    public final android.widget.EditText inputEdit;

    @NonNull
    public final android.widget.TextView searchButton;

    public ViewWarrantyCheckSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView errorText
        , android.widget.TextView helpLink
        , android.widget.EditText inputEdit
        , android.widget.TextView searchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.helpLink = helpLink;
        this.inputEdit = inputEdit;
        this.searchButton = searchButton;
    }

    /**
     * With a parent, the parent supplies the layout params, and attachToRoot decides whether the
     * inflated view is added to it.
     */
    @NonNull
    public static ViewWarrantyCheckSearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_warranty_check_search_input, root, attachToRoot);
    }

    @NonNull
    public static ViewWarrantyCheckSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_warranty_check_search_input, null, false);
    }

    public static ViewWarrantyCheckSearchInputBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent and casts the generic result back to this type.
        return (ViewWarrantyCheckSearchInputBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_warranty_check_search_input);
    }
}
