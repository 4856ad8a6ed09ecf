/*
 * Holds the four views of a second-level service row and creates bindings for
 * item_service_second_level. It can inflate the layout through DataBindingUtil or bind an existing
 * root view. Fields are final and set only in the constructor, in the order con, ivContentIcon,
 * tvBody, tvTitle.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lenovo.serviceit.R;

/**
 * Views of one second-level service row: icon, title and body text inside the clickable con
 * layout.
 */
public abstract class ItemServiceSecondLevelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout con;
    @NonNull
    public final ImageView ivContentIcon;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvTitle;

    public ItemServiceSecondLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout con, ImageView ivContentIcon, TextView tvBody, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con = con;
        this.ivContentIcon = ivContentIcon;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemServiceSecondLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only lends its layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_service_second_level, root, attachToRoot);
    }

    @NonNull
    public static ItemServiceSecondLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the row unattached, with no layout parameters from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_service_second_level, null, false);
    }

    public static ItemServiceSecondLevelBinding bind(@NonNull View view) {
        // Calls ViewDataBinding.bind with the default component and casts the result, so the view
        // must be this layout's root.
        return (ItemServiceSecondLevelBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_service_second_level);
    }
}
