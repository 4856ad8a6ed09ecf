/*
 * Holds direct references to the six named child views of the item_pop_edittext layout, so callers
 * reach them without searching the view tree. The static inflate and bind methods all go through
 * DataBindingUtil with this layout's id, and that call supplies the concrete subclass that fills
 * the fields. The two-argument inflate passes a null parent and false, so the new view is not
 * attached to any parent. The constructor only stores the views it receives and hands the
 * remaining arguments to ViewDataBinding.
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

public abstract class ItemPopEdittextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etInput;

    @NonNull
    public final android.widget.EditText etOption;

    @NonNull
    public final android.widget.TextView requiredMark;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilDate;

    @NonNull
    public final android.widget.TextView tvError;

    @NonNull
    public final android.widget.TextView tvLabel;

    /**
     * The view parameters are stored in the order they arrive. A caller that swapped the two
     * EditText arguments would swap etInput and etOption without any error, because both have the
     * same type.
     */
    public ItemPopEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etInput
        , android.widget.EditText etOption
        , android.widget.TextView requiredMark
        , com.google.android.material.textfield.TextInputLayout tilDate
        , android.widget.TextView tvError
        , android.widget.TextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.etOption = etOption;
        this.requiredMark = requiredMark;
        this.tilDate = tilDate;
        this.tvError = tvError;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static ItemPopEdittextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_edittext, root, attachToRoot);
    }

    @NonNull
    public static ItemPopEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_edittext, null, false);
    }

    public static ItemPopEdittextBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from item_pop_edittext, since the
        // layout id passed here selects which binding type is built.
        return (ItemPopEdittextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pop_edittext);
    }
}
