/*
 * Inflates activity_backlight and holds its root, which must be a LinearLayout. Both inflate
 * overloads end in bind, which only casts the root and looks up no child views.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.serviceit.R;

public final class ActivityBacklightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityBacklightBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBacklightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBacklightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than the parent, so
    // bind receives that view; it is added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_backlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBacklightBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException.
    return new ActivityBacklightBinding((LinearLayout) rootView);
  }
}
