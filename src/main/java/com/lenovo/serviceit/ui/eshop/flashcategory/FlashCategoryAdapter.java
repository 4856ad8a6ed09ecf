/*
 * Shows the flash category tree as a flat RecyclerView list of self-binding ListItem rows that
 * share one lazily created CategoryExpandHelper. Each row's layout id serves both as its view type
 * and as the layout inflated for it. A tap first lets the row handle itself through onClick, then
 * notifyNavigate decides whether to pass the category URL to the listener given at construction.
 * setData swaps in a new list and redraws every row.
 */
package com.lenovo.serviceit.ui.eshop.flashcategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.CategoryExpandHelper;
import unnamed.CategoryInfo;
import unnamed.ExpandHelper;
import unnamed.ExpandableItem;
import unnamed.ListItem;
import unnamed.ShowMode;
import unnamed.SubCategoryItem;

public class FlashCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public ExpandHelper<ListItem> expandHelper;
    public List<ListItem> data;
    public ShowMode showMode;
    /**
     * May be null, in which case taps never navigate.
     */
    public FlashCategoryFragment.OnCategoryClickListener listener;

    public FlashCategoryAdapter(FlashCategoryFragment.OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public static List getItems(FlashCategoryAdapter adapter) {
        return adapter.data;
    }

    public final void attachHelper(ListItem item) {
        if (item.getHelper() == null) {
            item.setHelper(getExpandHelper());
        }
    }

    public ExpandHelper<ListItem> getExpandHelper() {
        if (expandHelper == null) {
            expandHelper = new CategoryExpandHelper(this);
        }
        return expandHelper;
    }

    public List<ListItem> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data == null) {
            return 0;
        }
        return data.get(position).getLayoutId();
    }

    /**
     * Static route from the click listener to notifyNavigate, called after the row's own onClick.
     */
    public static void dispatchItemClick(FlashCategoryAdapter adapter, ListItem item) {
        adapter.notifyNavigate(item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ListItem item = data.get(position);
        if (item == null) {
            return;
        }

        // showMode is never assigned in this class and starts null, which leaves rows expandable.
        // SHOW_ALL would disable expansion.
        if (item instanceof ExpandableItem) {
            ((ExpandableItem) item).setExpandable(showMode != ShowMode.SHOW_ALL);
        }

        attachHelper(item);

        item.bind(holder);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemView);
        setItemClickListener(holder, itemView);
        return holder;
    }


    public final void setItemClickListener(final BaseViewHolder holder, View itemView) {
        if (!itemView.hasOnClickListeners()) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    // Rejects a detached holder or a position past the current list size before
                    // indexing.
                    if (position != RecyclerView.NO_POSITION && position < getItems(FlashCategoryAdapter.this).size()) {
                        ListItem item = (ListItem) getItems(FlashCategoryAdapter.this).get(position);
                        item.onClick(holder);
                        dispatchItemClick(FlashCategoryAdapter.this, item);
                    }
                }
            });
        }
    }


    /**
     * 处理item点击逻辑
     */
    public final void notifyNavigate(ListItem<CategoryInfo> item) {
        if (listener == null) {
            return;
        }
        CategoryInfo value = item.getData();
        // Forwards the URL for type 0 categories and for any SubCategoryItem. A row failing both
        // tests, such as a type 1 category not wrapped as a SubCategoryItem, only runs its own
        // onClick.
        if (value.getType() == 0 || item instanceof SubCategoryItem) {
            listener.onUrlSelected(value.getUrl());
        }
    }

    /**
     * Keeps the caller's list reference without copying and redraws every row.
     */
    public void setData(List<ListItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
