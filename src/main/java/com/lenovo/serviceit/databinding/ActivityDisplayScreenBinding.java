/*
 * Binds activity_display_screen, whose FrameLayout root holds one required NoAnimationViewPager.
 * inflate creates the tree detached, optionally adds it to a parent, and passes it to bind.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.diagnose.NoAnimationViewPager;

public final class ActivityDisplayScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NoAnimationViewPager viewPager;

  public ActivityDisplayScreenBinding(@NonNull FrameLayout rootView,
      @NonNull NoAnimationViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and the returned view is the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_display_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayScreenBinding bind(@NonNull View rootView) {
    // With a single required view no labelled block is needed, so the missing-view check and the
    // throw sit inline.
    int id = R.id.view_pager;
    NoAnimationViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      // The message carries the full resource name from getResourceName, ending in id/view_pager.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new ActivityDisplayScreenBinding((FrameLayout) rootView, viewPager);
  }
}
