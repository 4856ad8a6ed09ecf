/*
 * Shows a single-choice list of filter options where the selection is kept by name, not by
 * position. A row is marked, with its radio button checked and its text selected, when its option
 * name equals selectedName ignoring case. setItems replaces the options and the selection
 * together, and setSelectedName changes only the selection. Both redraw the list.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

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

import unnamed.FilterOption;

public class ProductSortFilterAdapter extends BaseAdapter {
    public Context context;
    public List<FilterOption> items;
    public String selectedName;

    public ProductSortFilterAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        items.clear();
    }

    public void setItems(List<FilterOption> items, String selectedText) {
        // The options are copied into the adapter's own list, so the caller keeps ownership of its
        // list. The list passed in must not be null.
        this.selectedName = selectedText;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FilterOption getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the option's own id rather than its position.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_filter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final FilterOption item = getItem(position);

        String name = item.getName();
        viewHolder.tvName.setText(name);
        // Example: selectedName "newest" marks an option named "Newest". A null selectedName marks
        // no row, and options with duplicate names are all marked.
        if (name.equalsIgnoreCase(selectedName)) {
            viewHolder.rbCheck.setChecked(true);
            viewHolder.tvName.setSelected(true);
        } else {
            viewHolder.rbCheck.setChecked(false);
            viewHolder.tvName.setSelected(false);
        }
        return convertView;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        @BindView(R.id.tvItemName)
        public TextView tvName;
        @BindView(R.id.rbCheck)
        public RadioButton rbCheck;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
