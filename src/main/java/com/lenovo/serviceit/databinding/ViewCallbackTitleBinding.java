/*
 * Declares a title bar's action text view and Toolbar; the constructor hands the binding
 * component, root and field count to ViewDataBinding, then stores both views in final fields that
 * subclasses fill.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCallbackTitleBinding extends ViewDataBinding {
    public ViewCallbackTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actionButton
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
}
