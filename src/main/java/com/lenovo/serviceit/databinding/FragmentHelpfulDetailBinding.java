/*
 * Abstract typed holder for the helpful detail layout: a nested split-content binding, an
 * empty-state stub, a feedback view, a progress bar, a scroll view and a content frame. A subclass
 * finds these views and passes them to the constructor, which stores each in a final field. No
 * inflate method is offered here.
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

public abstract class FragmentHelpfulDetailBinding extends ViewDataBinding {
  /**
   * This is a nested binding for an included layout; its views are reached through its own fields.
   */
  @NonNull
  public final SplitContentSideDefaultBackgroundBinding splitContentBinding;

  @NonNull
  public final EmptyViewStub emptyStub;

  @NonNull
  public final FeedbackView feedbackView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout contentFrame;

  public FragmentHelpfulDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SplitContentSideDefaultBackgroundBinding splitContentBinding, EmptyViewStub emptyStub,
      FeedbackView feedbackView, ProgressBar progressBar, ScrollView scrollView,
      FrameLayout contentFrame) {
    // The superclass receives the component, root and local field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.splitContentBinding = splitContentBinding;
    this.emptyStub = emptyStub;
    this.feedbackView = feedbackView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.contentFrame = contentFrame;
  }
}
