/*
 * Exposes the title, description, yes and no text views of the reselect dialog. It also creates
 * bindings for the dialog_pop_reselect layout. Every factory here defers to DataBindingUtil, which
 * builds the concrete binding class the library registered for the layout.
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

public abstract class DialogPopReselectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final android.widget.TextView tvNo;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvYes;

    /**
     * The text views come in alphabetical order of their names, and the subclass's slot reads must
     * match that order.
     */
    public DialogPopReselectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDesc
        , android.widget.TextView tvNo
        , android.widget.TextView tvTitle
        , android.widget.TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }

    @NonNull
    public static DialogPopReselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view joins root only when attachToRoot is true. Otherwise root is used just for
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_pop_reselect, root, attachToRoot);
    }

    @NonNull
    public static DialogPopReselectBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means layout_ attributes on the inflated root are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_pop_reselect, null, false);
    }

    public static DialogPopReselectBinding bind(@NonNull View view) {
        // Expects a view inflated from dialog_pop_reselect, and binds it with the default
        // component.
        return (DialogPopReselectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_pop_reselect);
    }
}
