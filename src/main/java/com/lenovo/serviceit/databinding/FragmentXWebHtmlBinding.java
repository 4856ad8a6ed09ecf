/*
 * Holds four views of the web page fragment layout as final fields, set once by a subclass
 * constructor that has already found them. The base ViewDataBinding keeps the root view and the
 * rebinding state.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public abstract class FragmentXWebHtmlBinding extends ViewDataBinding {
    @NonNull
    public final EmptyViewStub emptyStub;

    @NonNull
    public final FrameLayout flWebView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ViewStubProxy vsEmptyViewStub;

    /**
     * Stores the views it is given and looks up nothing. vsEmptyViewStub wraps a ViewStub, so its
     * real view exists only after the stub is inflated.
     */
    public FragmentXWebHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewStub emptyStub
        , FrameLayout flWebView
        , ProgressBar progressBar
        , ViewStubProxy vsEmptyViewStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStub = emptyStub;
        this.flWebView = flWebView;
        this.progressBar = progressBar;
        this.vsEmptyViewStub = vsEmptyViewStub;
    }
}
