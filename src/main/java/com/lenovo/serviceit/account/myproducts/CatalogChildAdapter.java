/*
 * Feeds a list of catalog products to an AdapterView and draws each one as an image plus a name,
 * in one of two layouts. The leftMenu flag is set at construction; it picks the layout and turns
 * on highlighting of the row at selectedPosition. setItems and setSelectedPosition change the
 * state and then call notifyDataSetChanged so the list redraws. getView recycles rows through a
 * ViewHolder kept in each view's tag.
 */
package com.lenovo.serviceit.account.myproducts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultProviderRegistry;
import unnamed.CatalogProduct;

public class CatalogChildAdapter extends BaseAdapter {
    public List<CatalogProduct> items = new ArrayList<>();
    public Context context;
    public boolean leftMenu;
    public int selectedPosition;

    public CatalogChildAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given products into the adapter's own list, so later changes to the caller's list
     * are not seen until setItems is called.
     */
    public CatalogChildAdapter(Context context, List<CatalogProduct> items, boolean leftMenu, int selectedPosition) {
        this.context = context;
        this.items.clear();
        this.items.addAll(items);
        this.leftMenu = leftMenu;
        this.selectedPosition = selectedPosition;
    }

    public List<CatalogProduct> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CatalogProduct getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public final int getLayoutId() {
        return leftMenu ? R.layout.item_catalog_left_menu : R.layout.item_card_catalog_child;
    }

    public boolean isLeftMenu() {
        return leftMenu;
    }

    public void setItems(List<CatalogProduct> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row is reused only when it carries a holder in its tag. Otherwise a fresh row
        // is inflated with the layout for the current mode.
        if (convertView == null || convertView.getTag() == null) {
            int resId = getLayoutId();
            convertView = LayoutInflater.from(context).inflate(resId, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CatalogProduct product = items.get(position);
        String produdctImage = product.getImage();
        DefaultProviderRegistry.getInstance().loadImage(holder.ivProduct,produdctImage.replace("http://","https://"),null);
        holder.tvProductName.setText(product.getName());

        if (leftMenu) {
            if (selectedPosition == position) {
                holder.parent.setBackgroundResource(R.color.bg_hardware_test_group_selected);
                holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.bg_button_primary_normal));
            } else {
                holder.parent.setBackgroundResource(R.color.bg_card);
                holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.text_color_label));
            }
        }

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.ivProduct)
        ImageView ivProduct;
        @BindView(R.id.tvProductName)
        TextView tvProductName;

        @BindView(R.id.parent)
        View parent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
