/*
 * Declares the three views of the second warranty-check screen: a ScrollView, a LinearLayout list
 * and a TextView named emptyView. inflate and bind delegate to DataBindingUtil with layout
 * view_warranty_check_second, and bind uses the default component.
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

public abstract class ViewWarrantyCheckSecondBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ScrollView detailContainer;

    @NonNull
    public final android.widget.LinearLayout detailList;

    @NonNull
    public final android.widget.TextView emptyView;

    /**
     * Views arrive in field order, and each is assigned once to a final field.
     */
    public ViewWarrantyCheckSecondBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ScrollView detailContainer
        , android.widget.LinearLayout detailList
        , android.widget.TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContainer = detailContainer;
        this.detailList = detailList;
        this.emptyView = emptyView;
    }

    /**
     * attachToRoot true adds the inflated view to root; false only uses root for layout params.
     */
    @NonNull
    public static ViewWarrantyCheckSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_warranty_check_second, root, attachToRoot);
    }

    @NonNull
    public static ViewWarrantyCheckSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is returned unattached.
        return DataBindingUtil.inflate(inflater, R.layout.view_warranty_check_second, null, false);
    }

    public static ViewWarrantyCheckSecondBinding bind(@NonNull View view) {
        return (ViewWarrantyCheckSecondBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_warranty_check_second);
    }
}
