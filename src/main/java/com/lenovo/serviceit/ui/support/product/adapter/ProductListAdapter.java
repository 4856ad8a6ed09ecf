/*
 * Lists product rows with an image, a display name, a formatted timestamp and an optional add
 * icon. Data arrives either as KeywordItems through setProducts, or as Product objects that
 * setProductsFromSummaries converts one by one with parse2SimpleProduct. Both setters replace the
 * whole list and redraw. showAddButton, fixed at construction, decides for every row whether the
 * add icon shows and whether the timestamp is hidden.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateFormatter;
import unnamed.ImageLoader;
import unnamed.KeywordItem;
import unnamed.Product;
import unnamed.ProductAddTask;

public class ProductListAdapter extends BaseAdapter {
    public List<KeywordItem> products = new ArrayList<>();
    public Context context;
    /**
     * Set only by the constructor, so every row of one adapter is in the same mode.
     */
    public boolean showAddButton = false;

    public ProductListAdapter(Context context, boolean showAddButton) {
        this.context = context;
        this.showAddButton = showAddButton;
        products.clear();
    }

    public void setProducts(List<KeywordItem> products) {
        this.products.clear();
        // A null list leaves the adapter empty.
        if (products != null) {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }

    public void setProductsFromSummaries(List<Product> products) {
        this.products.clear();
        if (products != null && products.size() != 0) {
            for (Product product : products) {
                // Each Product becomes one KeywordItem, keeping the input order.
                this.products.add(product.parse2SimpleProduct());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public KeywordItem getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_list_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows never switch modes, because showAddButton cannot change after
        // construction.
        if (showAddButton) {
            viewHolder.ivAdd.setVisibility(View.VISIBLE);
            viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up when the icon is tapped, using the position captured
                    // at the last bind of this row.
                    final KeywordItem keywordItem = getItem(position);
                    new ProductAddTask(context, null, keywordItem.getID());
                }
            });
        } else {
            viewHolder.ivAdd.setVisibility(View.GONE);
            // Hiding the date is tied to hiding the add icon. In add mode the date keeps the
            // layout's own visibility.
            viewHolder.tvWarrayDays.setVisibility(View.GONE);
        }

        final KeywordItem keywordItem = getItem(position);
        ImageLoader.getInstance().loadImage(viewHolder.ivProduct, keywordItem.getImage(), null);
        // A null or empty nickname falls back to the product name. Example: nickname "" and name
        // "T14" shows "T14".
        viewHolder.tvProductName.setText(TextUtils.isEmpty(keywordItem.getNickName()) ? keywordItem.getName() : keywordItem.getNickName());
        viewHolder.tvWarrayDays.setText(DateFormatter.formatDate(keywordItem.getTimeSnap()));
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.ivProduct)
        public ImageView ivProduct;
        @BindView(R.id.tvProductName)
        public TextView tvProductName;
        @BindView(R.id.tvWarrayDays)
        public TextView tvWarrayDays;
        @BindView(R.id.ivAdd)
        public ImageView ivAdd;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
