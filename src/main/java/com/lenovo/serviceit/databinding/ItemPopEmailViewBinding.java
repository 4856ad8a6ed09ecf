/*
 * Gives typed access to the single EditText inside the item_pop_email_view layout. The inflate and
 * bind methods pass this layout's id to DataBindingUtil, which builds the matching subclass that
 * fills editText. The two-argument inflate uses a null parent and false, so the new view is not
 * attached.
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

public abstract class ItemPopEmailViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;

    public ItemPopEmailViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    @NonNull
    public static ItemPopEmailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_email_view, root, attachToRoot);
    }

    @NonNull
    public static ItemPopEmailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pop_email_view, null, false);
    }

    public static ItemPopEmailViewBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from item_pop_email_view.
        return (ItemPopEmailViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pop_email_view);
    }
}
