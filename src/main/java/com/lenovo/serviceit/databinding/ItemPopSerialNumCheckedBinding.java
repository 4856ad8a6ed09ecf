/*
 * Exposes the four TextViews of the item_pop_serial_num_checked layout, which show a value, a
 * status, a date and a duration. All three factories pass this layout's id to DataBindingUtil,
 * which returns the concrete subclass that supplies the views. The two-argument inflate creates
 * the view without a parent. Because the fields are plain views, callers set their text directly.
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

public abstract class ItemPopSerialNumCheckedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvDuration;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvValue;

    /**
     * All four parameters are TextView, so the compiler cannot catch a swapped argument. They must
     * arrive as date, duration, status, value.
     */
    public ItemPopSerialNumCheckedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDate
        , android.widget.TextView tvDuration
        , android.widget.TextView tvStatus
        , android.widget.TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
        this.tvStatus = tvStatus;
        this.tvValue = tvValue;
    }

    @NonNull
    public static ItemPopSerialNumCheckedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_serial_num_checked, root, attachToRoot);
    }

    @NonNull
    public static ItemPopSerialNumCheckedBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_serial_num_checked, null, false);
    }

    public static ItemPopSerialNumCheckedBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from item_pop_serial_num_checked.
        return (ItemPopSerialNumCheckedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pop_serial_num_checked);
    }
}
