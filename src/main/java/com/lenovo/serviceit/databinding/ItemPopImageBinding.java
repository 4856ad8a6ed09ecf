/*
 * Exposes the two ImageViews and the ProgressBar of the item_pop_image layout as fields. Inflation
 * and binding go through DataBindingUtil with this layout's id, which yields the concrete subclass
 * that supplies the views. The two-argument inflate creates the view with no parent.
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

public abstract class ItemPopImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView deleteImage;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.ProgressBar loadingGroup;

    /**
     * The parameter order is deleteImage, image, loadingGroup. The two ImageView parameters can be
     * swapped without a type error, so callers must keep this order.
     */
    public ItemPopImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView deleteImage
        , android.widget.ImageView image
        , android.widget.ProgressBar loadingGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteImage = deleteImage;
        this.image = image;
        this.loadingGroup = loadingGroup;
    }

    @NonNull
    public static ItemPopImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_image, root, attachToRoot);
    }

    @NonNull
    public static ItemPopImageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_image, null, false);
    }

    public static ItemPopImageBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from item_pop_image.
        return (ItemPopImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pop_image);
    }
}
