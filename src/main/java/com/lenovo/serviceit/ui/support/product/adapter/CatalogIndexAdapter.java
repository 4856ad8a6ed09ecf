/*
 * Shows four fixed catalog entries as cards. Each entry is built from string resources and pairs a
 * mipmap icon, a title, a description and the name of a CatalogType constant. getView recycles
 * tagged rows and fills the icon, title and description from the entry.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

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

import unnamed.CatalogIndexItem;
import unnamed.CatalogType;

public class CatalogIndexAdapter extends BaseAdapter {
    public Context context;
    public List<CatalogIndexItem> items = new ArrayList<>();

    public CatalogIndexAdapter(Context context) {
        this.context = context;
        // initItems reads strings through context, so context must be assigned first.
        initItems();
    }

    public final void initItems() {
        // Clearing first keeps the entries at four if initItems runs again.
        items.clear();
        items.add(new CatalogIndexItem(R.mipmap.ic_pc, context.getString(R.string.browse_pc)
                , context.getString(R.string.browse_pc_content), CatalogType.PCG.name()));
        items.add(new CatalogIndexItem(R.mipmap.ic_data_center, context.getString(R.string.browse_data_center)
                , context.getString(R.string.browse_data_center_content), CatalogType.DCG.name()));
        items.add(new CatalogIndexItem(R.mipmap.ic_mobile, context.getString(R.string.browse_mobile)
                , context.getString(R.string.browse_mobile_content), CatalogType.MBG.name()));
        // This fourth entry reuses the mobile icon and carries the MOTO type name.
        items.add(new CatalogIndexItem(R.mipmap.ic_mobile, context.getString(R.string.browse_mobile_devices)
                , context.getString(R.string.browse_mobile_devices_content), CatalogType.MOTO.name()));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if ((convertView == null) || (convertView.getTag() == null)) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_card_catalog_index, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getId holds the mipmap resource passed at construction, so it doubles as the image to
        // show.
        holder.ivProduct.setImageResource(items.get(position).getId());
        holder.tvProductName.setText(items.get(position).getTitle());
        holder.tvProductDesc.setText(items.get(position).getContent());
        return convertView;
    }

    @Override
    public CatalogIndexItem getItem(int position) {
        return items.get(position);
    }

    public static class ViewHolder {
        @BindView(R.id.ivProduct)
        public ImageView ivProduct;
        @BindView(R.id.tvProductName)
        public TextView tvProductName;
        @BindView(R.id.tvProductDesc)
        public TextView tvProductDesc;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

}
