/*
 * ListView adapter that fills rows for self-help menu items. The constructor fetches the item list
 * from SelfHelpNavigator for the current product reported by DeviceInfoProvider, filtered by
 * homeMode, and reload fetches it again. getView reuses row views through a ButterKnife-bound
 * ViewHolder stored as the row's tag, and sets the icon, title and detail from resource ids on
 * each item.
 */
package com.lenovo.serviceit.ui.selfhelp.adapter;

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

import unnamed.DeviceInfoProvider;
import unnamed.SelfHelpItem;
import unnamed.SelfHelpNavigator;

public class SelfHelpAdapter extends BaseAdapter {

    /**
     * The adapter owns this list and refills it in place, so the same list object is kept across
     * reloads.
     */
    public List<SelfHelpItem> items = new ArrayList<>();
    public Context context;
    public boolean homeMode;

    public SelfHelpAdapter(Context context, boolean m) {
        this.context = context;
        homeMode = m;
        loadItems();
    }

    public final void loadItems() {
        DeviceInfoProvider currentProductInfo = new DeviceInfoProvider(context);

        SelfHelpNavigator navigator = new SelfHelpNavigator();

        // The list is cleared first so that a null result from the navigator leaves an empty list
        // rather than stale items.
        items.clear();
        List<SelfHelpItem> result = navigator.getItems(currentProductInfo.getCurrentProduct(), homeMode);
        if(result != null) {
            items.addAll(result);
        }
    }

    public void reload() {
        loadItems();
        // Needed because loadItems alone changes the data without telling the ListView to redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's own id rather than its position.
        return items.get(position).getId();
    }

    @Override
    public SelfHelpItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.self_help_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Both branches set a background because a recycled row may still carry the rounded
        // drawable from an earlier position 0.
        if (position == 0 && !homeMode) {
            holder.llContent.setBackground(context.getDrawable(R.drawable.shape_corner_up));
        } else {
            holder.llContent.setBackgroundColor(Color.WHITE);
        }

        SelfHelpItem item = getItem(position);

        holder.selfHelpIcon.setImageResource(item.getIconResId());
        holder.selfHelpDetail.setText(item.getExtraMsgResId());
        holder.selfHelpTitle.setText(item.getMenuTitleResId());

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.self_help_icon)
        public ImageView selfHelpIcon;
        @BindView(R.id.self_help_title)
        public TextView selfHelpTitle;
        @BindView(R.id.self_help_detail)
        public TextView selfHelpDetail;
        @BindView(R.id.llContent)
        public LinearLayout llContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
