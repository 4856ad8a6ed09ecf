/*
 * Base binding for the search overview screen. It holds a search bar container, two guidelines, a
 * search text field and its icon, a cancel text, a tab strip and a ViewPager, each passed in by a
 * subclass constructor.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSearchOverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager viewpager;

  public FragmentSearchOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, Guideline endGuide, EditText etSearch,
      ImageView iconSearch, Guideline startGuide, TabLayout tabs,
      TextView tvCancel, ViewPager viewpager) {
    // The superclass receives the root and the observed-field count first. The eight view
    // references are then stored unchanged, and each is marked @NonNull, so a subclass must pass a
    // real view for every one.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.endGuide = endGuide;
    this.etSearch = etSearch;
    this.iconSearch = iconSearch;
    this.startGuide = startGuide;
    this.tabs = tabs;
    this.tvCancel = tvCancel;
    this.viewpager = viewpager;
  }
}
