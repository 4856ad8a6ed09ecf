/*
 * A RecyclerView adapter for the flash category list, whose rows are ItemBinder objects wrapping
 * FlashCategory items. As in the facet adapter, each binder's layout id doubles as the view type,
 * and binding first attaches a lazily created FlashCategoryDataSource. A row click first runs the
 * binder's own onClick and then may pass the category URL to the UrlSelectListener given at
 * construction.
 */
package com.lenovo.serviceit.portal.shop.flashcategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.ItemBinder;
import unnamed.BaseExpandableProvider;
import unnamed.ShowMode;
import unnamed.ItemProvider;
import unnamed.FlashCategory;
import unnamed.FlashCategoryChildProvider;
import unnamed.FlashCategoryDataSource;

public class FlashCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public ItemProvider<ItemBinder> itemProvider;
    public List<ItemBinder> data;
    /**
     * This class never sets this field. While it is null it differs from SHOW_ALL, so expandable
     * binders are bound collapsed.
     */
    public ShowMode expandMode;

    public FlashCategoryFragment.UrlSelectListener listener;

    public FlashCategoryAdapter(FlashCategoryFragment.UrlSelectListener listener) {
        // The data list starts as null, and getItemCount reports 0 until setData is called.
        super();
        this.listener = listener;
    }

    /**
     * 添加itemProvider
     */
    private void attachProvider(ItemBinder type) {
        if (type.getProvider() == null) {
            type.setProvider(getItemProvider());
        }
    }

    private void onItemClick(BaseViewHolder holder, View view) {
        int position = holder.getLayoutPosition();
        if (position == -1 || position >= data.size()) {
            return;
        }
        ItemBinder categoryBinder = data.get(position);
        // The binder handles the click first, and the URL dispatch follows.
        categoryBinder.onClick(holder);
        dispatchUrl(categoryBinder);
    }

    private void bindClickListener(final BaseViewHolder holder, View view) {
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(v -> onItemClick(holder, v));
        }
    }

    public final void dispatchUrl(ItemBinder<FlashCategory> categoryBinder) {
        // Without a listener nothing is dispatched, though the binder's onClick has already run.
        if (listener == null) return;
        // Only type-0 categories and child rows send a URL. A type-1 parent row gets just its own
        // onClick, and its URL comes through the extra child entry that the fragment adds.
        if (categoryBinder.getItem().getType() == 0 ||
                categoryBinder instanceof FlashCategoryChildProvider) {
            listener.onUrlSelected(categoryBinder.getItem().getUrl());
        }
    }

    public ItemProvider<ItemBinder> getItemProvider() {
        if (itemProvider == null) {
            // Created once per adapter and shared by all binders.
            itemProvider = new FlashCategoryDataSource(this);
        }
        return itemProvider;
    }

    public List<ItemBinder> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is the view type, so onCreateViewHolder inflates viewType directly.
        return data == null ? 0 : data.get(position).getLayoutId();
    }


    public void setData(List<ItemBinder> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemBinder type = data.get(position);
        if (type == null) {
            return;
        }
        if (type instanceof BaseExpandableProvider) {
            ((BaseExpandableProvider) type).setCollapsed(expandMode != ShowMode.SHOW_ALL);
        }
        attachProvider(type);
        type.bind(holder);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        // The click listener is bound once, when the holder is created.
        bindClickListener(viewHolder, view);
        return viewHolder;
    }

}
