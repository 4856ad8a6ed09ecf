package com.lenovo.serviceit.support.survey.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemUploadImageBinding;
import com.lenovo.serviceit.support.survey.SurveyV2ViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.TextFormatUtils;
import unnamed.UploadImageItem;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ViewHolder> {

    public final List<UploadImageItem> items = new ArrayList<>();
    public UploadImageListener listener;

    /**
     * Bound only to the add-button cell. Does nothing without a listener.
     */
    public final void onAddClicked(View view) {
        if (listener != null) {
            listener.onAddRequested();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemUploadImageBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemUploadImageBinding.bind(itemView);
        }
    }

    /**
     * The listener is told before the item leaves the list. The removed row is notified, and the
     * add-button cell that comes back when one of five images is removed is notified as inserted.
     */
    public final void onRemoveClicked(UploadImageItem item, int position, View v) {
        if (listener != null) {
            // If the remove listener exists, notify it that an image is being removed
            listener.onRemoveRequested(item);
        }

        // Remove the item from the items list
        items.remove(position);

        // Notify that the item at the position has been removed
        notifyItemRemoved(position);
        if (items.size() == 4) {
            notifyItemInserted(items.size());
        }
    }

    public void updateItem(UploadImageItem item) {
        // Find and update the item in the list
        for (int i = 0; i < items.size(); i++) {
            UploadImageItem it = items.get(i);

            // Compared with ==, so this matches only when both items hold the same Uri instance,
            // not merely an equal one.
            if (it.getLocalUri() == item.getLocalUri()) {
                // Update the upload status and network URI for the matching item
                it.setUploadStatus(item.getUploadStatus());
                it.setNetworkUri(item.getNetworkUri());

                // Notify that the item at position i has been updated
                notifyItemChanged(i);
                break; // Exit the loop once the item is found and updated
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        // While fewer than five images exist, the last position is the add button. At five items
        // every position maps to an image.
        if (items.size() < 5 && pos == getItemCount() - 1) {
            // add button must be last one
            holder.binding.ivDelete.setVisibility(View.GONE);
            holder.binding.groupLoading.setVisibility(View.GONE);
            holder.binding.ivImage.setBackgroundResource(R.drawable.shape_square_dash_bg);
            holder.binding.ivImage.setImageResource(R.drawable.ic_upload_pictures);
            holder.binding.ivImage.setClickable(true);
            holder.binding.ivImage.setOnClickListener(this::onAddClicked);
        } else {
            UploadImageItem item = items.get(pos);
            holder.binding.ivImage.setImageURI(item.getLocalUri());
            holder.binding.ivImage.setBackground(null);
            holder.binding.ivImage.setClickable(false);

            if (item.getUploadStatus() == SurveyV2ViewModel.STATUS_UPLOADED) {
                holder.binding.groupLoading.setVisibility(View.GONE);
                holder.binding.ivDelete.setVisibility(View.VISIBLE);
            } else {
                holder.binding.groupLoading.setVisibility(View.VISIBLE);
                holder.binding.ivDelete.setVisibility(View.GONE);
            }

            // request an upload only while there is no network uri yet
            if (listener != null && TextFormatUtils.anyEmpty(item.getNetworkUri())) {
                listener.onUploadRequested(item);
            }
            holder.binding.ivDelete.setOnClickListener(v -> onRemoveClicked(item, holder.getAdapterPosition(), v));
        }
    }

    @Override
    public int getItemCount() {
        // A trailing add-button cell exists only below five images. E.g. 0 items gives 1 cell, 3
        // items give 4, and 5 items give 5 cells with no button.
        return items.isEmpty() ? 1 : items.size() < 5 ? items.size() + 1 : 5;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_upload_image, null);
        return new ViewHolder(itemView);
    }

    public void setItems(List<UploadImageItem> data) {
        if (!items.isEmpty()) {
            items.clear();
        }
        items.addAll(data);
        // The length may change, so the whole list is notified, the add-button cell included.
        notifyDataSetChanged();
    }

    public void setListener(UploadImageListener loader) {
        this.listener = loader;
    }

    /**
     * Callbacks for an add tap, an image bound while it still has no network uri, and a removal.
     */
    public interface UploadImageListener {
        void onAddRequested();

        void onUploadRequested(UploadImageItem item);

        void onRemoveRequested(UploadImageItem item);
    }
}
