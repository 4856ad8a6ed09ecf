/*
 * Renders the category side menu, marking one row as selected with a pillar, a card background and
 * selected states on icon and name. Calling setSelectedPosition rebinds every row so the previous
 * selection is cleared.
 */
package com.lenovo.serviceit.portal.shop.category.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import unnamed.IconMapper;
import unnamed.ProductCategory;

public class CategoryMenuAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is selected until another position is set.
     */
    public int selectedPosition;

    public CategoryMenuAdapter(Context context) {
        super(R.layout.item_lv_shop_classifie_menu, null);
        this.mContext = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind is needed because both the old and new rows change appearance.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProductCategory item) {
        // The adapter position is compared with the selection, so rows follow their place in the
        // list rather than the item.
        int position = helper.getAdapterPosition();
        if (position == selectedPosition) {
            helper.getView(R.id.viewPillar).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.viewPillar).setVisibility(View.GONE);
        }

        Resources res = helper.itemView.getContext().getResources();
        // The icon resource is looked up from the item id, not from a URL.
        int id = IconMapper.getIconResId(item.getItemId());
        helper.setImageDrawable(R.id.ivItem, ResourcesCompat.getDrawable(res, id, null));
        helper.getView(R.id.ivItem).setSelected(position == selectedPosition);
        final int windowBackground = ResourcesCompat.getColor(res,  R.color.bg_card, null);
        // Unselected rows get color 0, a fully transparent background.
        helper.itemView.setBackgroundColor(position == selectedPosition ? windowBackground : 0);
        helper.getView(R.id.tvName).setSelected(position == selectedPosition);
        helper.setText(R.id.tvName,(item.getName()));


    }
}
