/*
 * Gives typed access to the address and name TextViews of view_provider_detail, and obtains the
 * binding either by inflating that layout or by binding an existing view, each through
 * DataBindingUtil with the same layout id.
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
 * Views of view_provider_detail: the name and address of one provider.
 */
public abstract class ViewProviderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView name;

    /**
     * Keeps the two views the subclass found; the other arguments pass to ViewDataBinding
     * unchanged.
     */
    public ViewProviderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.name = name;
    }

    @NonNull
    public static ViewProviderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_provider_detail, root, attachToRoot);
    }

    @NonNull
    public static ViewProviderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root, which the caller must add to a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_provider_detail, null, false);
    }

    public static ViewProviderDetailBinding bind(@NonNull View view) {
        // The cast relies on the layout id passed here matching the layout the view came from.
        return (ViewProviderDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_provider_detail);
    }
}
