/*
 * Assigns each of RepairTicketsStatusFragment's twenty @BindView fields by looking up its id in
 * the inflated view, and clears all of them on unbind. The fragment gets this binding from
 * ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package com.lenovo.serviceit.ui.support.rsc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.EmptyViewStub;

public class RepairTicketsStatusFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which marks the binding as used up.
   */
  public RepairTicketsStatusFragment target;

  @UiThread
  public RepairTicketsStatusFragment_ViewBinding(RepairTicketsStatusFragment target, View source) {
    this.target = target;

    // Each lookup throws if fragment_rsc lacks the id or the view has a different class; the
    // quoted field name is used in that error. So all twenty ids must exist in the layout with
    // matching types.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.llDevice = Utils.findRequiredViewAsType(source, R.id.llDevice, "field 'llDevice'", LinearLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'llPic'", LinearLayout.class);
    target.tvProductNickName = Utils.findRequiredViewAsType(source, R.id.tvProductNickName, "field 'tvProductNickName'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tvSerialNumber, "field 'tvSerialNumber'", TextView.class);
    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tvMachineType, "field 'tvMachineType'", TextView.class);
    target.ivWarranty = Utils.findRequiredViewAsType(source, R.id.ivWarranty, "field 'ivWarranty'", ImageView.class);
    target.tvWarrayDays = Utils.findRequiredViewAsType(source, R.id.tvWarrayDays, "field 'tvWarrayDays'", TextView.class);
    target.tvEmptyTicket = Utils.findRequiredViewAsType(source, R.id.tvEmptyTicket, "field 'tvEmptyTicket'", TextView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.rvHistoryItems = Utils.findRequiredViewAsType(source, R.id.rvHistoryItems, "field 'rvHistoryItems'", RecyclerView.class);
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyViewStub.class);
    target.llWarranty = Utils.findRequiredViewAsType(source, R.id.llWarranty, "field 'llWarranty'", LinearLayout.class);
    target.ivProductDetailInfo = Utils.findRequiredViewAsType(source, R.id.ivProductDetailInfo, "field 'ivProductDetailInfo'", ImageView.class);
    target.llProductInfo = Utils.findRequiredViewAsType(source, R.id.llProductInfo, "field 'llProductInfo'", LinearLayout.class);
    target.llProductId = Utils.findRequiredViewAsType(source, R.id.llProductId, "field 'llProductId'", LinearLayout.class);
    target.llProductSN = Utils.findRequiredViewAsType(source, R.id.llProductSN, "field 'llProductSN'", LinearLayout.class);
    target.llProductMT = Utils.findRequiredViewAsType(source, R.id.llProductMT, "field 'llProductMT'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairTicketsStatusFragment target = this.target;
    // A second unbind throws instead of doing nothing. The fragment pairs one bind in each
    // onCreateView with one unbind in each onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any fragment method that touches these views would hit null, so callbacks such
    // as onTicketsLoaded or showError must not arrive after onDestroyView. The fragment detaches
    // its presenter just before calling unbind.
    target.ivProduct = null;
    target.llDevice = null;
    target.tvProductName = null;
    target.llPic = null;
    target.tvProductNickName = null;
    target.tvSerialNumber = null;
    target.tvMachineType = null;
    target.ivWarranty = null;
    target.tvWarrayDays = null;
    target.tvEmptyTicket = null;
    target.rvItems = null;
    target.rvHistoryItems = null;
    target.scrollerLayout = null;
    target.emptyView = null;
    target.llWarranty = null;
    target.ivProductDetailInfo = null;
    target.llProductInfo = null;
    target.llProductId = null;
    target.llProductSN = null;
    target.llProductMT = null;
  }
}
