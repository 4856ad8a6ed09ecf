/*
 * Shows the top-level service categories as tabs, with the selected one tracked in
 * selectedPositions. setDataAndSelect seeds the selection and loads the data. Each bind then
 * applies padding, name, icon and selected state, and wires a click that goes through onTabClicked
 * to change the selection, notify the TabSelectedListener and redraw every row. Bottom padding for
 * the last row is decided once, after layout, and latched in paddingApplied and
 * lastItemNeedsPadding.
 */
package com.lenovo.serviceit.portal.service;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;
import com.lenovo.serviceit.databinding.ItemServiceFirstLevelBinding;

import java.util.List;

import unnamed.IconMapper;
import unnamed.ServiceItem;

public class ServiceFirstLevelAdapter extends BaseShimmerQuickAdapter<ServiceItem, ServiceFirstLevelAdapter.FirstLevelViewHolder> {
    /**
     * Maps adapter position to a selected flag; positions never put read as false.
     */
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    public TabSelectedListener tabListener;
    public boolean paddingApplied;
    public boolean lastItemNeedsPadding;

    public ServiceFirstLevelAdapter() {
        super(R.layout.item_service_first_level);
    }

    public final void onTabClicked(int position, ServiceItem data, View view) {
        int selectedPosition = getSelectedPosition();
        // Clicking the tab that is already selected does nothing, so the listener is not fired
        // again.
        if (selectedPosition == position) return;
        // Without a listener the click changes nothing, not even the selection.
        if (tabListener != null) {
            for (int i = 0; i < mData.size(); i++) {
                List<ServiceItem> children = data.getChildren();
                if (children == null || children.size() <= 0) continue;
                selectedPositions.put(i, i == position);
            }
            tabListener.onTabSelected(data, position);
            notifyDataSetChanged();
        }
    }

    public void setDataAndSelect(List<ServiceItem> data, int position) {
        if (data == null) return;
        // Drops any earlier selection so only the given position is marked.
        selectedPositions.clear();
        selectedPositions.put(position, true);
        setDataAndStopShimmer(data);
    }

    @Override
    public void convertContent(FirstLevelViewHolder holder, ServiceItem data) {
        // Returns -1 when the holder has no adapter position, in which case nothing is bound.
        int position = holder.getAdapterPosition();
        if (position == -1) return;
        updatePadding(holder, position);
        ServiceItem item = mData.get(position);
        holder.binding.tvCategoryName.setText(item.getName());
        updateTabState(holder, position);
        // The lambda captures this bind's position and item; a later rebind replaces the listener.
        holder.binding.getRoot().setOnClickListener(view -> onTabClicked(position, item, view));
    }

    public int getSelectedPosition() {
        // Returns the first key whose flag is true, in ascending key order: with {2:false, 5:true}
        // that is 5, and with no true entry the result falls back to 0.
        for (int i = 0; i < selectedPositions.size(); i++) {
            int key = selectedPositions.keyAt(i);
            if (selectedPositions.get(key)) return key;
        }
        return 0;
    }

    public int findFirstParentIndex(List<ServiceItem> data) {
        // Index of the first item with a non-empty child list, or 0 if none has children; for
        // children null, empty, [x] it returns 2.
        int firstParentIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            ServiceItem item = data.get(i);
            List<ServiceItem> children = item.getChildren();
            if (children != null && children.size() > 0) {
                firstParentIndex = i;
                break;
            }
        }
        return firstParentIndex;
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        this.tabListener = listener;
    }


    public final void updateTabState(FirstLevelViewHolder holder, int position) {
        // Row, inner layout and icon all get the same selected flag so their state-dependent
        // drawables switch together.
        boolean isSelected = selectedPositions.get(position);
        holder.binding.rlRoot.setSelected(isSelected);
        holder.binding.getRoot().setSelected(isSelected);
        ServiceItem item = mData.get(position);
        Drawable icon = ResourcesCompat.getDrawable(holder.binding.getRoot().getResources(), IconMapper.getCategoryIcon(item.getCategory()), null);
        holder.binding.ivCategoryIcon.setImageDrawable(icon);
        holder.binding.ivCategoryIcon.setSelected(isSelected);
    }

    public final void updatePadding(FirstLevelViewHolder holder, int position) {
        Resources resources = holder.binding.getRoot().getContext().getResources();
        // Corner padding is used only in portrait; in landscape every row is reset to zero.
        boolean portrait = resources.getBoolean(R.bool.screen_direction_portrait);
        int bgLargeCorner = (int) resources.getDimension(R.dimen.bg_large_corner);
        if (portrait) {
            if (position == 0) {
                holder.binding.getRoot().setPadding(0, bgLargeCorner, 0, 0);
            } else if (position == getData().size() - 1) {
                // Posted so the rows are laid out before the layout manager is asked which
                // positions are completely visible.
                holder.binding.getRoot().post(() -> applyBottomPadding(position, holder, bgLargeCorner));
            } else {
                // Middle rows are reset explicitly because a recycled view may still carry first-
                // or last-row padding.
                holder.binding.getRoot().setPadding(0, 0, 0, 0);
            }
        } else {
            holder.binding.getRoot().setPadding(0, 0, 0, 0);
        }
    }

    public final void applyBottomPadding(int position, FirstLevelViewHolder holder, int bgLargeCorner) {
        // The decision is made on the first call only and later calls reuse lastItemNeedsPadding.
        // Padding is added when the last row is not completely visible, that is when the list is
        // longer than the screen.
        if (!paddingApplied) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            if (!lastItemNeedsPadding) {
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                lastItemNeedsPadding = position == getData().size() - 1 && position != lastVisibleItemPosition;
            }
        }
        paddingApplied = true;
        holder.binding.getRoot().setPadding(0, 0, 0, lastItemNeedsPadding ? bgLargeCorner : 0);
    }


    public interface TabSelectedListener {
        void onTabSelected(ServiceItem item, int position);
    }

    public static class FirstLevelViewHolder extends BaseViewHolder {
        public ItemServiceFirstLevelBinding binding;

        public FirstLevelViewHolder(@NonNull View view) {
            super(view);
            binding = ItemServiceFirstLevelBinding.bind(view);
        }
    }
}
