/*
 * Row holder for AccountMenuAdapter; ButterKnife binds the category title and the child grid from
 * item_my_account_view.
 */
package com.lenovo.serviceit.ui.myaccount;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;

public class AccountMenuItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.grid_menu)
    public GridView mGridView;

    @BindView(R.id.tvItemName)
    public TextView mName;

    public AccountMenuItemViewHolder( View itemView) {
        super(itemView);
        // Binding in the constructor fills both fields before the adapter's first onBindViewHolder
        // reads them.
        ButterKnife.bind(this, itemView);
    }

    public GridView getGridView() {
        return mGridView;
    }

    public TextView getNameView() {
        return mName;
    }
}
