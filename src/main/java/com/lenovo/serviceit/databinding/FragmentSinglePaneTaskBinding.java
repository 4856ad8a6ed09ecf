/*
 * Abstract base for the single-pane task layout binding. It holds the toolbar, the divider and the
 * fragment container as final fields, which a subclass fills from its mapped views through the
 * constructor.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentSinglePaneTaskBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount goes to the superclass as the number of observed fields. The three views
     * are stored exactly as given.
     */
    public FragmentSinglePaneTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

}
