/*
 * Gives ViewBinding callers the LinearLayout currently held in the public feedbackScoreRoot field
 * as the root view.
 */
package com.lenovo.serviceit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFeedbackScoreBinding implements ViewBinding {
  @NonNull
  public LinearLayout feedbackScoreRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return feedbackScoreRoot;
  }

}
