/*
 * Abstract base for the solution-detail layout. It holds a nested binding for the included default
 * background, plus the empty view, the feedback view, the progress bar, the scroll view and the
 * web container. A subclass fills all of them through the constructor.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.support.feedback.FeedbackView;

abstract public class FragmentSolutionDetailV2Binding extends ViewDataBinding {

    /**
     * A child binding for an included layout, not a single View. The subclass builds it with
     * SplitContentSideDefaultBackgroundBinding.bind from the included root view.
     */
    @NonNull
    public final SplitContentSideDefaultBackgroundBinding defaultBackground;
    @NonNull
    public final EmptyViewStub emptyView;

    @NonNull
    public final FeedbackView feedback;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final FrameLayout webContainer;
    /**
     * Each argument is stored unchanged. A subclass decides what to pass when a view is absent.
     */
    public FragmentSolutionDetailV2Binding(Object _bindingComponent, View _root, int _localFieldCount, SplitContentSideDefaultBackgroundBinding defaultBackground, EmptyViewStub emptyView, FeedbackView feedback, ProgressBar progressbar, ScrollView scrollView, FrameLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultBackground = defaultBackground;
        this.emptyView = emptyView;
        this.feedback = feedback;
        this.progressbar = progressbar;
        this.scrollView = scrollView;
        this.webContainer = webContainer;
    }

}
