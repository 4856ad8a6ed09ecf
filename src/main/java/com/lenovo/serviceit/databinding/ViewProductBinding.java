/*
 * Declares the nine views of the view_product layout as final fields, each set once through the
 * constructor by a subclass. The class offers no inflate or bind helper, so instances come only
 * from a subclass constructor.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.support.warranty.WarrantyStatusView;

/**
 * Views of view_product. The parameters follow the slots that ViewProductBindingImpl passes:
 * content_dev, icon, ivMoreOpts, lin_product, model, name, purchase_date, serial_number,
 * warranty_status.
 */
public abstract class ViewProductBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout productInfo;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final ImageView warrantyDetail;
    @NonNull
    public final LinearLayout imageBackground;
    @NonNull
    public final TextView productModel;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView warrantyStart;
    @NonNull
    public final TextView productSerial;
    @NonNull
    public final WarrantyStatusView warrantyStatus;

    /**
     * By the class comment's order, the first parameter, productInfo, receives content_dev and the
     * fourth, imageBackground, receives lin_product. Field names therefore differ from the ids of
     * the views they hold.
     */
    public ViewProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout productInfo
        , ImageView productImage
        , ImageView warrantyDetail
        , LinearLayout imageBackground
        , TextView productModel
        , TextView productName
        , TextView warrantyStart
        , TextView productSerial
        , WarrantyStatusView warrantyStatus) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.productInfo = productInfo;
        this.productImage = productImage;
        this.warrantyDetail = warrantyDetail;
        this.imageBackground = imageBackground;
        this.productModel = productModel;
        this.productName = productName;
        this.warrantyStart = warrantyStart;
        this.productSerial = productSerial;
        this.warrantyStatus = warrantyStatus;
    }
}
