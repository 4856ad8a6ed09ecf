/*
 * Holds the catalog screen's views as final typed fields filled once by the constructor, plus one
 * inflate factory. inflate builds the binding for R.layout.fragment_catalog_product with the
 * default component and no parent.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the catalog browser: the product list, its series and sub-series pickers and the add button.
 */
public abstract class FragmentCatalogProductBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button addProductButton;
    @NonNull
    public final com.lenovo.serviceit.common.widget.EmptyView emptyView;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final android.widget.LinearLayout productLayout;
    /**
     * seriesView and subSeriesView use app widget classes, so the layout must keep those classes
     * for these fields to fit.
     */
    @NonNull
    public final com.lenovo.serviceit.account.myproducts.widget.CatalogSeriesView seriesView;
    @NonNull
    public final com.lenovo.serviceit.account.myproducts.widget.CatalogSubSeriesView subSeriesView;

    /**
     * Arguments are stored in parameter order. The implementation passes bindings[6] first, as
     * addProductButton, even though that id is registered last.
     */
    public FragmentCatalogProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addProductButton
        , com.lenovo.serviceit.common.widget.EmptyView emptyView
        , android.widget.ListView listView
        , android.widget.LinearLayout productLayout
        , com.lenovo.serviceit.account.myproducts.widget.CatalogSeriesView seriesView
        , com.lenovo.serviceit.account.myproducts.widget.CatalogSubSeriesView subSeriesView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addProductButton = addProductButton;
        this.emptyView = emptyView;
        this.listView = listView;
        this.productLayout = productLayout;
        this.seriesView = seriesView;
        this.subSeriesView = subSeriesView;
    }

    @NonNull
    public static FragmentCatalogProductBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false return a detached root. The cast relies on the
        // layout's registered binding class extending this one.
        return (FragmentCatalogProductBinding) ViewDataBinding.inflateInternal(inflater, com.lenovo.serviceit.R.layout.fragment_catalog_product, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
