/*
 * Lists KeywordItem entries, each with an image and a name, for an AdapterView. One of two row
 * layouts is picked from highlightSelected. In highlight mode the row at selectedPosition gets the
 * pink background and gold text and every other row gets white with gray text. setItems and
 * setSelectedPosition both notify the view to redraw.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

import android.content.Context;
import android.graphics.Color;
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

import unnamed.ImageLoader;
import unnamed.KeywordItem;

public class CatalogChildAdapter extends BaseAdapter {
    public Context context;
    /**
     * Own copy of the entries. setItems and the four-argument constructor copy the caller's
     * contents, and a null list throws.
     */
    public List<KeywordItem> items = new ArrayList<>();
    /**
     * Set only by the four-argument constructor, so one adapter always inflates the same layout
     * and recycled rows always match it.
     */
    public boolean highlightSelected;
    /**
     * Defaults to 0, so with highlighting on, row 0 is marked until a position is set.
     */
    public int selectedPosition;

    public CatalogChildAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<KeywordItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public final int getItemLayout() {
        // Without highlighting the card layout is used; with highlighting the left-menu layout is
        // used.
        return !highlightSelected ? R.layout.item_card_catalog_child : R.layout.item_catalog_left_menu;
    }

    public boolean isHighlightSelected() {
        return highlightSelected;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public CatalogChildAdapter(Context context, List<KeywordItem> items, boolean highlightSelected, int selectedPosition) {
        this.items = new ArrayList<>();
        this.context = context;
        this.items.clear();
        this.items.addAll(items);
        this.highlightSelected = highlightSelected;
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only views that carry a holder tag are reused; anything else is inflated fresh and
        // tagged.
        if ((convertView == null) || (convertView.getTag() == null)) {
            convertView = LayoutInflater.from(context).inflate(getItemLayout(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        KeywordItem item = items.get(position);
        // The image loader fills ivProduct from the item's image; the third argument is null.
        ImageLoader.getInstance().loadImage(holder.ivProduct, item.getImage(), null);
        holder.tvProductName.setText(item.getName());
        // Without highlighting the colours are left as the layout defines them.
        if (highlightSelected) {
            if (selectedPosition == position) {
                holder.parent.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_pink_apl));
                holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.main_text_color_gold));
            } else {
                holder.parent.setBackgroundColor(Color.WHITE);
                holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.main_text_color_gray));
            }
        }
        return convertView;
    }

    public List<KeywordItem> getItems() {
        return items;
    }

    @Override
    public KeywordItem getItem(int position) {
        return items.get(position);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view.
     */
    public static class ViewHolder {
        @BindView(R.id.ivProduct)
        public ImageView ivProduct;
        @BindView(R.id.tvProductName)
        public TextView tvProductName;
        @BindView(R.id.parent)
        public View parent;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

}
