/*
 * Gives typed access to the title, description, tips icon, image list and add control of the
 * item_pop_other_file layout. The static inflate methods and bind pass this layout's id to
 * DataBindingUtil, which creates the subclass that fills these fields. The two-argument inflate
 * passes a null parent and false, so the view starts unattached. rvImages is exposed as a
 * RecyclerView, so callers are responsible for giving it an adapter and a layout manager.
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

public abstract class ItemPopOtherFileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnAdd;

    @NonNull
    public final android.widget.ImageView btnTips;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;

    @NonNull
    public final android.widget.TextView tvDescription;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The parameters are ordered alphabetically by field name, not in layout slot order. btnAdd,
     * tvDescription and tvTitle are all TextView, so mixing them up would compile and then show
     * content in the wrong views.
     */
    public ItemPopOtherFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAdd
        , android.widget.ImageView btnTips
        , androidx.recyclerview.widget.RecyclerView rvImages
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnTips = btnTips;
        this.rvImages = rvImages;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemPopOtherFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_other_file, root, attachToRoot);
    }

    @NonNull
    public static ItemPopOtherFileBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_other_file, null, false);
    }

    public static ItemPopOtherFileBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from item_pop_other_file.
        return (ItemPopOtherFileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pop_other_file);
    }
}
