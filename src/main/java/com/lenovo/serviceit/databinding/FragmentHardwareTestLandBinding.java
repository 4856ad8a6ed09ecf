/*
 * Abstract typed holder for the landscape hardware test layout: a back icon and label, a page
 * title, a RecyclerView and a container for child views. inflate delegates to the data binding
 * library, which creates the concrete subclass. That subclass finds the views and passes them to
 * the constructor, which stores them in final fields.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;

public abstract class FragmentHardwareTestLandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final LinearLayout childrenContainer;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHardwareTestLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, TextView backTitle, LinearLayout childrenContainer,
      TextView pageTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.backTitle = backTitle;
    this.childrenContainer = childrenContainer;
    this.pageTitle = pageTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHardwareTestLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil; the root is returned without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHardwareTestLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the caller to decide where to add the returned root.
    return ViewDataBinding.<FragmentHardwareTestLandBinding>inflateInternal(inflater, R.layout.fragment_hardware_test_land, null, false, component);
  }
}
