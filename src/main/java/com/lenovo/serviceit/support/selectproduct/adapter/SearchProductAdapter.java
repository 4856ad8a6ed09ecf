/*
 * Renders product search results with a name, three labelled info lines, an image and one action
 * button. The button's label, and whether an extra checkbox row appears, depend on mode. The
 * labels come from splitting a localized template at each %s placeholder, falling back to bare
 * values if that fails. The checkbox row writes its state straight onto the SavedProduct, so the
 * choice travels with the item.
 */
package com.lenovo.serviceit.support.selectproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.rey.material.widget.CheckBox;

import unnamed.DefaultProviderRegistry;
import unnamed.SavedProduct;

public class SearchProductAdapter extends BaseQuickAdapter<SavedProduct, BaseViewHolder> {
    // 0: only "add to my products"; otherwise the add checkbox and "set as current product" are shown
    public int mode;

    public SearchProductAdapter(int mode) {
        super(R.layout.item_search_result_layout, null);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, SavedProduct product) {
        TextView tvProductName = helper.getView(R.id.tvProductName);
        TextView tvId = helper.getView(R.id.tvId);
        TextView tvBrand = helper.getView(R.id.tvBrand);
        TextView tvType = helper.getView(R.id.tvType);
        RelativeLayout rlCheckBox = helper.getView(R.id.rlCheckBox);
        CheckBox cbCheck = helper.getView(R.id.cbCheck);
        TextView tvAddProducts = helper.getView(R.id.tvAddProducts);
        // Name must be non-null, because it is trimmed outside the try block.
        tvProductName.setText(product.Name.trim());
        try {
            // Example: the template "A%s, B%s, C%s, D%s" splits into "A", ", B", ", C" and ", D".
            // Piece 1 becomes "B", followed directly by the product id. The split is
            // case-insensitive, so %S also counts as a placeholder. Fewer than four pieces throw
            // inside the try, and the catch then shows the bare values.
            String[] infos = mContext.getString(R.string.product_info).split("(?i)%s");
            tvId.setText(stripSeparators(infos[1]).trim() + product.ProductId);
            tvBrand.setText(stripSeparators(infos[2]).trim() + product.Brand);
            tvType.setText(stripSeparators(infos[3]).trim() + product.getType());
        } catch (Exception e) {
            e.printStackTrace();
            tvId.setText(product.ProductId);
            tvBrand.setText(product.Brand);
            tvType.setText(product.getType());
        }

        ImageView iv = helper.getView(R.id.ivProduct);
        DefaultProviderRegistry.getInstance().loadImage(iv, product.Image, null);
        helper.addOnClickListener(R.id.btnAction);

        TextView btnAction = helper.getView(R.id.btnAction);
        if (mode == 0) {
            rlCheckBox.setVisibility(View.GONE);
            btnAction.setText(R.string.str_title_add_to_my_product);
        } else {
            rlCheckBox.setVisibility(View.VISIBLE);
            cbCheck.setCheckedImmediately(product.addToProducts);
            // The checkbox itself is not clickable; taps anywhere on its row go through
            // onAddToProductsToggled instead.
            cbCheck.setClickable(false);
            tvAddProducts.setEnabled(product.addToProducts);
            rlCheckBox.setOnClickListener(v ->
                    onAddToProductsToggled(cbCheck, tvAddProducts, product, v)
            );
            btnAction.setText(R.string.str_set_as_current_product);
        }
    }

    /**
     * Flips the checkbox's current state, mirrors the new value on the label and the product, then
     * rebinds all rows.
     */
    public final void onAddToProductsToggled(CheckBox cbCheck, TextView tvAddProducts, SavedProduct product, View v) {
        boolean checked = cbCheck.isChecked();
        cbCheck.setCheckedImmediately(!checked);
        tvAddProducts.setEnabled(!checked);
        product.addToProducts = !checked;
        notifyDataSetChanged();
    }

    // drops ASCII and full-width commas and line breaks from a label
    public final String stripSeparators(String s) {
        return s.replace(",", "").replace("\uff0c", "").replace("\n", "");
    }

}
