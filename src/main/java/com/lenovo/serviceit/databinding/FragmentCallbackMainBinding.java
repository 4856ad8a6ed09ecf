/*
 * Exposes the callback screen's views as final typed fields set once by the constructor. One
 * field, toolbarLayout, is not a view but the binding of an included layout. The base constructor
 * receives the component, root and local field count unchanged.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.support.callback.view.StepView;

/**
 * Views of fragment_callback_main: toolbar, saved call backs banner, step indicator, the step
 * container and the back button.
 */
public abstract class FragmentCallbackMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView backButton;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final TextView callbackCount;
    @NonNull
    public final LinearLayout callbackInfoLayout;
    @NonNull
    public final LinearLayout callbackLayout;
    @NonNull
    public final RecyclerView callbackRecycler;
    @NonNull
    public final TextView callbackTime;
    @NonNull
    public final FrameLayout contentLayout;
    /**
     * divider is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView expandButton;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final EmptyViewStub statusLayout;
    @NonNull
    public final StepView stepView;
    /**
     * A nested ViewDataBinding: the title bar's views are reached through it, and its pending work
     * is run by the binding that owns it.
     */
    @NonNull
    public final ViewCallbackTitleBinding toolbarLayout;

    /**
     * The parameter order must match what FragmentCallbackMainBindingImpl passes. backButton,
     * callbackCount and callbackTime are all TextView, so swapping them would compile but wire the
     * wrong views.
     */
    public FragmentCallbackMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backButton, LinearLayout backLayout, TextView callbackCount, LinearLayout callbackInfoLayout, LinearLayout callbackLayout, RecyclerView callbackRecycler, TextView callbackTime, FrameLayout contentLayout, View divider, ImageView expandButton, NestedScrollView scrollContent, EmptyViewStub statusLayout, StepView stepView, ViewCallbackTitleBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backLayout = backLayout;
        this.callbackCount = callbackCount;
        this.callbackInfoLayout = callbackInfoLayout;
        this.callbackLayout = callbackLayout;
        this.callbackRecycler = callbackRecycler;
        this.callbackTime = callbackTime;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.expandButton = expandButton;
        this.scrollContent = scrollContent;
        this.statusLayout = statusLayout;
        this.stepView = stepView;
        this.toolbarLayout = toolbarLayout;
    }
}
