/*
 * A RecyclerView adapter that lists the results of the automatic checks, one StateHolder per row.
 * Each row's header icon and help texts are chosen by sortOrder, and its status icon by isFlagged.
 * The help details of unflagged rows expand and collapse on a tap, and the item's visible flag
 * records which state a row is in. The contact-us link logs an analytics event, opens the
 * contact-us page with source "auto_diagnose", and posts a DismissEvent.
 */
package com.lenovo.serviceit.support.diagnose;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DismissEvent;
import de.greenrobot.event.EventBus;
import unnamed.SimplePageType;
import unnamed.ServiceNavigator;
import unnamed.StateHolder;

public class ChildStatusAdapter extends RecyclerView.Adapter<ChildStatusAdapter.ChildStatusViewHolder> {

  /**
   * The caller's list is held by reference, so setVisible calls in the click handler change the
   * caller's own objects.
   */
  public List<StateHolder> items;

  @SuppressLint("NotifyDataSetChanged")
  public ChildStatusAdapter(List<StateHolder> childitems) {
    this.items = childitems;
    notifyDataSetChanged();
  }

  /**
   * <p>BEFORE IT ISSUES CONTACT US</p>
   */
  public static class ChildStatusViewHolder extends RecyclerView.ViewHolder {

    public TextView title;   // 分类
    public RelativeLayout describeItem;
    public ImageView statusIcon;  // 失败/成功 图标
    public LinearLayout checkDetails; //描述下方
    public TextView contactUs; // 描述 联系我们
    public TextView errorDetails; //描述
    public ImageView headerIcon; //header 图标
    public TextView errorDetailsTwo; //描述 plus
    public TextView errorDetailsThree; //描述
    public TextView errorDetailsFour; //描述

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    public ChildStatusViewHolder(@NonNull View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      describeItem = itemView.findViewById(R.id.describe_item);
      statusIcon = itemView.findViewById(R.id.status);
      checkDetails = itemView.findViewById(R.id.lin_check_details);
      contactUs = itemView.findViewById(R.id.tv_contact_us);
      errorDetails = itemView.findViewById(R.id.tv_error_details);
      headerIcon = itemView.findViewById(R.id.iv_header);
      errorDetailsTwo = itemView.findViewById(R.id.tv_error_details_two);
      errorDetailsThree = itemView.findViewById(R.id.tv_error_details_three);
      errorDetailsFour = itemView.findViewById(R.id.tv_error_details_four);
    }
  }

  @NonNull
  @Override
  public ChildStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row itself.
    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_status_layout, parent, false);
    return new ChildStatusViewHolder(root);
  }

  @Override
  public void onBindViewHolder(@NonNull ChildStatusViewHolder holder, int position) {
    holder.title.setText(items.get(position).getTitle());
    // 根据不同的 sortOrder 设置不同的头部图标
    if (items.get(position).getSortOrder() == 0) {
      holder.headerIcon.setBackgroundResource(R.drawable.before_header_wifi);
      holder.errorDetails.setText(R.string.str_before_it_manually_wifi);
      holder.errorDetailsTwo.setText(R.string.str_before_it_manually_wifi_two);
      // Rows are recycled, so sortOrder 0 hides the third and fourth lines, and orders 1 to 3 must
      // make them visible again.
      holder.errorDetailsThree.setVisibility(View.GONE);
      holder.errorDetailsFour.setVisibility(View.GONE);
    }
    if (items.get(position).getSortOrder() == 1) {
      holder.headerIcon.setBackgroundResource(R.drawable.before_header_network);
      holder.errorDetails.setText(R.string.str_before_it_manually_network);
      holder.errorDetailsTwo.setText(R.string.str_before_it_manually_network_two);
      holder.errorDetailsThree.setText(R.string.str_before_it_manually_network_three);
      holder.errorDetailsFour.setText(R.string.str_before_it_manually_network_four);
      holder.errorDetailsThree.setVisibility(View.VISIBLE);
      holder.errorDetailsFour.setVisibility(View.VISIBLE);
    }
    if (items.get(position).getSortOrder() == 2) {
      holder.headerIcon.setBackgroundResource(R.drawable.before_header_bluetooth);
      holder.errorDetails.setText(R.string.str_before_it_manually_biuetooth);
      holder.errorDetailsTwo.setText(R.string.str_before_it_manually_biuetooth_two);
      holder.errorDetailsThree.setText(R.string.str_before_it_manually_biuetooth_three);
      // Sort orders 2 and 3 share str_before_it_manually as their fourth line.
      holder.errorDetailsFour.setText(R.string.str_before_it_manually);
      holder.errorDetailsThree.setVisibility(View.VISIBLE);
      holder.errorDetailsFour.setVisibility(View.VISIBLE);
    }
    if (items.get(position).getSortOrder() == 3) {
      holder.headerIcon.setBackgroundResource(R.drawable.before_header_gps);
      holder.errorDetails.setText(R.string.str_before_it_manually_gps);
      holder.errorDetailsTwo.setText(R.string.str_before_it_manually_gps_two);
      holder.errorDetailsThree.setText(R.string.str_before_it_manually_gps_three);
      holder.errorDetailsFour.setText(R.string.str_before_it_manually);
      holder.errorDetailsThree.setVisibility(View.VISIBLE);
      holder.errorDetailsFour.setVisibility(View.VISIBLE);
    }
    if (items.get(position).getSortOrder() == 4) {
      holder.headerIcon.setBackgroundResource(R.drawable.before_header_battery);
    }
    // 根据 isFlagged 状态设置状态图标
    if (items.get(position).isFlagged()) {
      holder.statusIcon.setBackgroundResource(R.drawable.before_bg_passed);
    } else {
      holder.statusIcon.setBackgroundResource(R.drawable.before_bg_field);
    }

    // Details are shown only for an unflagged item whose visible flag is false, so true means
    // collapsed. Example: isFlagged false and isVisible false gives VISIBLE.
    holder.checkDetails.setVisibility(!items.get(position).isFlagged() && !items.get(position).isVisible()
        ? View.VISIBLE : View.GONE);

    // 点击显示详细内容 和 隐藏详细内容
    holder.describeItem.setOnClickListener(v -> {
      if (!items.get(position).isFlagged()) {
        if (items.get(position).isVisible()) {
          holder.checkDetails.setVisibility(View.VISIBLE);
          items.get(position).setVisible(false);
        } else {
          holder.checkDetails.setVisibility(View.GONE);
          items.get(position).setVisible(true);
        }
      }
    });

    // 点击联系我们
    holder.contactUs.setOnClickListener(v -> openContactUs(v));
  }

  // 联系我们
  public static void openContactUs(View v) {
    // The analytics event carries the same source value that is passed to the page.
    Map<String, String> itClickEvent = new HashMap<>();
    itClickEvent.put("source", "auto_diagnose");
    AnalyticsMonitor.getInstance().uploadClickEvent("contact_us", itClickEvent);
    Bundle bundle = new Bundle();
    bundle.putString("source", "auto_diagnose");
    // ContactUsFragment.initViews reads this "source" argument and hands it to its
    // ServiceItemAdapter.
    ServiceNavigator.startSimplePageWithArgs(v.getContext(), SimplePageType.CONTACT_US, bundle);
    // The event is posted to the default EventBus right after the page is started.
    EventBus.getDefault().post(new DismissEvent());
  }

  @Override
  public int getItemCount() {
    // A null list yields zero rows instead of an exception.
    return items == null ? 0 : items.size();
  }
}
