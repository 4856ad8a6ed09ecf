/*
 * Holds final references to the promotion detail views so callers reach them as fields rather than
 * by looking each one up. The only constructor stores what a concrete subclass hands it, and the
 * class declares no inflate or bind helpers, so a subclass must build it.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_promotion_detail (a submitted warranty promotion). The parameters follow the
 * slots that FragmentPromotionDetailBindingImpl passes: con, ima_upload, the title include,
 * tv_date_key, tv_date_value, tv_model_key, tv_model_value, tv_remark, tv_serial_key,
 * tv_serial_value, tv_upload.
 */
public abstract class FragmentPromotionDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView ivInvoice;
    /**
     * Typed as a binding class rather than a View, so the views of the included title are reached
     * through this object's own fields, one level down.
     */
    @NonNull
    public final ViewWarrantyPromotionTitleBinding titleBinding;
    @NonNull
    public final TextView tvPurchaseDateLabel;
    @NonNull
    public final TextView tvPurchaseDate;
    @NonNull
    public final TextView tvModelLabel;
    @NonNull
    public final TextView tvModelName;
    @NonNull
    public final TextView tvRemarks;
    @NonNull
    public final TextView tvSerialNumberLabel;
    @NonNull
    public final TextView tvSerialNumber;
    @NonNull
    public final TextView tvUploadLabel;

    public FragmentPromotionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ImageView ivInvoice
        , ViewWarrantyPromotionTitleBinding titleBinding
        , TextView tvPurchaseDateLabel
        , TextView tvPurchaseDate
        , TextView tvModelLabel
        , TextView tvModelName
        , TextView tvRemarks
        , TextView tvSerialNumberLabel
        , TextView tvSerialNumber
        , TextView tvUploadLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivInvoice = ivInvoice;
        this.titleBinding = titleBinding;
        this.tvPurchaseDateLabel = tvPurchaseDateLabel;
        this.tvPurchaseDate = tvPurchaseDate;
        this.tvModelLabel = tvModelLabel;
        this.tvModelName = tvModelName;
        this.tvRemarks = tvRemarks;
        this.tvSerialNumberLabel = tvSerialNumberLabel;
        this.tvSerialNumber = tvSerialNumber;
        this.tvUploadLabel = tvUploadLabel;
    }
}
