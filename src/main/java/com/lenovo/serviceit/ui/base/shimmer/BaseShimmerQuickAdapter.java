/*
 * Adapter base that can show shimmering placeholder rows instead of real data. While the shimmer
 * flag is set, it reports four rows that all use the default view type, and convert sends each
 * bound holder to showShimmer rather than convertContent. showShimmer keeps one ColorConstants per
 * item view in viewShimmers, resets it, registers every leaf view of the item, and starts it.
 * setData turns the flag off, resets and drops every ColorConstants, then passes the list to
 * setNewData.
 */
package com.lenovo.serviceit.ui.base.shimmer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.ui.base.LenovoBaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CardStyles;
import unnamed.ColorConstants;

public abstract class BaseShimmerQuickAdapter<T, K extends BaseViewHolder> extends LenovoBaseQuickAdapter<T, K> {

  /**
   * Keyed by item view, so a recycled view that is bound again reuses its entry instead of getting
   * a new one.
   */
  public Map<View, ColorConstants> viewShimmers = new HashMap<>();
  public boolean shimmer;


  public BaseShimmerQuickAdapter(int layoutResId, @Nullable List<T> data) {
    super(layoutResId, data);
  }

  /**
   * 显示闪光
   *
   * @param helper 给定 ViewHolder
   */
  public void showShimmer(K helper) {
    final View itemView = helper.itemView;
    final ColorConstants shimmerController = getOrCreateShimmer(itemView);
    // Called on each bind before the leaf views are added and start is called.
    shimmerController.reset();
    addTargets(itemView, shimmerController);
    shimmerController.start();
  }

  public final void clearShimmers() {
    for (ColorConstants value : viewShimmers.values()) {
      value.reset();
    }
    viewShimmers.clear();
  }

  @Override
  public void convert(@NonNull K helper, T item) {
    if (shimmer) {
      showShimmer(helper);
    } else {
      convertContent(helper, item);
    }
  }

  /**
   * 非闪光状态下代替 {@link #convert(BaseViewHolder, Object)} 绑定数据。
   *
   * @param helper 给定的 ViewHolder
   * @param item   给定的项目
   */
  public abstract void convertContent(K helper, T item);

  public boolean isShimmer() {
    return shimmer;
  }

  /**
   * Only sets the flag and does not notify the adapter, so the caller must refresh it before the
   * four placeholder rows appear.
   */
  public void startShimmer() {
    shimmer = true;
  }

  @Override
  public int getItemCount() {
    // Fixed at 4 rows while shimmering, even when the data list is empty or larger.
    return shimmer ? 4 : super.getItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    // Every placeholder row gets the plain item type instead of the type the base adapter would
    // choose for that position.
    return shimmer ? getDefItemViewType(position) : super.getItemViewType(position);
  }

  /**
   * Recurses through nested groups and adds only non-group children; a view that is not a
   * ViewGroup adds nothing.
   */
  public final void addTargets(View view, ColorConstants shimmerController) {
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      final int childCount = viewGroup.getChildCount();
      for (int i = 0; i < childCount; i++) {
        final View child = viewGroup.getChildAt(i);
        if (child instanceof ViewGroup) {
          addTargets(child, shimmerController);
        } else {
          shimmerController.add(CardStyles.createCardBackground(child));
        }
      }
    }
  }

  public void setData(List<T> data) {
    // The flag is cleared before setNewData so the rebind it causes goes through convertContent.
    this.shimmer = false;
    clearShimmers();
    setNewData(data);
  }

  public ColorConstants getOrCreateShimmer(View view) {
    ColorConstants shimmerController = viewShimmers.get(view);
    if (shimmerController == null) {
      shimmerController = new ColorConstants();
      viewShimmers.put(view, shimmerController);
    }
    return shimmerController;
  }
}
