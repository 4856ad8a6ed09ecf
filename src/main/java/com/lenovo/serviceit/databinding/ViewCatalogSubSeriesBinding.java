/*
 * Declares six views as fields: the sub-series picker (frame, text, arrow) and the chosen
 * product's detail (layout, image, name). A subclass passes the views it found to the constructor,
 * which stores each one once.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the catalog sub-series picker and the chosen product's detail.
 */
public abstract class ViewCatalogSubSeriesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.LinearLayout detailLayout;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.TextView subSeries;
    @NonNull
    public final android.widget.FrameLayout subSeriesFrame;

    /**
     * The arguments are positional and include two ImageViews and two TextViews, so swapping
     * arrowImage and productImage would compile but bind the wrong views.
     */
    public ViewCatalogSubSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowImage
        , android.widget.LinearLayout detailLayout
        , android.widget.ImageView productImage
        , android.widget.TextView productName
        , android.widget.TextView subSeries
        , android.widget.FrameLayout subSeriesFrame) {
        // ViewDataBinding keeps the root and sets up _localFieldCount observed fields before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.detailLayout = detailLayout;
        this.productImage = productImage;
        this.productName = productName;
        this.subSeries = subSeries;
        this.subSeriesFrame = subSeriesFrame;
    }
}
