/*
 * Binds the fields of the nested ServiceOptionsAdapter.ViewHolder for Butter Knife.
 * ButterKnife.bind in the holder's constructor finds this class by its binary name plus
 * _ViewBinding, and the constructor assigns each required view by id. unbind() nulls them again,
 * and Butter Knife's lookup throws if an id is absent or has another view type.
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

public class ServiceOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ServiceOptionsAdapter.ViewHolder target;

  @UiThread
  public ServiceOptionsAdapter$ViewHolder_ViewBinding(ServiceOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.self_help_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.self_help_title, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.self_help_detail, "field 'detail'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOptionsAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.detail = null;
    target.llContent = null;
  }
}
