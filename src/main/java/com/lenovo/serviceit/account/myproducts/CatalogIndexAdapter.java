/*
 * Shows a fixed set of four catalog entry cards, each with an icon, a title and a description.
 * populateItems builds the entries from string and drawable resources through the context. getView
 * fills a recycled or freshly inflated card from the entry at the requested position.
 */
package com.lenovo.serviceit.account.myproducts;

import android.content.Context;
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

import unnamed.Announcement;
import unnamed.BrandCode;

public class CatalogIndexAdapter extends BaseAdapter {
    public List<Announcement> items = new ArrayList<>();
    public Context context;

    public CatalogIndexAdapter(Context context) {
        this.context = context;
        populateItems();
    }

    /**
     * Clears the list before adding, so calling this again rebuilds the same four entries instead
     * of appending duplicates. The texts are read from the context at call time, so they follow
     * its current locale. The mobile and mobile-devices entries share one icon and differ only by
     * brand code.
     */
    public final void populateItems() {
        items.clear();
        items.add(new Announcement(R.drawable.ic_pc, context.getString(R.string.browse_pc),
                context.getString(R.string.browse_pc_content), BrandCode.PCG.name()));
        items.add(new Announcement(R.drawable.ic_data_center, context.getString(R.string.browse_data_center),
                context.getString(R.string.browse_data_center_content), BrandCode.DCG.name()));
        items.add(new Announcement(R.drawable.ic_mobile, context.getString(R.string.browse_mobile),
                context.getString(R.string.browse_mobile_content), BrandCode.MBG.name()));
        items.add(new Announcement(R.drawable.ic_mobile, context.getString(R.string.browse_mobile_devices),
                context.getString(R.string.browse_mobile_devices_content), BrandCode.MOTO.name()));

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Announcement getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is reused only if its tag holds a holder. Otherwise the card layout is inflated
        // and a new holder is tagged on it.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_card_catalog_index,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entry's getId value goes to setImageResource, so here it must be a drawable resource
        // id.
        holder.ivProduct.setImageResource(items.get(position).getId());
        holder.tvProductName.setText(items.get(position).getTitle());
        holder.tvProductDesc.setText(items.get(position).getContent());
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.ivProduct)
        ImageView ivProduct;
        @BindView(R.id.tvProductName)
        TextView tvProductName;

        @BindView(R.id.tvProductDesc)
        TextView tvProductDesc;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
