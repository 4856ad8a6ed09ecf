/*
 * Wraps a ConstraintLayout as the root of a view binding with no child references; bind only casts
 * the given view, so a root of any other type throws ClassCastException.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SubitemKnowledgeBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SubitemKnowledgeBaseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubitemKnowledgeBaseBinding bind(@NonNull View rootView) {
    return new SubitemKnowledgeBaseBinding((ConstraintLayout) rootView);
  }
}
