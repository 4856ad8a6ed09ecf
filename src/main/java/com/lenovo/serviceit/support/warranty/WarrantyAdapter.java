/*
 * RecyclerView adapter that shows product warranties as one collapsible row each.
 * onCreateViewHolder inflates the row. The holder finds its views and wires the title area to
 * toggle the content area. onBindViewHolder fills the code, end date and description from the item
 * at that position. The list is kept by reference, so changes made to it elsewhere appear only
 * after the adapter is notified.
 */
package com.lenovo.serviceit.support.warranty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.ProductWarranty;

public class WarrantyAdapter extends RecyclerView.Adapter<WarrantyAdapter.WarrantyItemViewHolder> {
    public List<ProductWarranty> items;

    public WarrantyAdapter(List<ProductWarranty> items) {
        this.items = items;
    }

    @Override
    public WarrantyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_warranty_detail_child, parent, false);
        return new WarrantyItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WarrantyItemViewHolder holder, int position) {
        holder.typeText.setText(items.get(position).code);
        // Only the leading ten characters of the end date are shown.
        holder.endDateText.setText(items.get(position).end.substring(0, 10));
        holder.descriptionText.setText(items.get(position).description);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WarrantyItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout titleLayout;
        public LinearLayout contentLayout;
        public ImageView foldIcon;
        public TextView typeText;
        public TextView endDateText;
        public TextView descriptionText;

        public WarrantyItemViewHolder(View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(R.id.title_dev);
            contentLayout = itemView.findViewById(R.id.content_dev);
            foldIcon = itemView.findViewById(R.id.fold);
            // The listener is set once per holder, and the fold state lives only in the views.
            // onBindViewHolder does not reset it, so a recycled holder keeps whatever open or
            // closed state it last had.
            titleLayout.setOnClickListener(v -> toggleContent(v));
            typeText = itemView.findViewById(R.id.type);
            endDateText = itemView.findViewById(R.id.end_date);
            descriptionText = itemView.findViewById(R.id.description);
        }

        private void toggleContent(View v) {
            // Visible content collapses and the arrow points down; any other visibility, GONE or
            // INVISIBLE, expands the content with the arrow up.
            if (contentLayout.getVisibility() == View.VISIBLE) {
                contentLayout.setVisibility(View.GONE);
                foldIcon.setImageResource(R.drawable.ic_arrow_down);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                foldIcon.setImageResource(R.drawable.ic_arrow_up);
            }
        }
    }

}
