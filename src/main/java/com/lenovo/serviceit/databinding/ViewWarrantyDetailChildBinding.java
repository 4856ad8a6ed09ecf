/*
 * Declares six views of a warranty detail entry: a header row, an arrow icon, a details container,
 * and three texts for code, end date and description. The static inflate and bind methods all go
 * through DataBindingUtil with layout view_warranty_detail_child. bind uses the default component
 * and casts the result.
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

public abstract class ViewWarrantyDetailChildBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowIcon;

    @NonNull
    public final android.widget.TextView codeText;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.LinearLayout detailsContainer;

    @NonNull
    public final android.widget.TextView endDateText;

    @NonNull
    public final android.widget.RelativeLayout header;

    /**
     * Parameters come alphabetically by field name, not in the layout's id order, and
     * ViewWarrantyDetailChildBindingImpl reorders its slots to match.
     */
    public ViewWarrantyDetailChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowIcon
        , android.widget.TextView codeText
        , android.widget.TextView descriptionText
        , android.widget.LinearLayout detailsContainer
        , android.widget.TextView endDateText
        , android.widget.RelativeLayout header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.codeText = codeText;
        this.descriptionText = descriptionText;
        this.detailsContainer = detailsContainer;
        this.endDateText = endDateText;
        this.header = header;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params.
     */
    @NonNull
    public static ViewWarrantyDetailChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_warranty_detail_child, root, attachToRoot);
    }

    @NonNull
    public static ViewWarrantyDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root.
        return DataBindingUtil.inflate(inflater, R.layout.view_warranty_detail_child, null, false);
    }

    /**
     * Does the same lookup as inflate, but over a view that is already inflated.
     */
    public static ViewWarrantyDetailChildBinding bind(@NonNull View view) {
        return (ViewWarrantyDetailChildBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_warranty_detail_child);
    }
}
