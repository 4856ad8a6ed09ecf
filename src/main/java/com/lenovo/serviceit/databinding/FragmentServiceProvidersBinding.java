/*
 * Declares the views of the service-providers screen shared by its layout variants: a distance
 * selector, an error view, a search icon, a provider info view, a toolbar and a ViewPager. The
 * static inflate methods build the binding from R.layout.fragment_service_providers with no
 * parent, and subclasses supply the views found in the inflated tree.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.support.provider.ProviderDistanceSelectorView;
import com.lenovo.serviceit.support.provider.ProviderErrorView;
import com.lenovo.serviceit.support.provider.ProviderInfoView;

public abstract class FragmentServiceProvidersBinding extends ViewDataBinding {
  @NonNull
  public final ProviderDistanceSelectorView distanceSelector;

  @NonNull
  public final ProviderErrorView errorView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ProviderInfoView providerInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views a subclass has found; each subclass decides which array slot feeds which
   * parameter.
   */
  public FragmentServiceProvidersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProviderDistanceSelectorView distanceSelector,
      ProviderErrorView errorView, ImageView searchIcon, ProviderInfoView providerInfo,
      Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceSelector = distanceSelector;
    this.errorView = errorView;
    this.searchIcon = searchIcon;
    this.providerInfo = providerInfo;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component set on DataBindingUtil, which may be null.
   */
  @NonNull
  public static FragmentServiceProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentServiceProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the root view to
    // its own container.
    return ViewDataBinding.<FragmentServiceProvidersBinding>inflateInternal(inflater, R.layout.fragment_service_providers, null, false, component);
  }
}
