/*
 * Declares the views of one address form field as data binding fields, each set once by the
 * constructor and never changed afterwards. A subclass finds the views and passes them in after
 * the binding component, the root and the observed-field count for ViewDataBinding. The ten views
 * come in alphabetical order of their names, and a subclass must keep that order.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of one address form field: the label row (tvKey, tvMustHave), the plain input (editText),
 * the drop-down (inputLayoutDrop with autoCompleteTextView) and the hint line (tvHint).
 */
public abstract class ViewAddressItemTextBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView autoCompleteTextView;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clKey;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextInputLayout inputLayoutDrop;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvIn;
    @NonNull
    public final TextView tvKey;
    @NonNull
    public final TextView tvMustHave;

    /**
     * The arguments are positional and several share a type (four TextViews, two
     * ConstraintLayouts), so passing two of them in swapped order compiles but binds the wrong
     * views.
     */
    public ViewAddressItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AutoCompleteTextView autoCompleteTextView, ConstraintLayout clContent, ConstraintLayout clKey,
            EditText editText, TextInputLayout inputLayoutDrop, LinearLayout lin, TextView tvHint,
            TextView tvIn, TextView tvKey, TextView tvMustHave) {
        // ViewDataBinding keeps the root and sets up observers for _localFieldCount fields before
        // any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCompleteTextView = autoCompleteTextView;
        this.clContent = clContent;
        this.clKey = clKey;
        this.editText = editText;
        this.inputLayoutDrop = inputLayoutDrop;
        this.lin = lin;
        this.tvHint = tvHint;
        this.tvIn = tvIn;
        this.tvKey = tvKey;
        this.tvMustHave = tvMustHave;
    }
}
