/*
 * Connects SearchOverFragment's five view fields to views found by id in the inflated root, and
 * clears them again in unbind. Each lookup requires a view of the stated type under that id, and
 * the string names the field in the error raised otherwise. etSearch is taken from the view with
 * id etDistance.
 */
package com.lenovo.serviceit.ui.support.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.serviceit.R;

public class SearchOverFragment_ViewBinding implements Unbinder {
  public SearchOverFragment target;

  @UiThread
  public SearchOverFragment_ViewBinding(SearchOverFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etDistance, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails the null check above instead of
    // clearing the fields twice.
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.mTabLayout = null;
    target.viewpager = null;
  }
}
