/*
 * Holds final references to the four views of the upgrade-promotion layout. They are assigned once
 * in the constructor from views that a concrete subclass finds, and the class declares no
 * variables or expressions.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_system_upgrade_promotion: the notice text with its link and the three buttons.
 */
public abstract class ViewSystemUpgradePromotionBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDev;

  @NonNull
  public final Button gotIt;

  @NonNull
  public final TextView title3;

  @NonNull
  public final Button upgradeNow;

  /**
   * Views arrive in field order, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ViewSystemUpgradePromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDev, Button gotIt, TextView title3, Button upgradeNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDev = buttonDev;
    this.gotIt = gotIt;
    this.title3 = title3;
    this.upgradeNow = upgradeNow;
  }
}
