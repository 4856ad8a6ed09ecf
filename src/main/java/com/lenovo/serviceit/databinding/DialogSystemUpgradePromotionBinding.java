/*
 * Holds the single promotion view of the upgrade dialog layout as a typed, final field. The
 * constructor passes the binding component, root and local field count to the base class
 * unchanged.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.support.inbox.SystemUpgradePromotionView;

/**
 * Views of dialog_system_upgrade_promotion: the promotion card shown in a dialog on tablets.
 */
public abstract class DialogSystemUpgradePromotionBinding extends ViewDataBinding {
  @NonNull
  public final SystemUpgradePromotionView promotionView;

  public DialogSystemUpgradePromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SystemUpgradePromotionView promotionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionView = promotionView;
  }
}
