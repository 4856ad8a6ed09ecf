/*
 * Binds SavedProduct search results for a BaseQuickAdapter list. Each row shows a name, an ID, a
 * brand, a type, an image and an action button. The ID, brand and type labels are cut from the
 * localized product_info template. The button text depends on actionMode: 0 shows
 * add-to-my-products, and any other value shows set-as-current-product.
 */
package com.lenovo.serviceit.ui.support.product.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import unnamed.ImageLoader;
import unnamed.SavedProduct;

public class SearchProductAdapter extends BaseQuickAdapter<SavedProduct, BaseViewHolder> {
    public int actionMode;

    public SearchProductAdapter(int actionMode) {
        super(R.layout.item_search_result_layout, null);
        this.actionMode = actionMode;
    }

    @Override
    public void convert(BaseViewHolder helper, SavedProduct item) {
        TextView tvName = helper.getView(R.id.tvProductName);
        TextView tvId = helper.getView(R.id.tvProductId);
        TextView tvBrand = helper.getView(R.id.tvProductBrand);
        TextView tvType = helper.getView(R.id.tvProductType);

        tvName.setText(item.Name);
        try {
            String productInfo = mContext.getString(R.string.product_info);

            // labels are the text between the %s placeholders of the localized template
            String[] split = productInfo.split("(?i)%s");

            tvId.setText(stripSeparators(split[1]) + item.ProductId);
            tvBrand.setText(stripSeparators(split[2]) + item.Brand);
            tvType.setText(stripSeparators(split[3]) + item.getType());
        } catch (Exception e) {
            e.printStackTrace();
            tvId.setText("ID: " + item.ProductId);
            tvBrand.setText("Brand: " + item.Brand);
            tvType.setText("Type: " + item.getType());
        }
        ImageView ivProduct = helper.getView(R.id.ivProduct);
        ImageLoader.getInstance().loadImage(ivProduct, item.Image, null);

        // Registers the button so that taps reach the adapter's child-click listener, which
        // receives the row.
        helper.addOnClickListener(R.id.btnAction);
        Button btnAdd = helper.getView(R.id.btnAction);
        if (actionMode == 0) {
            btnAdd.setText(R.string.str_title_add_to_my_product);
        } else {
            btnAdd.setText(R.string.str_set_as_current_product);
        }
    }

    public final String stripSeparators(String str) {
        // Removes every ASCII comma, full-width comma and newline from the label, leaving spaces
        // as they are.
        return str.replace(",", "").replace("，", "").replace("\n", "");
    }
}
