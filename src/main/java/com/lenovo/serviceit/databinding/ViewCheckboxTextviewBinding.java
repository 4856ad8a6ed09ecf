package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the check row: the image whose selected state is the check mark.
 */
public abstract class ViewCheckboxTextviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;

    public ViewCheckboxTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
