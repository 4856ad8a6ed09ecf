/*
 * Exposes the views of the view_pop_serialnum layout as final fields and offers the usual ways to
 * obtain them: inflate with a parent, inflate without one, or bind a view already inflated from
 * that layout. A subclass supplies every view through the protected constructor, and the fields
 * never change afterwards. The views are an AutoCompleteTextView and an EditText for typed input,
 * a TextInputLayout, constraint, linear and relative layouts, two ImageViews, a ProgressBar and
 * eight TextViews.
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

public abstract class ViewPopSerialnumBinding extends ViewDataBinding {
    /**
     * AutoCompleteTextView shows a drop-down of matches once an adapter is set on it; it is a
     * separate view from etSerialNum below.
     */
    @NonNull
    public final android.widget.AutoCompleteTextView actvSerialNum;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clKey;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutResult;

    @NonNull
    public final android.widget.EditText etSerialNum;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutSuggestion;

    @NonNull
    public final android.widget.ImageView btnCancel;

    @NonNull
    public final android.widget.ImageView btnSubmit;

    @NonNull
    public final android.widget.LinearLayout lin;

    @NonNull
    public final android.widget.LinearLayout btnEdit;

    @NonNull
    public final android.widget.LinearLayout btnRemove;

    @NonNull
    public final android.widget.ProgressBar pbLoading;

    @NonNull
    public final android.widget.RelativeLayout layoutInput;

    @NonNull
    public final android.widget.TextView tvExtensible;

    @NonNull
    public final android.widget.TextView tvTips;

    @NonNull
    public final android.widget.TextView tvIn;

    @NonNull
    public final android.widget.TextView tvKey;

    @NonNull
    public final android.widget.TextView tvMustHave;

    @NonNull
    public final android.widget.TextView tvSerialNum;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvWarrantyStatus;

    /**
     * Views arrive by position. The three ConstraintLayouts, two ImageViews, three LinearLayouts
     * and eight TextViews each share a type, so a caller that swaps two of them still compiles but
     * fills the wrong fields.
     */
    protected ViewPopSerialnumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.AutoCompleteTextView actvSerialNum
            , androidx.constraintlayout.widget.ConstraintLayout cl
            , androidx.constraintlayout.widget.ConstraintLayout clKey
            , androidx.constraintlayout.widget.ConstraintLayout layoutResult
            , android.widget.EditText etSerialNum
            , com.google.android.material.textfield.TextInputLayout layoutSuggestion
            , android.widget.ImageView btnCancel
            , android.widget.ImageView btnSubmit
            , android.widget.LinearLayout lin
            , android.widget.LinearLayout btnEdit
            , android.widget.LinearLayout btnRemove
            , android.widget.ProgressBar pbLoading
            , android.widget.RelativeLayout layoutInput
            , android.widget.TextView tvExtensible
            , android.widget.TextView tvTips
            , android.widget.TextView tvIn
            , android.widget.TextView tvKey
            , android.widget.TextView tvMustHave
            , android.widget.TextView tvSerialNum
            , android.widget.TextView tvStatus
            , android.widget.TextView tvWarrantyStatus) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding listens
        // to.
        super(_bindingComponent, _root, _localFieldCount);
        this.actvSerialNum = actvSerialNum;
        this.cl = cl;
        this.clKey = clKey;
        this.layoutResult = layoutResult;
        this.etSerialNum = etSerialNum;
        this.layoutSuggestion = layoutSuggestion;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.lin = lin;
        this.btnEdit = btnEdit;
        this.btnRemove = btnRemove;
        this.pbLoading = pbLoading;
        this.layoutInput = layoutInput;
        this.tvExtensible = tvExtensible;
        this.tvTips = tvTips;
        this.tvIn = tvIn;
        this.tvKey = tvKey;
        this.tvMustHave = tvMustHave;
        this.tvSerialNum = tvSerialNum;
        this.tvStatus = tvStatus;
        this.tvWarrantyStatus = tvWarrantyStatus;
    }

    @NonNull
    public static ViewPopSerialnumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new view is added to root; the binding is returned in both
        // cases.
        return DataBindingUtil.inflate(inflater, R.layout.view_pop_serialnum, root, attachToRoot);
    }

    @NonNull
    public static ViewPopSerialnumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the caller to add the root view wherever it belongs.
        return DataBindingUtil.inflate(inflater, R.layout.view_pop_serialnum, null, false);
    }

    public static ViewPopSerialnumBinding bind(@NonNull View view) {
        // The result is cast to this type, so the view passed must come from view_pop_serialnum
        // for the library to return a matching binding.
        return (ViewPopSerialnumBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_pop_serialnum);
    }
}
