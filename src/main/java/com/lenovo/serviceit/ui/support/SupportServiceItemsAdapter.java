/*
 * RecyclerView adapter in which each ListItem chooses its own layout and binds itself.
 * getItemViewType returns the item's layout resource id, and onCreateViewHolder inflates that id
 * directly. On bind, expandable items are collapsed or expanded by displayType and each item
 * receives the adapter's shared expand helper. Clicks are forwarded to whichever item sits at the
 * holder's current position.
 */
package com.lenovo.serviceit.ui.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.ListItem;
import unnamed.ExpandableItem;
import unnamed.ExpandHelper;
import unnamed.ShowMode;
import unnamed.ServiceItemExpandHelper;

/**
 * Support Service Item adapter.
 */

public class SupportServiceItemsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<ListItem> items;
    public ExpandHelper<ListItem> loadMoreModule;
    /**
     * Only SHOW_ALL expands expandable items; a null value or any other mode collapses them on
     * bind.
     */
    public ShowMode displayType;

    public SupportServiceItemsAdapter() {
    }

    public ExpandHelper<ListItem> getLoadMoreModule() {
        // One helper is created lazily and shared by every item that lacks its own.
        if (loadMoreModule == null) {
            loadMoreModule = new ServiceItemExpandHelper(this);
        }
        return loadMoreModule;
    }

    public List<ListItem> getData() {
        return items;
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list reports zero items, so this branch only guards against direct calls.
        if (items == null) {
            return 0;
        }
        ListItem item = items.get(position);
        // The layout resource id serves as the view type, so items that share a layout share
        // recycled holders.
        return item.getLayoutRes();
    }

    public final void attachAdapter(ListItem item) {
        // Items that already have a helper keep it; the shared one is only filled in where none is
        // set.
        if (item.getExpandHelper() == null) {
            item.setExpandHelper(getLoadMoreModule());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ListItem item = items.get(position);
        if (item == null) {
            return;
        }
        if (item instanceof ExpandableItem) {
            ExpandableItem low = (ExpandableItem) item;
            low.setCollapsed(displayType != ShowMode.SHOW_ALL);
        }
        attachAdapter(item);
        item.bind(holder);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it can be inflated directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        setItemClickListener(holder, view);
        return holder;
    }

    /**
     * Set item click listener.
     *
     * @param holder target view holder.
     * @param view   target view.
     */
    public final void setItemClickListener(final BaseViewHolder holder, View view) {
        // The guard keeps a view from getting a second listener if it already has one.
        if(!view.hasOnClickListeners()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the click goes to the item currently
                    // shown. The value -1 is what RecyclerView reports for a holder with no
                    // position, and the size check covers a list that has shrunk since layout.
                    int position = holder.getLayoutPosition();
                    if (position != -1 && position < items.size()) {
                        items.get(position).onItemClick(holder);
                    }
                }
            });
        }
    }
}
