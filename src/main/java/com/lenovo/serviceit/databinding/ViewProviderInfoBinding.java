/*
 * Holds the CheckBox and RecyclerView of view_provider_info, and creates the binding by inflating
 * that layout or by binding a view already inflated from it, always through DataBindingUtil and
 * the same layout id.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lenovo.serviceit.R;

/**
 * Views of view_provider_info: the filter for providers of the current product and the provider
 * list.
 */
public abstract class ViewProviderInfoBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox productFilter;
    @NonNull
    public final RecyclerView providerList;

    /**
     * Keeps the filter checkbox and the list as given; the remaining arguments go to
     * ViewDataBinding unchanged.
     */
    public ViewProviderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox productFilter, RecyclerView providerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productFilter = productFilter;
        this.providerList = providerList;
    }

    @NonNull
    public static ViewProviderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return DataBindingUtil.inflate(inflater, R.layout.view_provider_info, root, attachToRoot);
    }

    @NonNull
    public static ViewProviderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied until it is added
        // somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.view_provider_info, null, false);
    }

    public static ViewProviderInfoBinding bind(@NonNull View view) {
        return (ViewProviderInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_provider_info);
    }
}
