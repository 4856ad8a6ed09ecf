/*
 * A RecyclerView adapter whose rows are ItemBinder objects. Each binder's layout id serves as the
 * view type, and onCreateViewHolder inflates that id directly. On bind, the adapter gives the
 * binder one lazily created FacetsFilterDataSource as its provider and then lets the binder bind
 * itself. Each row view gets one click listener, which finds the binder at the holder's current
 * position when clicked. Selection state lives in the FacetGroupAdapter rows: getCheckedValues
 * collects their selected codes, and clearSelections resets them and redraws.
 */
package com.lenovo.serviceit.portal.shop.dlp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.FacetsFilterDataSource;
import unnamed.FacetGroupAdapter;
import unnamed.ItemBinder;
import unnamed.BaseExpandableProvider;
import unnamed.ShowMode;
import unnamed.ItemProvider;

public class FacetsFilterAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public ItemProvider<ItemBinder> itemProvider;
    public List<ItemBinder> data;
    /**
     * Starts as SHOW_EXPAND. When a row is bound, any mode other than SHOW_ALL collapses the
     * expandable binders.
     */
    public ShowMode expandMode;
    public FacetsFilterAdapter(List<ItemBinder> data) {
        this.data = data;
        expandMode = ShowMode.SHOW_EXPAND;
    }
    /**
     * 添加itemProvider
     */
    private void attachProvider(ItemBinder type) {
        // Only binders that have no provider get the shared one, so a provider set elsewhere is
        // kept.
        if (type.getProvider() == null) {
            type.setProvider(getItemProvider());
        }
    }

    private void onItemClick(BaseViewHolder holder, View view) {
        int position = holder.getLayoutPosition();
        // A holder that is not laid out reports -1, and the size check covers a click arriving
        // after the list has shrunk.
        if (position == -1 || position >= data.size()) {
            return;
        }
        data.get(position).onClick(holder);
    }

    private void bindClickListener(final BaseViewHolder holder, View view) {
        // The listener reads the position when the click happens, so one listener per view still
        // works after the holder is recycled.
        if (!view.hasOnClickListeners()){
            view.setOnClickListener(v -> onItemClick(holder, v));
        }
    }

    public ArrayList<String> getCheckedValues(){
        if (data == null){
            // With no list this returns null rather than an empty list, so callers must handle
            // both.
            return null;
        }
        ArrayList<String> values = new ArrayList<>();
        for (ItemBinder facetGroupAdapter:data){
            // Only FacetGroupAdapter rows contribute. Their codes are appended in row order, and
            // duplicates are kept.
            if (facetGroupAdapter instanceof FacetGroupAdapter){
                values.addAll(((FacetGroupAdapter) facetGroupAdapter).getSelectedFacetCodes());
            }
        }
        return values;
    }

    public ItemProvider<ItemBinder> getItemProvider() {
        if (itemProvider == null) {
            // Created once and shared by every binder in this adapter.
            itemProvider = new FacetsFilterDataSource(this);
        }
        return itemProvider;
    }

    public List<ItemBinder> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout resource id lets onCreateViewHolder inflate viewType as is, and
        // rows that share a layout share recycled holders.
        return data==null?0:data.get(position).getLayoutId();
    }

    public void clearSelections() {
        if (data == null) return;

        for (ItemBinder item : data) {
            if (item instanceof FacetGroupAdapter) {
                ((FacetGroupAdapter) item).clearSelection();
            }
        }
        // Every row may have changed, so the whole list is redrawn.
        notifyDataSetChanged();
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
        // The provider is attached before bind so that bind can already use it.
        attachProvider(type);
        type.bind(holder);
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType,parent,false);
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        bindClickListener(viewHolder, view);
        return viewHolder;
    }

}
