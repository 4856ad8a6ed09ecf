/*
 * Keeps the layout's one id-bearing view, the upgradeNow Button, as a final field set through the
 * constructor. Everything else is passed up to ViewDataBinding.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_system_upgrade_promotion: the upgrade notice page with its upgrade button.
 */
public abstract class FragmentSystemUpgradePromotionBinding extends ViewDataBinding {
  @NonNull
  public final Button upgradeNow;

  public FragmentSystemUpgradePromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button upgradeNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeNow = upgradeNow;
  }
}
