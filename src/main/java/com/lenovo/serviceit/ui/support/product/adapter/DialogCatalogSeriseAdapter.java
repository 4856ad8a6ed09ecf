/*
 * Shows a single-choice list of catalog products. Each row has a name and a radio button, and the
 * button is checked only on the row whose index equals selectedPosition. setSelectedPosition moves
 * the mark and redraws. The list passed to the constructor is kept by reference, so the caller's
 * later changes to it show up on the next redraw.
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

import unnamed.CatalogProduct;

public class DialogCatalogSeriseAdapter extends BaseAdapter {
    public Context context;
    public List<CatalogProduct> items = new ArrayList<>();
    /**
     * Starts at 0, so the first row is checked by default. A value outside 0..count-1 leaves every
     * row unchecked.
     */
    public int selectedPosition = 0;

    public DialogCatalogSeriseAdapter(Context context, List<CatalogProduct> items) {
        this.context = context;
        // Replaces the empty default list with the caller's own list object.
        this.items = items;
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

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view without a holder tag is discarded and a new row is inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_select, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both states are set explicitly, because a recycled row keeps the checked state of the
        // row it last showed.
        if (selectedPosition == position) {
            viewHolder.rbCheck.setChecked(true);
        } else {
            viewHolder.rbCheck.setChecked(false);
        }
        viewHolder.tvCountryName.setText(items.get(position).getName());
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.rbCheck)
        public RadioButton rbCheck;
        @BindView(R.id.tvCountryName)
        public TextView tvCountryName;


        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);

        }
    }
}
