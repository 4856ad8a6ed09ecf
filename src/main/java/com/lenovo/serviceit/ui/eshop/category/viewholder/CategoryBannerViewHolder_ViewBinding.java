/*
 * Connects CategoryBannerViewHolder's view fields to the views with matching ids in the inflated
 * row, and clears them again on unbind. The constructor must run against a view that already
 * contains all five ids, because each lookup is required. unbind may be called only once.
 */
package com.lenovo.serviceit.ui.eshop.category.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.serviceit.R;
import com.youth.banner.Banner;

public class CategoryBannerViewHolder_ViewBinding implements Unbinder {
  public CategoryBannerViewHolder target;

  @UiThread
  public CategoryBannerViewHolder_ViewBinding(CategoryBannerViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing, so a layout without one of these views fails
    // when the holder is built rather than later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.llInfoText = Utils.findRequiredView(source, R.id.llInfoText, "field 'llInfoText'");
    target.flMain = Utils.findRequiredView(source, R.id.flMain, "field 'flMain'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryBannerViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail immediately.
    this.target = null;

    target.banner = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llInfoText = null;
    target.flMain = null;
  }
}
