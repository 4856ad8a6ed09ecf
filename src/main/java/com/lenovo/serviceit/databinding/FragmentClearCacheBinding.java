/*
 * Keeps the clear-cache page's two views as final fields set once by the constructor. clearButton
 * is typed as a plain TextView, not a Button.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the clear-cache page: the toolbar and the clear button.
 */
public abstract class FragmentClearCacheBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView clearButton;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Both views are stored as given, and the base class receives the component, root and field
     * count unchanged.
     */
    public FragmentClearCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView clearButton,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.toolbar = toolbar;
    }
}
