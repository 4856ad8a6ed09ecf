/*
 * Backs a ListView of history products. Each row shows an image, a name, a formatted time and a
 * checkbox that is visible only in edit mode. The adapter owns its item list: setItems copies
 * elements into it, and getItems hands out that same list, so callers read the check flags that
 * onItemChecked sets in place. A checkbox change updates the item first and then notifies the
 * single registered listener.
 */
package com.lenovo.serviceit.support.selectproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import unnamed.CatalogProduct;
import unnamed.DateUtils;
import unnamed.DefaultProviderRegistry;
import unnamed.Logger;

public class ProductHistoryListAdapter extends BaseAdapter {

    public Context context;
    public boolean editMode = false;
    public List<CatalogProduct> items = new ArrayList<>();
    public OnItemCheckListener listener;

    public ProductHistoryListAdapter(Context context) {
        this.context = context;
        items.clear();
    }

    public List<CatalogProduct> getItems() {
        return items;
    }


    @Override
    public CatalogProduct getItem(int position) {
        return items.get(position);
    }


    /**
     * Logs the change, stores it on the item and then tells the listener. The position must still
     * be valid, since getItem indexes the list directly.
     */
    public final void onItemChecked(final int position, final CompoundButton buttonView, final boolean isChecked) {
        Logger.log("CheckStat " + position + "  = " + isChecked);
        CatalogProduct item = getItem(position);
        item.setCheck(isChecked);
        if (listener != null) {
            listener.onCheckChanged(position, isChecked);
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Copies the given elements, so later changes to the caller's list do not reach the adapter.
     * Null or empty input leaves an empty list.
     */
    public void setItems(List<CatalogProduct> items) {
        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay the same across setItems calls.
        return position;
    }

    public static class ViewHolder {
        @BindView(R.id.ivProduct)
        ImageView ivProduct;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.tvWarrayDays)
        TextView tvWarrayDays;
        @BindView(R.id.cbCheck)
        CheckBox cbCheck;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHistoryListAdapter.ViewHolder holder;
        // Views without a holder tag are inflated fresh; otherwise the tagged holder is reused.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_history_layout, null);
            holder = new ProductHistoryListAdapter.
                    ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (editMode) {
            holder.cbCheck.setVisibility(View.VISIBLE);
        } else {
            holder.cbCheck.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, before setChecked runs, so a recycled row
        // reports changes for its current position rather than the one it was first bound to.
        holder.cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onItemChecked(position, buttonView, isChecked);
        });
        CatalogProduct item = getItem(position);
        DefaultProviderRegistry.getInstance().loadImage(holder.ivProduct,
                item.getImage(), null);
        holder.cbCheck.setChecked(item.isCheck());
        holder.tvProductName.setText(item.getName());
        holder.tvWarrayDays.setText(DateUtils.formatDateTime(item.getTimeSnap()));
        return convertView;
    }

    public interface OnItemCheckListener {
        void onCheckChanged(int position, boolean isCheck);
    }
}
