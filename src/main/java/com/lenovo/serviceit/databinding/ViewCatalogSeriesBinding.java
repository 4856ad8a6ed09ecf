/*
 * Declares the arrow image, the sub-series text and the sub-series frame of the catalog series
 * picker as fields. A subclass passes in the views it found, and the constructor stores each one
 * once.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the catalog series picker.
 */
public abstract class ViewCatalogSeriesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.TextView subSeries;
    @NonNull
    public final android.widget.FrameLayout subSeriesFrame;

    public ViewCatalogSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowImage
        , android.widget.TextView subSeries
        , android.widget.FrameLayout subSeriesFrame) {
        // ViewDataBinding first keeps the root and an observer slot for each of the
        // _localFieldCount fields; the three views are then stored and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.subSeries = subSeries;
        this.subSeriesFrame = subSeriesFrame;
    }
}
