/*
 * Chooses a row layout and holder from each GoodsItem's own type: 1 gives the shop classifies
 * item, 2 the view_rv layout with a top-buttons holder, 3 the quick container with a banner
 * holder, and any other type an empty view in a banner holder.
 */
package com.lenovo.serviceit.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.eshop.category.viewholder.CategoryBannerViewHolder;
import com.lenovo.serviceit.ui.eshop.category.viewholder.CategoryItemsViewHolder;
import com.lenovo.serviceit.ui.eshop.category.viewholder.CategoryTopBtnsViewHolder;

import java.util.List;

import unnamed.GoodsItem;
import unnamed.GoodsItemViewHolder;

public class GoodsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * A null list counts as empty in getItemCount; getItemViewType and onBindViewHolder index it
     * directly and so are only called for counted positions.
     */
    public List<GoodsItem> items;

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is used as the view type, so it must be 1, 2 or 3 to get a real layout.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsItem item = items.get(position);
        if (holder instanceof GoodsItemViewHolder) {
            GoodsItemViewHolder itemHolder = (GoodsItemViewHolder) holder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are inflated from the stored context with the parent for layout params but not
        // attached, since RecyclerView attaches them itself.
        switch (viewType) {
            case 1:
                return new CategoryItemsViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_lv_shop_classifies, parent, false));
            case 2:
                return new CategoryTopBtnsViewHolder(LayoutInflater.from(context).inflate(R.layout.view_rv, parent, false));
            case 3:
                return new CategoryBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.view_quick_container, parent, false));
            default:
                // Unknown types still get a holder backed by an empty layout, so creation never
                // fails on an unexpected type.
                return new CategoryBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.view_empty, parent, false));
        }
    }
}
