/*
 * Adapter for a mixed list in which each ItemBinder supplies its own layout id as the view type
 * and binds itself to the holder. clearItems swaps in sample binders and marks data as pending,
 * and setNewData releases those before installing the real ones. Binders that have no event
 * handler all share one ServiceItemsDataSource, created on first use.
 */
package com.lenovo.serviceit.portal.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.BaseExpandableProvider;
import unnamed.ItemBinder;
import unnamed.ItemListBuilder;
import unnamed.ItemProvider;
import unnamed.ServiceItemsDataSource;
import unnamed.ShowMode;

public class SupportServiceItemsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Created on first use by getEventHandler and shared by every binder that lacks a handler.
     */
    public ItemProvider<ItemBinder> itemFactory;
    public List<ItemBinder> items;
    public ShowMode showMode;
    /**
     * True while the list holds the sample binders put in by clearItems.
     */
    public boolean hasPendingData;

    private void onItemClicked(BaseViewHolder holder, View anchorView) {
        // The position is read at click time, not bind time, so clicks follow rows that have
        // moved; stale or out-of-range positions are ignored.
        int position = holder.getLayoutPosition();
        if (position == -1 || position >= items.size()) return;
        items.get(position).onClick(holder);
    }

    private void bindClickListener(BaseViewHolder holder, View itemView) {
        // Skipped when a listener is already set, so each view gets at most one listener from
        // here.
        if (!itemView.hasOnClickListeners()) {
            itemView.setOnClickListener(view -> onItemClicked(holder, view));
        }
    }

    public final void ensureEventHandler(ItemBinder binder) {
        if (binder.getEventHandler() == null) {
            binder.setEventHandler(getEventHandler());
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The view type is a layout resource id, as returned by getItemViewType.
        View itemView = LayoutInflater.from(context).inflate(viewType, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemView);
        bindClickListener(holder, itemView);
        return holder;
    }

    public ItemProvider<ItemBinder> getEventHandler() {
        if (itemFactory == null) {
            itemFactory = new ServiceItemsDataSource(this);
        }
        return itemFactory;
    }

    public void setItems(List<ItemBinder> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<ItemBinder> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items == null ? 0 : items.get(position).getLayoutId();
    }

    public void clearItems() {
        List<ItemBinder> items = getData();
        if (items != null && items.size() > 0) {
            for (ItemBinder binder : items) {
                binder.release();
            }
            // Empties the list object last passed to setItems, since setItems stores that
            // reference as it is.
            items.clear();
        }
        hasPendingData = true;
        setItems(ItemListBuilder.buildSampleItems());
    }

    public void setNewData(List<ItemBinder> data) {
        if (hasPendingData) {
            List<ItemBinder> items = getData();
            // With no current list the new data is dropped and hasPendingData stays true.
            if (items == null) return;
            for (ItemBinder binder : items) {
                binder.release();
            }
            hasPendingData = false;
        }
        setItems(data);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemBinder binder = items.get(position);
        if (binder == null) return;
        if (binder instanceof BaseExpandableProvider) {
            ((BaseExpandableProvider) binder).setCollapsed(showMode != ShowMode.SHOW_ALL);
        }
        ensureEventHandler(binder);
        binder.bind(holder);
    }
}
