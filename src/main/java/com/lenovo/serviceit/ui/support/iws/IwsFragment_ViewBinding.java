/*
 * Connects the fragment's annotated view fields to views in the inflated layout and releases them
 * again. The constructor lets the base binding fill its list fields first, then looks up each view
 * by id with findRequiredViewAsType, which throws when the id is missing or the view has another
 * type. unbind clears target before nulling the fields, so a second call throws, and the base
 * binding is released last.
 */
package com.lenovo.serviceit.ui.support.iws;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.BaseListFragment_ViewBinding;
import com.lenovo.serviceit.ui.widget.EmptyViewStub;

public class IwsFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings already released.
   */
  public IwsFragment target;

  @UiThread
  public IwsFragment_ViewBinding(IwsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivHelpful = Utils.findRequiredViewAsType(source, R.id.ivHelpful, "field 'ivHelpful'", ImageView.class);
    target.tvHelpful = Utils.findRequiredViewAsType(source, R.id.tvHelpful, "field 'tvHelpful'", TextView.class);
    target.cvHelpfulResource = Utils.findRequiredViewAsType(source, R.id.cvHelpfulResource, "field 'cvHelpfulResource'", CardView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.llTips, "field 'llTips'", LinearLayout.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tvResultDesc, "field 'tvResultDesc'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    // divider is only used as a plain View, so no type is checked for it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rlLocation, "field 'rlLocation'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
  }

  @Override
  public void unbind() {
    IwsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHelpful = null;
    target.tvHelpful = null;
    target.cvHelpfulResource = null;
    target.llTips = null;
    target.tvResultDesc = null;
    target.tvRegion = null;
    target.divider = null;
    target.rlLocation = null;
    target.emptyView = null;

    super.unbind();
  }
}
