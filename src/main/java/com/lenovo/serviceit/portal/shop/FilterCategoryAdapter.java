/*
 * Shows a row of second-level filter options, each with a short summary of its checked third-level
 * choices, and keeps at most one row selected. Selection lives in selectedStates, keyed by adapter
 * position: setItems replaces the list and seeds the selection, and onItemClick toggles it and
 * reports to a Level2ClickListener. Every change rebinds all rows. On tablets each cell is given a
 * fixed width, a share of the screen width minus the side padding.
 */
package com.lenovo.serviceit.portal.shop;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemFilterCategoryBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import unnamed.FilterOption;
import unnamed.Logger;

public class FilterCategoryAdapter extends RecyclerView.Adapter<FilterCategoryAdapter.CategoryViewHolder> {
    public final Context context;
    public final List<FilterOption> items;
    public final SparseBooleanArray selectedStates;
    public Level2ClickListener level2ClickListener;

    public final float padding;
    /**
     * Pixel width for tablet cells; starts at a quarter of the padded screen width, for example
     * (1080 - 64) / 4 = 254 px.
     */
    public int itemWidth;

    public FilterCategoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        selectedStates = new SparseBooleanArray();
        padding = context.getResources().getDimension(R.dimen.layout_padding);
        itemWidth = (int) ((computeScreenWidth(context) - padding * 2) / 4);
    }

    /**
     * Binds the item layout and puts an up/down arrow selector at the end of the title, sized to
     * the small icon dimension; the arrow is skipped if the drawable cannot be loaded.
     */
    public static class CategoryViewHolder extends BaseViewHolder {
        public ItemFilterCategoryBinding binding;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            binding = ItemFilterCategoryBinding.bind(itemView);

            Drawable drawableArrow = ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.selector_arrow_blue_up_down, null);
            int iconSize = (int) binding.getRoot().getResources().getDimension(R.dimen.icon_size_small);
            if (drawableArrow != null) {
                drawableArrow.setBounds(0, 0, iconSize, iconSize);
                binding.menuTitle.setCompoundDrawablesRelative(null, null, drawableArrow, null);
            }
        }
    }


    public final void applyItemWidth(View v) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = itemWidth;
        v.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryViewHolder holder = new CategoryViewHolder(View.inflate(parent.getContext(), R.layout.item_filter_category, null));
        // Posted so the root has layout params from the RecyclerView before its width is changed;
        // only tablets get the fixed width.
        holder.binding.getRoot().post(() -> adjustTabletLayout(holder));
        return holder;
    }

    public final void adjustTabletLayout(CategoryViewHolder holder) {
        if (context.getResources().getBoolean(R.bool.is_tablet)) {
            applyItemWidth(holder.binding.getRoot());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        FilterOption item = items.get(position);
        holder.binding.menuTitle.setText(item.getLevel2());
        // Selected rows are marked and underlined; other rows have the underline bit cleared,
        // because holders are reused.
        boolean selected = selectedStates.get(position);
        holder.binding.menuTitle.setSelected(selected);

        final int paintFlags = holder.binding.menuTitle.getPaintFlags();
        if (selected) {
            holder.binding.menuTitle.setPaintFlags(paintFlags | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            holder.binding.menuTitle.setPaintFlags(paintFlags & (~Paint.UNDERLINE_TEXT_FLAG));
        }

        // The counter walks CheckList in step with level3, so the nth option is kept when the nth
        // flag is true; for example, ["A","B","C"] with [true,false,true] gives "A; C".
        AtomicInteger checkPosition = new AtomicInteger(0);
        String originOptions = item.getLevel3().stream().filter(s -> isOptionChecked(item, checkPosition, s)).collect(Collectors.joining("; "));
        String friendlyOptions = truncateText(originOptions);
        Logger.log("options:" + originOptions + ";friendlyOptions:" + friendlyOptions);
        holder.binding.selectedOptions.setText(friendlyOptions);

        holder.binding.getRoot().setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * Ignores the option text and returns the next CheckList flag, advancing the shared counter by
     * one on each call.
     */
    public static boolean isOptionChecked(FilterOption item, AtomicInteger checkPosition, String s) {
        return item.CheckList.get(checkPosition.getAndIncrement());
    }

    /**
     * Null or empty input gives "". Input longer than 27 chars keeps its first 26 and gains "...",
     * so a 40-char summary becomes 29 chars.
     */
    public final String truncateText(String originOptions) {
        if (!TextUtils.isEmpty(originOptions)) {
            final int maxLen = 27;
            if (originOptions.length() > maxLen) {
                return originOptions.substring(0, maxLen - 1) + "...";
            } else {
                return originOptions;
            }
        }
        return "";
    }

    /**
     * Converts the screen width from dp to px: 360 dp at 480 dpi gives 360 * 480 / 160 = 1080 px.
     */
    public final int computeScreenWidth(Context context) {
        Configuration config = context.getResources().getConfiguration();
        int dp = config.screenWidthDp;
        return (dp * config.densityDpi) / 160;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Tapping the selected row deselects it; tapping any other row selects it and clears all the
     * rest. The listener, if set, is told which happened.
     */
    public final void onItemClick(int position, View v) {
        if (selectedStates.get(position)) {
            selectedStates.put(position, false);
            if (level2ClickListener != null) {
                level2ClickListener.onLevel2Deselected(position);
            }
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                selectedStates.put(i, i == position);
            }
            if (level2ClickListener != null) {
                level2ClickListener.onLevel2Selected(position);
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            selectedStates.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored and the current items stay. Otherwise the list is replaced
     * and only position is marked; a position outside the list leaves no row selected.
     */
    public void setItems(List<FilterOption> items, int position) {
        if (items == null || items.size() == 0) {
            return;
        }
        if (this.items.size() > 0) this.items.clear();
        this.items.addAll(items);

        for (int i = 0; i < this.items.size(); i++) {
            selectedStates.put(i, i == position);
        }
        // Fewer than four items are widened to fill the row, for example (1080 - 64) / 2 = 508 px
        // each. With four or more, itemWidth returns to the quarter-row default. Only holders created
        // afterwards pick it up.
        itemWidth = (int) ((computeScreenWidth(context) - padding * 2) / Math.min(items.size(), 4));
        notifyDataSetChanged();
    }

    public void setOnLevel2ClickListener(Level2ClickListener listener) {
        this.level2ClickListener = listener;
    }

    public interface Level2ClickListener {
        void onLevel2Selected(int matchIndex);

        void onLevel2Deselected(int unmatchedIndex);
    }
}
