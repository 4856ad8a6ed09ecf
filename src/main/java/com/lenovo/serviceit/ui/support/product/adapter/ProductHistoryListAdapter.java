/*
 * Lists product-history rows with an image, name and formatted timestamp, plus a checkbox that is
 * visible only in edit mode. Each check state is stored on its KeywordItem, so getProducts returns
 * items that carry the user's selections. Each toggle is also passed to the optional
 * CheckChangeListener. setProducts copies the given items into the adapter's own list, and
 * setEditMode redraws every row to show or hide the checkboxes.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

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

import unnamed.DateFormatter;
import unnamed.ImageLoader;
import unnamed.KeywordItem;
import unnamed.Logger;

public class ProductHistoryListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Off by default, so the checkboxes stay hidden until setEditMode(true).
     */
    public boolean editMode = false;
    public List<KeywordItem> products = new ArrayList<>();
    public CheckChangeListener checkListener;

    public ProductHistoryListAdapter(Context context) {
        this.context = context;
        products.clear();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public KeywordItem getItem(int position) {
        return products.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_history_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (editMode) {
            viewHolder.cbCheck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cbCheck.setVisibility(View.GONE);
        }
        // The listener is attached before setChecked below. Restoring a recycled row's state
        // therefore reports to this row's position, with the value that row already holds, not to
        // the position the view showed before.
        viewHolder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.log("CheckStat " + position + "  = " + isChecked);
                // Writing the state onto the item lets it outlive view recycling and be read back
                // through getProducts.
                getItem(position).setCheck(isChecked);
                if (checkListener != null) {
                    checkListener.onCheckChanged(position, isChecked);
                }
            }
        });

        final KeywordItem keywordItem = getItem(position);
        ImageLoader.getInstance().loadImage(viewHolder.ivProduct, keywordItem.getImage(), null);
        // The checkbox shows the stored item state, not whatever the recycled view last showed.
        viewHolder.cbCheck.setChecked(keywordItem.isCheck());
        viewHolder.tvProductName.setText(keywordItem.getName());
        viewHolder.tvWarrayDays.setText(DateFormatter.formatDate(keywordItem.getTimeSnap()));
        return convertView;
    }

    public void setCheckListener(CheckChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * 赋值
     */
    public void setProducts(List<KeywordItem> products) {
        // The adapter's own list is cleared and refilled, so later changes to the caller's list do
        // not affect it. A null or empty list leaves it empty.
        this.products.clear();

        if (products != null && !products.isEmpty()) {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, including the check flags set by the user.
     */
    public List<KeywordItem> getProducts() {
        return products;
    }

    /**
     * Receives the row position and the new check state after the item has been updated.
     */
    public interface CheckChangeListener {
        void onCheckChanged(int position, boolean isChecked);
    }

    public static class ViewHolder {
        @BindView(R.id.ivProduct)
        public ImageView ivProduct;
        @BindView(R.id.tvProductName)
        public TextView tvProductName;
        @BindView(R.id.tvWarrayDays)
        public TextView tvWarrayDays;
        @BindView(R.id.cbCheck)
        public CheckBox cbCheck;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
