/*
 * Abstract binding for the tablet warranty-check layout, with concrete subclasses that extend it.
 * It exposes three nested bindings (title, search input and a second section), a suggestions
 * ListView, an upgrade-warranty TextView, a ProductView and a ScrollView that may be null. The
 * subclass constructors fill every field, and the static inflate methods inflate
 * R.layout.fragment_warranty_check_tablet and cast the result to this type.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.warranty.ProductView;

public abstract class FragmentWarrantyCheckTabletBinding extends ViewDataBinding {

    public FragmentWarrantyCheckTabletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewWarrantyCheckTitleBinding title
        , ViewWarrantyCheckSearchInputBinding searchInput
        , ScrollView moreInfoDev
        , ViewWarrantyCheckSecondBinding second
        , ListView suggestions
        , TextView upgradeWarranty
        , ProductView warrantyProduct
    ) {
        // _localFieldCount sets the number of observed local fields; the subclasses pass 3, one
        // for each nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.searchInput = searchInput;
        this.moreInfoDev = moreInfoDev;
        this.second = second;
        this.suggestions = suggestions;
        this.upgradeWarranty = upgradeWarranty;
        this.warrantyProduct = warrantyProduct;
    }

    @NonNull
    public final ViewWarrantyCheckTitleBinding title;
    @NonNull
    public final ViewWarrantyCheckSearchInputBinding searchInput;
    /**
     * Nullable because some subclasses pass null when their layout has no such view, so callers
     * must check it before use.
     */
    @Nullable
    public final ScrollView moreInfoDev;
    @NonNull
    public final ViewWarrantyCheckSecondBinding second;
    @NonNull
    public final ListView suggestions;
    @NonNull
    public final TextView upgradeWarranty;
    @NonNull
    public final ProductView warrantyProduct;

    @NonNull
    public static FragmentWarrantyCheckTabletBinding inflate(@NonNull LayoutInflater inflater) {
        // Looks up the default DataBindingComponent from DataBindingUtil and hands it to the
        // two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWarrantyCheckTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the root is returned detached, and
        // its layout parameters are not resolved against any container.
        return (FragmentWarrantyCheckTabletBinding)inflateInternal(inflater, R.layout.fragment_warranty_check_tablet, null, false, component);
    }
}
