/*
 * Feeds a shimmer-capable list of products, binding each CatalogProduct's image and display name.
 * When editable, it also shows an add icon and a formatted time. Search results of type Product
 * are converted to CatalogProduct before they are shown.
 */
package com.lenovo.serviceit.support.selectproduct.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CatalogProduct;
import unnamed.DateUtils;
import unnamed.DefaultProviderRegistry;
import unnamed.Product;

/**
 * Product list in select product
 */
public class ProductListAdapter extends BaseShimmerQuickAdapter<CatalogProduct, BaseViewHolder> {

    public Activity activity;

    public boolean editable;

    public ProductListAdapter(Activity activity, boolean editable, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
        this.editable = editable;
        // Starts at 5 and is later set to the size of each loaded list.
        shimmerItemCount = 5;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void convertContent(BaseViewHolder helper, CatalogProduct item) {
        if (editable) {
            helper.itemView.findViewById(R.id.ivAdd).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.tvWarrayDays).setVisibility(View.VISIBLE);
            ((TextView) helper.itemView.findViewById(R.id.tvWarrayDays)).setText(DateUtils.formatDateTime(item.getTimeSnap()));
        } else {
            helper.itemView.findViewById(R.id.ivAdd).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.tvWarrayDays).setVisibility(View.GONE);
        }


        // The nickname is shown when it is non-empty, otherwise the name. For example, an empty
        // nickname with name "X1" shows "X1".
        DefaultProviderRegistry.getInstance().loadImage((ImageView) helper.itemView.findViewById(R.id.ivProduct),
                item.getImage(), null);

        ((TextView) helper.itemView.findViewById(R.id.tvProductName)).setText(TextUtils.isEmpty(item.getNickName()) ? item.getName() : item.getNickName());

    }

    /**
     * results must not be null. Each Product is converted, and the new list replaces the data,
     * with shimmerItemCount following its size: three results set it to 3, and an empty list sets
     * it to 0.
     */
    public void setSearchResults(List<Product> results) {
        List<CatalogProduct> products = new ArrayList<>();
        for (Product result : results) {
            products.add(result.parse2SimpleProduct());
        }
        setDataAndStopShimmer(products);
        setNewData(products);
        shimmerItemCount = products.size();

    }

    /**
     * Same as setSearchResults but for items that are already converted. products must not be
     * null, because its size is read.
     */
    public void setProducts(List<CatalogProduct> products) {
        setDataAndStopShimmer(products);
        setNewData(products);
        shimmerItemCount = products.size();
    }


}
