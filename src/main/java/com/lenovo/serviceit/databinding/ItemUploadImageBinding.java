/*
 * Holds the upload-image cell's views, a loading Group and two ImageViews. It supplies static
 * factories that inflate item_upload_image through DataBindingUtil or bind an already inflated
 * root with the default component. The concrete binding fills the final fields through the
 * constructor.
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

public abstract class ItemUploadImageBinding extends ViewDataBinding {
    /**
     * This is a ConstraintLayout Group, so changing its visibility applies to every view it
     * references rather than to a single view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupLoading;

    @NonNull
    public final android.widget.ImageView ivDelete;

    @NonNull
    public final android.widget.ImageView ivImage;

    public ItemUploadImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group groupLoading
        , android.widget.ImageView ivDelete
        , android.widget.ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupLoading = groupLoading;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

    @NonNull
    public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the cell to root; false leaves it detached with root's layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_upload_image, root, attachToRoot);
    }

    @NonNull
    public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_upload_image, null, false);
    }

    public static ItemUploadImageBinding bind(@NonNull View view) {
        return (ItemUploadImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_upload_image);
    }
}
