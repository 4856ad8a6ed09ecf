package com.lenovo.serviceit.common.base.tree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemBinder;

/**
 * Rows are ItemBinder objects, and each binder supplies its own layout, binding and click
 * handling.
 */
public class ShelveItemsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<ItemBinder> items;

    public ShelveItemsAdapter() {
        items = new ArrayList<>();
    }

    public ShelveItemsAdapter(List<ItemBinder> items) {
        // The list is kept by reference, not copied. Later outside changes need a notify call.
        this.items = items;
    }

    public final void onItemClick(@NonNull BaseViewHolder item, View view) {
        // The position is read at click time rather than captured at bind time, so it follows
        // items that have moved.
        int position = item.getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) return;
        ItemBinder itemBinder = items.get(position);
        if (itemBinder.isClickIgnored()) return;
        itemBinder.onClick(item);
    }

    public void bindClickListener(BaseViewHolder holder, View itemView) {
        if (items == null || items.isEmpty()) return;
        // An existing listener on the view is never replaced.
        if (!itemView.hasOnClickListeners()) {
            itemView.setOnClickListener(v -> onItemClick(holder, v));
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the view type doubles as the layout resource to inflate; a null entry gets 0, an empty view
        if (items.get(position) == null) return 0;
        return items.get(position).getLayoutId();
    }

    public void setNewData(List<ItemBinder> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        ItemBinder itemBinder = items.get(i);
        // Null entries still count in getItemCount but are left unbound.
        if (itemBinder == null) return;
        itemBinder.bind(baseViewHolder);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is the layout resource ID, so it is inflated directly; 0 (a null entry)
        // gets an empty view.
        View itemView = i == 0 ? new View(viewGroup.getContext())
                : LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(itemView);
        bindClickListener(baseViewHolder, itemView);
        return baseViewHolder;
    }
}
