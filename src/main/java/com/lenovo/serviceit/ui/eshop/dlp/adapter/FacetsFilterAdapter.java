/*
 * Backs a RecyclerView of filter rows kept in data, where each ListItem supplies its own layout
 * id, binds itself and handles its own taps. The layout id returned by getItemViewType is also the
 * resource inflated in onCreateViewHolder, so each distinct layout becomes its own view type.
 * Before binding, every row receives one lazily created AdapterExpandHelper shared across the
 * list. Expandable rows are told whether they may collapse, based on showMode. getSelectedItems
 * and collapseAll look only at ExpandableGroupItem entries.
 */
package com.lenovo.serviceit.ui.eshop.dlp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterExpandHelper;
import unnamed.ExpandHelper;
import unnamed.ExpandableGroupItem;
import unnamed.ExpandableItem;
import unnamed.ListItem;
import unnamed.ShowMode;

/**
 * 筛选适配器
 *
 */
public class FacetsFilterAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    //展开
    public ExpandHelper<ListItem> expandHelper;
    /**
     * Rows shown by the adapter; getItemCount, getSelectedItems and collapseAll all treat null as
     * having no rows.
     */
    public List<ListItem> data;
    //List模式，展开和全部展开
    public ShowMode showMode;

    public FacetsFilterAdapter() {
    }

    /**
     * Starts in SHOW_EXPAND, so expandable rows stay collapsible until showMode becomes SHOW_ALL.
     */
    public FacetsFilterAdapter(List<ListItem> items) {
        data = items;
        showMode = ShowMode.SHOW_EXPAND;
    }

    public static List getItems(FacetsFilterAdapter adapter) {
        return adapter.data;
    }

    /**
     * Joins the selected values of every group in list order. Returns null rather than an empty
     * list when data is unset, so callers must handle both.
     */
    public ArrayList<String> getSelectedItems() {
        if (data == null) {
            return null;
        }
        ArrayList<String> items = new ArrayList<>();
        for (ListItem item : data) {
            if (item instanceof ExpandableGroupItem) {
                items.addAll(((ExpandableGroupItem) item).getSelectedValues());


            }
        }
        return items;
    }

    /**
     * Built on first use and then reused, so all rows share one helper tied to this adapter.
     */
    public ExpandHelper<ListItem> getExpandHelper() {
        if (expandHelper == null) {
            expandHelper = new AdapterExpandHelper(this);
        }
        return expandHelper;
    }

    public void collapseAll() {
        if (data == null) {
            return;
        }
        for (ListItem listItem : data) {
            if (listItem instanceof ExpandableGroupItem) {
                ((ExpandableGroupItem) listItem).collapse();
            }
        }
        notifyDataSetChanged();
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
     * Only fills in a missing helper, so a helper already set on an item is kept.
     */
    public final void attachHelper(ListItem item) {
        if (item.getHelper() == null) {
            //helper没有添加
            item.setHelper(getExpandHelper());
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ListItem item =  data.get(position);
        if (item == null) {
            return;
        }
        // SHOW_ALL turns expansion off, and any other mode, including null, leaves it on. This
        // runs on every bind, so a mode change takes effect on the next refresh.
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
        // The listener is added once per inflated view and holds the holder, so the row is looked
        // up when the tap happens rather than when the view was bound.
        if (!itemView.hasOnClickListeners()) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    // Rejects a detached holder or a position past the current list size before
                    // indexing.
                    if (position != RecyclerView.NO_POSITION && position < getItems(FacetsFilterAdapter.this).size()) {
                        ListItem item = (ListItem) getItems(FacetsFilterAdapter.this).get(position);
                        item.onClick(holder);
                    }
                }
            });
        }
    }
}
