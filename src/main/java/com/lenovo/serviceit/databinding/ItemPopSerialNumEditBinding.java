/*
 * Holds the single EditText of the item_pop_serial_num_edit layout and offers static ways to get a
 * binding for it, either by inflating the layout through DataBindingUtil or by attaching to a view
 * that is already inflated; DataBindingUtil produces the concrete binding that fills the field.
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

public abstract class ItemPopSerialNumEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;

    public ItemPopSerialNumEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    @NonNull
    public static ItemPopSerialNumEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root, if given,
        // only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_serial_num_edit, root, attachToRoot);
    }

    @NonNull
    public static ItemPopSerialNumEditBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_serial_num_edit, null, false);
    }

    public static ItemPopSerialNumEditBinding bind(@NonNull View view) {
        // Uses the default binding component, and the view must be the root of
        // item_pop_serial_num_edit for the cast to hold.
        return (ItemPopSerialNumEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pop_serial_num_edit);
    }
}
