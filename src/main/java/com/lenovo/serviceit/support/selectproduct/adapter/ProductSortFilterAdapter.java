/*
 * Lists sort or filter options as single-choice rows. The row whose name equals selectedName,
 * ignoring case, gets its radio button checked and its text selected. The selection is held as a
 * name rather than a position, so it carries over when the items are reordered or replaced.
 */
package com.lenovo.serviceit.support.selectproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SortItem;

public class ProductSortFilterAdapter extends BaseAdapter {

    public Context context;
    public List<SortItem> items;
    public String selectedName;

    public ProductSortFilterAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        items.clear();
    }

    @Override
    public SortItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Changing the selection redraws all rows. A name that matches no item leaves every row
     * unchecked.
     */
    public void setSelectedName(String platform) {
        selectedName = platform;
        notifyDataSetChanged();
    }

    /**
     * items must not be null; its elements are copied into the adapter's own list.
     */
    public void setItems(List<SortItem> items, String selected) {
        selectedName = selected;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from each SortItem, not from the position.
        return items.get(position).getId();
    }

    public static class ViewHolder {
        @BindView(R.id.tvItemName)
        TextView tvName;
        @BindView(R.id.rbCheck)
        RadioButton rbCheck;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_filter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = getItem(position).getName();
        holder.tvName.setText(name);
        // Example: selectedName "date" checks a row named "Date". A null selectedName matches no
        // row, while a null item name would throw here.
        if (name.equalsIgnoreCase(selectedName)) {
            holder.rbCheck.setChecked(true);
            holder.tvName.setSelected(true);
        } else {
            holder.rbCheck.setChecked(false);
            holder.tvName.setSelected(false);
        }

        return convertView;
    }
}
