/*
 * Binds the fields of ServiceAdapter$ViewHolder for Butter Knife: the constructor looks up each
 * required view by id inside the row view and assigns it, and unbind() sets them back to null.
 * Butter Knife's findRequiredViewAsType throws if an id is missing from source or has the wrong
 * view type.
 */
package com.lenovo.serviceit.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;

public class ServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ServiceAdapter$ViewHolder target;

  @UiThread
  public ServiceAdapter$ViewHolder_ViewBinding(ServiceAdapter$ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.self_help_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.self_help_title, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.self_help_detail, "field 'detail'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter$ViewHolder target = this.target;
    // The first unbind() nulls target, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.detail = null;
    target.llContent = null;
  }
}
