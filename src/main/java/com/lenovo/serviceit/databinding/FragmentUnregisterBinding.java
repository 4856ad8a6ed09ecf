/*
 * Keeps the unregister page's toolbar and content TextView as final fields. A concrete subclass
 * finds both views and passes them to this constructor, which forwards the rest to
 * ViewDataBinding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the unregister page: the toolbar and the explanation text.
 */
public abstract class FragmentUnregisterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView content;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public FragmentUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView content,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.toolbar = toolbar;
    }
}
