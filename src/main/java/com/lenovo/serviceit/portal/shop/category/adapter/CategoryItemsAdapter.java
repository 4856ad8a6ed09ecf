/*
 * Renders a category's children as rows whose view type comes from each child's own type value.
 * Item groups get a tile grid holder and banner or quick containers get a banner holder. On bind,
 * each holder receives the parent category code through onFailure and then the child through
 * onResult; both holders keep that code as the analytics source.
 */
package com.lenovo.serviceit.portal.shop.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.shop.category.viewholder.CategoryBannerViewHolder;
import com.lenovo.serviceit.portal.shop.category.viewholder.CategoryItemsViewHolder;

import java.util.List;

import unnamed.CallbackListener;
import unnamed.ProductCategory;

public class CategoryItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants must match the values returned by ProductCategory.getType for the children.
     */
    public final int TYPE_EMPTY = 0;
    public final int TYPE_ITEMS = 1;
    public final int TYPE_CONTAINER_BANNER = 2;
    public final int TYPE_CONTAINER_QUICK = 3;


    /**
     * Taken once from the parent category in the constructor; a null list yields no rows.
     */
    public List<ProductCategory> children;
    public Context context;
    public String code;

    public CategoryItemsAdapter(Context context, ProductCategory item) {
        this.context = context;
        this.code = item.getCode();
        this.children = item.getChildren();
    }

    @Override
    public int getItemCount() {
        if (children != null) {
            return children.size();
        } else {
            return 0;
        }
    }


    @Override
    public int getItemViewType(int position) {
        ProductCategory item = children.get(position);
        // The child's type value is returned as is, so an unlisted value falls to the default
        // layout in onCreateViewHolder.
        return item.getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductCategory item = children.get(position);
        if (holder instanceof CallbackListener) {
            CallbackListener h = (CallbackListener) holder;
            // onFailure carries the parent code here, not an error; it is stored before the child
            // is bound.
            h.onFailure(code);
            h.onResult(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Banner and quick containers share one layout and holder; TYPE_EMPTY and any unknown type
        // use the empty-result layout.
        switch (viewType) {
            case TYPE_ITEMS:
                return new CategoryItemsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lv_shop_classifies, parent, false));
            case TYPE_CONTAINER_BANNER:
            case TYPE_CONTAINER_QUICK:
                return new CategoryBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.view_quick_container, parent, false));
            default:
                return new CategoryBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.view_empty_result, parent, false));
        }
    }

}
