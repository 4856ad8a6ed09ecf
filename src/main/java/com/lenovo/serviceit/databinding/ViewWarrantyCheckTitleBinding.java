/*
 * Declares the warranty-check title bar's views, a scan button TextView and a Toolbar. It also has
 * the usual static inflate and bind entry points, each of which passes layout
 * view_warranty_check_title to DataBindingUtil.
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

public abstract class ViewWarrantyCheckTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView scanButton;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Both views are stored once, in the same order as the parameters.
     */
    public ViewWarrantyCheckTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView scanButton
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanButton = scanButton;
        this.toolbar = toolbar;
    }

    /**
     * Returns the binding created for this layout, typed through DataBindingUtil's generic return.
     */
    @NonNull
    public static ViewWarrantyCheckTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_warranty_check_title, root, attachToRoot);
    }

    @NonNull
    public static ViewWarrantyCheckTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_warranty_check_title, null, false);
    }

    public static ViewWarrantyCheckTitleBinding bind(@NonNull View view) {
        // Uses the app's default DataBindingComponent, which is null unless one was set.
        return (ViewWarrantyCheckTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_warranty_check_title);
    }
}
