/*
 * Exposes the profile title bar's toolbar and its three text buttons as final fields set once in
 * the constructor. A concrete subclass supplies the views, and the class holds no data variables.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Title bar of the profile page: the toolbar and its Edit, Save and Cancel buttons.
 */
public abstract class ViewUserProfileTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCancel;

    @NonNull
    public final android.widget.TextView btnEdit;

    @NonNull
    public final android.widget.TextView btnSave;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views arrive in field order, and _localFieldCount is passed to ViewDataBinding as given.
     */
    public ViewUserProfileTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView btnCancel,
            android.widget.TextView btnEdit,
            android.widget.TextView btnSave,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnEdit = btnEdit;
        this.btnSave = btnSave;
        this.toolbar = toolbar;
    }
}
