/*
 * Holds the five views of a screen built around a FrameLayout container: a toolbar, the container,
 * a progress bar, an empty-state stub and a ViewStubProxy for a background that is inflated later.
 * FragmentLoadOnceWebBindingImpl supplies them from the inflated tree.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentLoadOnceWebBinding extends ViewDataBinding {
    /**
     * Wraps a ViewStub that is inflated only on demand; its inflated view and binding stay unset
     * until then.
     */
    @NonNull
    public final ViewStubProxy defaultBackground;
    @NonNull
    public final EmptyViewStub emptyView;
    @NonNull
    public final FrameLayout flWebContainer;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final Toolbar toolbar;

    public FragmentLoadOnceWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewStubProxy defaultBackground, EmptyViewStub emptyView, FrameLayout flWebContainer,
        ProgressBar pb, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultBackground = defaultBackground;
        this.emptyView = emptyView;
        this.flWebContainer = flWebContainer;
        this.pb = pb;
        this.toolbar = toolbar;
    }
}
