package com.lenovo.serviceit.ui.base.tree;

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
 * Each item supplies its own layout resource, which serves as both view type and inflated layout.
 */
public class ShelveItemsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<ItemBinder> items;

    public ShelveItemsAdapter() {
        this.items = new ArrayList<>();
    }

    public ShelveItemsAdapter(List<ItemBinder> data) {
        this.items = data;
    }

    public void setItemClickListener(final BaseViewHolder holder, View view) {
        // A listener is added only when the view has none, so rebinding a holder never stacks
        // listeners.
        if (items != null && !items.isEmpty() && !view.hasOnClickListeners())
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because holders are reused across
                    // positions.
                    final int position = holder.getLayoutPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    items.get(position).onClick(holder);
                }
            });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource ids double as view types; onCreateViewHolder inflates viewType directly.
        // A null entry gets 0, an empty view.
        if (items.get(position) == null) return 0;
        return items.get(position).getLayoutRes();
    }

    public void setNewData(List<ItemBinder> items) {
        // Kept by reference, not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ItemBinder e = items.get(position);
        if (e == null) return;
        e.bind(holder);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = viewType == 0 ? new View(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        setItemClickListener(holder, view);
        return holder;
    }
}
