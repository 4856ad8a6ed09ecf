/*
 * Adapter for first-level category tabs, where each row shows a name, a category icon and a
 * selected state. Selection lives in selectedStates, keyed by adapter position. setDataAndSelect
 * seeds one position, a click on an item with children moves it, and convertContent reads it back
 * through bindSelectionState. A click also notifies the registered OnTabSelectedListener and
 * rebinds every row. The first row gets top padding, and the last row may get bottom padding,
 * decided once after layout from whether it is fully visible.
 */
package com.lenovo.serviceit.portal.me;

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
import com.lenovo.serviceit.databinding.ItemMeFirstLevelBinding;

import java.util.List;

import unnamed.CategoryItem;
import unnamed.IconMapper;

public class MeFirstLevelAdapter extends BaseShimmerQuickAdapter<CategoryItem, MeFirstLevelAdapter.FirstLevelViewHolder> {
    /**
     * Maps row position to selected; keys that are missing read as false.
     */
    public final SparseBooleanArray selectedStates = new SparseBooleanArray();
    /**
     * Decided on the first applyBottomPadding run; bottomPaddingChecked then freezes the result
     * for later binds.
     */
    public boolean needsBottomPadding;
    public boolean bottomPaddingChecked;
    public OnTabSelectedListener tabSelectedListener;

    public MeFirstLevelAdapter() {
        super(R.layout.item_me_first_level);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(CategoryItem item, int position);
    }

    public int findFirstParentIndex(List<CategoryItem> categoryInfoList) {
        // Returns the index of the first item with a non-empty child list. When no item has
        // children it returns 0, the same result as when the first item qualifies.
        int first = 0;
        for (int i = 0; i < categoryInfoList.size(); i++) {
            CategoryItem categoryInfo = categoryInfoList.get(i);
            if (categoryInfo.getChildren() != null && categoryInfo.getChildren().size() > 0) {
                first = i;
                break;
            }
        }
        return first;
    }

    public int getSelectedPosition() {
        // Returns the smallest selected position, because SparseBooleanArray keeps its keys
        // sorted, or 0 when nothing is selected.
        int selectedId = 0;
        for (int i = 0; i < selectedStates.size(); i++) {
            int key = selectedStates.keyAt(i);
            if (selectedStates.get(key)) {
                selectedId = key;
                break;
            }
        }
        return selectedId;
    }

    public final void applyBottomPadding(int position, FirstLevelViewHolder helper, int padding) {
        if (!bottomPaddingChecked) {
            LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            if (!needsBottomPadding) {
                int last = manager.findLastCompletelyVisibleItemPosition();
                // Padding is needed only for the last row when it is not fully visible. With 10
                // rows and 7 as the last fully visible position, row 9 gets padding; if row 9 is
                // fully visible it gets none.
                needsBottomPadding = position == getData().size() - 1 && position != last;
            }
        }
        bottomPaddingChecked = true;

        int bottom = !needsBottomPadding ? 0 : padding;
        View view = helper.binding.getRoot();
        view.setPadding(0, 0, 0, bottom);
    }

    public final void onFirstLevelClick(CategoryItem item, int position, View ignored) {
        if (tabSelectedListener != null) {
            // Selection moves only when the clicked item has children: its position maps to true
            // and every other index to false. A childless item leaves selection unchanged while
            // the listener still fires, and without a listener nothing happens.
            for (int i = 0; i < mData.size(); i++) {
                if (item.getChildren() != null && item.getChildren().size() > 0) {
                    selectedStates.put(i, i == position);
                }
            }
            tabSelectedListener.onTabSelected(item, position);
            // Rebinds all rows so that both the old and the new selection visuals refresh.
            notifyDataSetChanged();
        }
    }

    public final void applyItemPadding(FirstLevelViewHolder holder, int position) {
        Resources resources = holder.binding.getRoot().getContext().getResources();
        int padding = (int) resources.getDimension(R.dimen.bg_large_corner);
        // A single-row list takes this branch, so it never gets bottom padding.
        if (position == 0) {
            holder.binding.getRoot().setPadding(0, padding, 0, 0);
        } else if (position == getData().size() - 1) {
            // Posted so it runs after layout, when the layout manager can report the last fully
            // visible position.
            holder.binding.getRoot().post(() -> applyBottomPadding(position, holder, padding));
        } else {
            // Middle rows clear padding explicitly because a recycled view may still carry padding
            // from a first or last row.
            holder.binding.getRoot().setPadding(0, 0, 0, 0);
        }
    }

    public void setDataAndSelect(List<CategoryItem> data, int position) {
        if (data == null) {
            return;
        }
        // Replaces any earlier selection with just this position before the rows bind. Null data
        // leaves both selection and rows unchanged.
        selectedStates.clear();
        selectedStates.put(position, true);
        setDataAndStopShimmer(data);
    }

    @Override
    public void convertContent(@NonNull FirstLevelViewHolder viewHolder, CategoryItem categoryInfo) {
        int adapterPosition = viewHolder.getAdapterPosition();
        // Skips holders that have no adapter position.
        if (adapterPosition == -1) {
            return;
        }
        applyItemPadding(viewHolder, adapterPosition);
        // Reads the item from mData at the holder's position rather than using the passed
        // categoryInfo. The click lambda captures that item and position.
        CategoryItem item = mData.get(adapterPosition);
        viewHolder.binding.tvCategoryName.setText(item.getName());
        bindSelectionState(viewHolder, adapterPosition);
        viewHolder.binding.getRoot().setOnClickListener((v) -> onFirstLevelClick(item, adapterPosition, v));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;

    }

    public final void bindSelectionState(@NonNull FirstLevelViewHolder viewHolder, int position) {
        boolean selected = selectedStates.get(position);
        viewHolder.binding.rlRoot.setSelected(selected);
        viewHolder.binding.getRoot().setSelected(selected);
        Resources res = viewHolder.binding.getRoot().getResources();
        // The icon is chosen from the item's category, and its selected flag matches the row's.
        int imageResId = IconMapper.getCategoryIcon(mData.get(position).getCategory());
        Drawable itemImage = ResourcesCompat.getDrawable(res, imageResId, null);
        viewHolder.binding.ivCategoryIcon.setImageDrawable(itemImage);
        viewHolder.binding.ivCategoryIcon.setSelected(selected);
    }

    public static class FirstLevelViewHolder extends BaseViewHolder {
        public ItemMeFirstLevelBinding binding;

        public FirstLevelViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMeFirstLevelBinding.bind(itemView);
        }

    }
}
