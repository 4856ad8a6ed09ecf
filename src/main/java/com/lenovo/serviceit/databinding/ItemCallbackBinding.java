/*
 * Abstract data binding for item_callback that holds an AutoCompleteTextView, a TextInputLayout
 * and two TextViews as final fields; a subclass finds the views and passes them in.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of item_callback, one labelled input of the call back form with its error line.
 */
public abstract class ItemCallbackBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView etContent;
    @NonNull
    public final TextInputLayout tilContent;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores the given views; the base class keeps the root and the count of observed fields,
     * which the subclass sets to zero.
     */
    public ItemCallbackBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView etContent, TextInputLayout tilContent, TextView tvError, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.tilContent = tilContent;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
    }
}
