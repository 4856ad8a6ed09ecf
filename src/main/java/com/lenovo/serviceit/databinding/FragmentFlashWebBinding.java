package com.lenovo.serviceit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lenovo.serviceit.common.widget.FlashEmptyView;
import com.lenovo.serviceit.common.widget.SearchHintView;

/**
 * Views of fragment_flash_web, named as FlashWebFragment reads them (ids in brackets): the shop
 * top bar (llMainToolbar) with back (ivBack), category (ivDrawerMenu), search, cart (ivShopCart)
 * and more (ivMore) buttons, the checkout bar (llCancelToolbar) with its cancel button (btCancel),
 * and the drawer (dlDrawer) holding the web page and the category panel (flCategory).
 */
public abstract class FragmentFlashWebBinding extends ViewDataBinding {
  @NonNull
  public final Button checkoutCancelButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FlashEmptyView emptyView;

  @NonNull
  public final FrameLayout categoryDrawer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView categoryButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView cartButton;

  @NonNull
  public final LinearLayout checkoutTopBar;

  @NonNull
  public final LinearLayout shopTopBar;

  @NonNull
  public final LinearLayout webPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchHintView searchView;

  @NonNull
  public final FrameLayout webContainer;

  public FragmentFlashWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button checkoutCancelButton, DrawerLayout drawerLayout, FlashEmptyView emptyView,
      FrameLayout categoryDrawer, ImageView backButton, ImageView categoryButton,
      ImageView moreButton, ImageView cartButton, LinearLayout checkoutTopBar,
      LinearLayout shopTopBar, LinearLayout webPanel, ProgressBar progressBar,
      SearchHintView searchView, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutCancelButton = checkoutCancelButton;
    this.drawerLayout = drawerLayout;
    this.emptyView = emptyView;
    this.categoryDrawer = categoryDrawer;
    this.backButton = backButton;
    this.categoryButton = categoryButton;
    this.moreButton = moreButton;
    this.cartButton = cartButton;
    this.checkoutTopBar = checkoutTopBar;
    this.shopTopBar = shopTopBar;
    this.webPanel = webPanel;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.webContainer = webContainer;
  }
}
