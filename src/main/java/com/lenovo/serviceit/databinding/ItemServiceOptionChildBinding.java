/*
 * Stores four view references for a service option row, each set once through the constructor. The
 * class offers no inflate or bind helpers, so instances come from its concrete subclass.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one service option row: icon, title and body inside rootLayout.
 */
public abstract class ItemServiceOptionChildBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivContentIcon;
    /**
     * rootLayout is a child view, not the binding's root; the subclass's root is a separate
     * FrameLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvTitle;

    public ItemServiceOptionChildBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivContentIcon, ConstraintLayout rootLayout, TextView tvBody, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivContentIcon = ivContentIcon;
        this.rootLayout = rootLayout;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }
}
