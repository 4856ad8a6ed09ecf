/*
 * Supplies the rows of the service options list: a fixed set of entries built by loadItems,
 * followed by entries supplied through updateItems. The fixed set depends on the stored country
 * and on the saved product, giving four entries with no product and four or five with one. getView
 * recycles rows through a ViewHolder kept in the view tag, rounds the top of the first row, and
 * loads each icon either from a URL or from a mipmap resource named by the item.
 */
package com.lenovo.serviceit.ui.service;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.DefaultProviderRegistry;
import unnamed.DeviceInfoProvider;
import unnamed.HelpUrlBuilder;
import unnamed.ImageOptions;
import unnamed.SavedProduct;
import unnamed.ServiceItem;

public class ServiceOptionsAdapter extends BaseAdapter {

  public List<ServiceItem> items = new ArrayList<>();
  public Context context;

  public ServiceOptionsAdapter(Context context) {
    this.context = context;
    loadItems();
  }

  public final void loadItems() {
    // Clearing first lets loadItems rebuild the fixed entries without duplicating them.
    items.clear();
    //first
    items.add(new ServiceItem(context.getString(R.string.menu_children_warranty_detail),
        context.getString(R.string.self_help_warranty_detail),
        "ic_service_warranty_details",
        HelpUrlBuilder.buildHelpUrl("warrantycheck")));

    String policyUrl;
    // Only the country JP gets a fixed warranty policy page; every other country builds the link
    // through HelpUrlBuilder.
    if (AppConfig.getCountry().equalsIgnoreCase("JP")) {
      policyUrl = "https://support.vendor.example/jp/ja/warrantylookup/warrantypolicy";
    } else {
      policyUrl = HelpUrlBuilder.buildHelpUrl("warrantypolicy");
    }
    items.add(new ServiceItem(context.getString(R.string.left_menu_more_warranty),
        context.getString(R.string.warranty_policy_details),
        "ic_service_warranty_policy",
        policyUrl));

    //Solutions
    items.add(new ServiceItem(context.getString(R.string.left_menu_solutions),
        context.getString(R.string.no_product_solution_detail),
        "self_help_solutions",
        HelpUrlBuilder.buildHelpUrl("solutions")));

    //Videos
    DeviceInfoProvider reader = new DeviceInfoProvider(context);

    SavedProduct productInfo = reader.getCurrentProduct();
    // Videos appear when no product is saved or when isMotoBrand() is false, e.g. with no saved
    // product the list holds warranty detail, policy, solutions and videos.
    if (productInfo == null || !productInfo.isMotoBrand()) {
      items.add(new ServiceItem(context.getString(R.string.left_menu_videos),
          context.getString(R.string.self_help_video_detail),
          "self_help_videos",
          HelpUrlBuilder.buildHelpUrl("videos")));
    }

    //User Guide
    if (productInfo != null) {
      items.add(new ServiceItem(context.getString(R.string.self_help_user_manual),
          context.getString(R.string.no_product_solution_detail),
          "self_help_user_guide",
          HelpUrlBuilder.buildHelpUrl("usermanual")));
    }
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public ServiceItem getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions serve as ids, so an id refers to whatever entry currently sits at that position.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    // A view without a tag cannot supply a holder, so it is inflated again instead of cast.
    if (convertView == null || convertView.getTag() == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.service_item, null);
      holder = new ViewHolder(convertView);

      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // Both branches set the background, because a recycled row may still carry the other style.
    if (position == 0) {
      holder.llContent.setBackground(context.getDrawable(R.drawable.shape_corner_up));
    } else {
      holder.llContent.setBackgroundColor(Color.WHITE);
    }

    ServiceItem item = getItem(position);
    String icon = item.getIcon();
    if (icon != null) {
      // Icons starting with http load through the image provider; anything else is treated as a
      // mipmap resource name.
      if (icon.startsWith("http")) {
        DefaultProviderRegistry.getInstance().loadImage(holder.icon, icon, ImageOptions.ImageOptionsBuilder.create());
      } else {
        holder.icon.setImageResource(getIconResId(icon));
      }
    }
    holder.title.setText(item.getTitle());
    holder.detail.setText(item.getDescription());
    return convertView;
  }

  /**
   * Rebuilding the fixed entries first drops any earlier presenter results, so the new items are
   * appended after a fresh fixed set.
   */
  public void updateItems(List<ServiceItem> items) {
    //clear data first
    loadItems();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public final int getIconResId(String icon) {
    // Builds a fully qualified resource name, e.g. "self-help-videos" becomes
    // "<package>:mipmap/self_help_videos", so getIdentifier needs no separate type or package.
    String resName = "mipmap/" + icon.replaceAll("-", "_");
    String packageName = context.getPackageName();
    int resId = context.getResources().getIdentifier(packageName + ":" + resName, null, null);
    // getIdentifier returns 0 when no such resource exists, in which case a default mipmap is
    // used.
    return resId == 0 ? R.mipmap.option_call_me_back : resId;
  }

  public static class ViewHolder {
    @BindView(R.id.self_help_icon)
    public ImageView icon;
    @BindView(R.id.self_help_title)
    public TextView title;
    @BindView(R.id.self_help_detail)
    public TextView detail;
    @BindView(R.id.llContent)
    public LinearLayout llContent;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
