/*
 * Binds ConfigState rows for a sort list. Each row shows the item name, shows its icon only when
 * the item is enabled, and shows sortView on every row except the one at layout position 2.
 */
package com.lenovo.serviceit.support.knowledge;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;
import com.lenovo.serviceit.databinding.SortViewListItemBinding;

import unnamed.ConfigState;

public class SortAdapter extends BaseShimmerQuickAdapter<ConfigState, BaseViewHolder> {

    public SortAdapter() {
        super(R.layout.sort_view_list_item);
    }

    @Override
    public void convertContent(BaseViewHolder helper, ConfigState item) {
        // Binds to the row's existing item view on every call, so each visibility below must be
        // set in both branches to undo a recycled row's earlier state.
        SortViewListItemBinding binding = SortViewListItemBinding.bind(helper.itemView);
        binding.getRoot();
        binding.sortItemText.setText(item.getName());
        // Enabled items show the icon. Disabled items hide it and take up no space.
        if (item.isEnabled()){

            binding.sortItemIcon.setVisibility(View.VISIBLE);
        }else {
            binding.sortItemIcon.setVisibility(View.GONE);
        }

        // Only the row at layout position 2 hides sortView. Other rows show it.
        if (helper.getLayoutPosition() ==  2) {
            binding.sortView.setVisibility(View.GONE);
        } else {
            binding.sortView.setVisibility(View.VISIBLE);
        }
    }
}
