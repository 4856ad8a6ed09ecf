/*
 * Declares the typed view fields shared by every settings layout variant and assigns them once in
 * the constructor. The nullable fields hold views that only some variants contain; the
 * layout-specific subclasses pass null for them.
 */
package com.lenovo.serviceit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutSettingOptionsBinding includeSettings;

  /**
   * Null unless the inflated variant contains this toolbar.
   */
  @Nullable
  public final Toolbar secondToolbar;

  /**
   * Also null in variants without the detail container.
   */
  @Nullable
  public final FragmentContainerView settingsDetailFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * `_localFieldCount` is handed to the library base class along with the root.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSettingOptionsBinding includeSettings, Toolbar secondToolbar,
      FragmentContainerView settingsDetailFragment, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSettings = includeSettings;
    this.secondToolbar = secondToolbar;
    this.settingsDetailFragment = settingsDetailFragment;
    this.toolbar = toolbar;
  }
}
