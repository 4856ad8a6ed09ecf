/*
 * Abstract typed holder for the forum layout's views: a constraint container, a search hint row
 * with its arrow icon and SearchHintView, a web container, a progress bar, an empty-state stub,
 * and a nested binding for the forum switch layout. A subclass locates the views and passes them
 * once to the constructor, which stores each in a final field. No inflate method is offered here.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.common.widget.EmptyViewStub;
import com.lenovo.serviceit.common.widget.SearchHintView;

public abstract class FragmentForumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutView;

  @NonNull
  public final EmptyViewStub emptyStub;

  @NonNull
  public final ImageView icArrowChange;

  @NonNull
  public final RelativeLayout linSearchHint;

  /**
   * This is a nested binding rather than a plain view, so callers reach the switch layout's entry
   * points through switchLayout's own fields.
   */
  @NonNull
  public final FragmentForumSwitchLayoutBinding switchLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchHintView searchHint;

  @NonNull
  public final FrameLayout webContainer;

  public FragmentForumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutView, EmptyViewStub emptyStub, ImageView icArrowChange,
      RelativeLayout linSearchHint, FragmentForumSwitchLayoutBinding switchLayout,
      ProgressBar progressBar, SearchHintView searchHint, FrameLayout webContainer) {
    // _localFieldCount is handed to the library, which sizes its observed-field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutView = constraintLayoutView;
    this.emptyStub = emptyStub;
    this.icArrowChange = icArrowChange;
    this.linSearchHint = linSearchHint;
    this.switchLayout = switchLayout;
    this.progressBar = progressBar;
    this.searchHint = searchHint;
    this.webContainer = webContainer;
  }
}
