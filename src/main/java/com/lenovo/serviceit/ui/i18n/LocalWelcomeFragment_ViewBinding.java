/*
 * Sets the fragment's two button fields from a root view and clears them again on unbind; a
 * binding instance is meant to be unbound only once.
 */
package com.lenovo.serviceit.ui.i18n;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class LocalWelcomeFragment_ViewBinding implements Unbinder {
  public LocalWelcomeFragment target;

  @UiThread
  public LocalWelcomeFragment_ViewBinding(LocalWelcomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, so a layout
    // without either button fails here.
    target.btnSetDefaultLocal = Utils.findRequiredViewAsType(source, R.id.btn_set_default_local, "field 'btnSetDefaultLocal'", Button.class);
    target.btnSelectLocal = Utils.findRequiredViewAsType(source, R.id.btn_select_local, "field 'btnSelectLocal'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalWelcomeFragment target =this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSetDefaultLocal = null;
    target.btnSelectLocal = null;
  }
}
