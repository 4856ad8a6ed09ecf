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
    @NonNull
    public final com.lenovo.serviceit.databinding.AutoCompleteTextView actvSerialNum;

    @NonNull
    public final com.lenovo.serviceit.databinding.ConstraintLayout cl;

    @NonNull
    public final com.lenovo.serviceit.databinding.ConstraintLayout clKey;

    @NonNull
    public final com.lenovo.serviceit.databinding.ConstraintLayout layoutResult;

    @NonNull
    public final com.lenovo.serviceit.databinding.EditText etSerialNum;

    @NonNull
    public final com.lenovo.serviceit.databinding.TextInputLayout layoutSuggestion;

    @NonNull
    public final android.widget.ImageView btnCancel;

    @NonNull
    public final android.widget.ImageView btnSubmit;

    @NonNull
    public final com.lenovo.serviceit.databinding.LinearLayout lin;

    @NonNull
    public final com.lenovo.serviceit.databinding.LinearLayout btnEdit;

    @NonNull
    public final com.lenovo.serviceit.databinding.LinearLayout btnRemove;

    @NonNull
    public final android.widget.ProgressBar pbLoading;

    @NonNull
    public final com.lenovo.serviceit.databinding.RelativeLayout layoutInput;

    @NonNull
    public final com.lenovo.serviceit.databinding.TextView tvExtensible;

    @NonNull
    public final com.lenovo.serviceit.databinding.TextView tvTips;

    @NonNull
    public final com.lenovo.serviceit.databinding.TextView tvIn;

    @NonNull
    public final com.lenovo.serviceit.databinding.TextView tvKey;

    @NonNull
    public final com.lenovo.serviceit.databinding.TextView tvMustHave;

    @NonNull
    public final com.lenovo.serviceit.databinding.TextView tvSerialNum;

    @NonNull
    public final com.lenovo.serviceit.databinding.TextView tvStatus;

    @NonNull
    public final com.lenovo.serviceit.databinding.TextView tvWarrantyStatus;

    protected ViewPopSerialnumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.lenovo.serviceit.databinding.AutoCompleteTextView actvSerialNum
            , com.lenovo.serviceit.databinding.ConstraintLayout cl
            , com.lenovo.serviceit.databinding.ConstraintLayout clKey
            , com.lenovo.serviceit.databinding.ConstraintLayout layoutResult
            , com.lenovo.serviceit.databinding.EditText etSerialNum
            , com.lenovo.serviceit.databinding.TextInputLayout layoutSuggestion
            , android.widget.ImageView btnCancel
            , android.widget.ImageView btnSubmit
            , com.lenovo.serviceit.databinding.LinearLayout lin
            , com.lenovo.serviceit.databinding.LinearLayout btnEdit
            , com.lenovo.serviceit.databinding.LinearLayout btnRemove
            , android.widget.ProgressBar pbLoading
            , com.lenovo.serviceit.databinding.RelativeLayout layoutInput
            , com.lenovo.serviceit.databinding.TextView tvExtensible
            , com.lenovo.serviceit.databinding.TextView tvTips
            , com.lenovo.serviceit.databinding.TextView tvIn
            , com.lenovo.serviceit.databinding.TextView tvKey
            , com.lenovo.serviceit.databinding.TextView tvMustHave
            , com.lenovo.serviceit.databinding.TextView tvSerialNum
            , com.lenovo.serviceit.databinding.TextView tvStatus
            , com.lenovo.serviceit.databinding.TextView tvWarrantyStatus) {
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
        return DataBindingUtil.inflate(inflater, R.layout.view_pop_serialnum, root, attachToRoot);
    }

    @NonNull
    public static ViewPopSerialnumBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_pop_serialnum, null, false);
    }

    public static ViewPopSerialnumBinding bind(@NonNull View view) {
        return (ViewPopSerialnumBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_pop_serialnum);
    }
}
