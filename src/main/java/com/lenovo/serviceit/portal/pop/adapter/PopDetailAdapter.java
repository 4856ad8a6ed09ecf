/*
 * Binds each form field to a PopItemText row in item_pop_action and hands every row the same
 * context and the same value map.
 */
package com.lenovo.serviceit.portal.pop.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.pop.PopItemText;

import java.util.Map;

import unnamed.FormField;

public class PopDetailAdapter extends BaseQuickAdapter<FormField, BaseViewHolder> {

    /**
     * The same map instance is passed to every row.
     */
    public Map<String, Object> popItems;

    public Context context;


    public PopDetailAdapter(Context context, Map<String, Object> mapModel) {
        super(R.layout.item_pop_action);
        this.context = context;
        this.popItems = mapModel;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FormField item) {

        ((PopItemText) holder.getView(R.id.item)).setContext(context);
        ((PopItemText) holder.getView(R.id.item)).setPopItems(popItems);
        ((PopItemText) holder.getView(R.id.item)).setField(item);

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each position its own view type, so RecyclerView never
        // recycles one row's view for another position.
        return position;
    }
}
