/*
 * Lists account menu categories in a RecyclerView, one row per CategoryItem showing its name and a
 * grid of its children; setMenuItems swaps the whole list.
 */
package com.lenovo.serviceit.ui.myaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.MenuGridAdapter;
import unnamed.CategoryItem;

public class AccountMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Held by reference and may be null, which getItemCount reports as an empty list.
     */
    public List<CategoryItem> menuItems;

    public AccountMenuAdapter(Context context) {
        this.context = context;
    }

    public void setMenuItems(List<CategoryItem> menuItems) {
        this.menuItems = menuItems;
        // Refreshes the whole list, because the new list can differ in size and order from the old
        // one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return menuItems != null ? menuItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder passes the type check below. A fresh
        // MenuGridAdapter is built on each bind, so a recycled row shows only the children of its
        // new position.
        CategoryItem menuItem = menuItems.get(position);
        if (!(holder instanceof AccountMenuItemViewHolder)) {
            return;
        }
        AccountMenuItemViewHolder viewHolder = (AccountMenuItemViewHolder) holder;
        viewHolder.getNameView().setText(menuItem.getName());
        GridView girdView = viewHolder.getGridView();
        MenuGridAdapter gridAdapter = new MenuGridAdapter();
        gridAdapter.setItems(menuItem.getChildren());
        girdView.setAdapter(gridAdapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_account_view, parent, false);
        return new AccountMenuItemViewHolder(view);
    }

}
