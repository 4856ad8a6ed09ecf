/*
 * Lists the level-3 entries of one FilterOption as rows whose checkbox state is read from, and
 * written back to, category.CheckList at the same position. setCategory swaps the model and
 * redraws every row. Tapping a row flips its box, replaces the Boolean at that index and posts
 * EventMessage code 1, which FilterView uses to redraw its category strip. CheckList must hold at
 * least as many entries as getLevel3(), because binding reads both lists by the same position.
 */
package com.lenovo.serviceit.support.knowledge;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemFilterOptionBinding;

import de.greenrobot.event.EventBus;
import unnamed.EventMessage;
import unnamed.FilterOption;

/**
 * Shows the level-3 options of one FilterOption as checkboxes. The check state lives in
 * category.CheckList, which is indexed in step with getLevel3().
 */
public class FilterOptionAdapter extends RecyclerView.Adapter<FilterOptionAdapter.OptionViewHolder> {
    public FilterOption category;

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new OptionViewHolder(View.inflate(parent.getContext(), R.layout.item_filter_option, null));
    }

    public void setCategory(FilterOption category) {
        this.category = category;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        // Reads the stored state by position, so a CheckList shorter than getLevel3() fails here
        // for the missing rows.
        boolean isChecked = category.CheckList.get(position);
        holder.binding.checkBox.setCheckedImmediately(isChecked);
        // The box itself ignores taps, so the row click below is the only way to toggle it, and
        // the box and CheckList change together.
        holder.binding.checkBox.setClickable(false);
        holder.binding.desc.setText(category.getLevel3().get(position));
        holder.binding.getRoot().setOnClickListener(view -> onOptionClick(holder, position, view));
    }

    private void onOptionClick(OptionViewHolder holder, int position, View view) {
        boolean isChecked = holder.binding.checkBox.isChecked();
        holder.binding.checkBox.setCheckedImmediately(!isChecked);
        // Remove and then add at the same index replaces the value without shifting its
        // neighbours: flipping index 1 of [false, false, true] gives [false, true, true].
        category.CheckList.remove(position);
        category.CheckList.add(position, !isChecked);
        EventBus.getDefault().post(new EventMessage(1));
    }

    @Override
    public int getItemCount() {
        // With no category set, the list shows zero rows.
        return category == null ? 0 : category.getLevel3().size();
    }


    public static class OptionViewHolder extends BaseViewHolder {
        public ItemFilterOptionBinding binding;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemFilterOptionBinding.bind(itemView);
        }
    }
}
