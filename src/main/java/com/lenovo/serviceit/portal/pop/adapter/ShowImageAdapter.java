/*
 * Shows a list of AttachmentImage items in a RecyclerView, one item_upload_image row each, loading
 * each picture from its local URI. The caller fills the adapter through setImages, which replaces
 * the held list and redraws every row. The caller also registers an OnImageClickListener through
 * setOnImageClickListener. A tap on a row's image goes from that view's click handler through
 * onImageClicked to the listener. Rows whose image has upload status STATUS_UPLOADED get their
 * loading group and delete icon hidden.
 */
package com.lenovo.serviceit.portal.pop.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemUploadImageBinding;
import com.lenovo.serviceit.support.survey.SurveyV2ViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttachmentImage;

public class ShowImageAdapter extends RecyclerView.Adapter<ShowImageAdapter.ViewHolder> {
    /**
     * The adapter owns this list; setImages copies the caller's items into it rather than keeping
     * the caller's list.
     */
    public final List<AttachmentImage> images = new ArrayList<>();
    public OnImageClickListener listener;


    /**
     * Does nothing when no listener is set; the view argument is not passed on.
     */
    public final void onImageClicked(AttachmentImage image, View view) {
        if (listener != null) {
            listener.onImageClick(image);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AttachmentImage imageItem = images.get(position);
        holder.binding.ivImage.setImageURI(imageItem.getLocalUri());
        holder.binding.ivImage.setBackground(null);
        holder.binding.ivImage.setOnClickListener(view -> onImageClicked(imageItem, view));
        if (imageItem.getUploadStatus() == SurveyV2ViewModel.STATUS_UPLOADED) {
            holder.binding.groupLoading.setVisibility(View.GONE);
            holder.binding.ivDelete.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_upload_image, null);
        return new ViewHolder(view);
    }

    public void setImages(List<AttachmentImage> images) {
        if (!this.images.isEmpty()) {
            this.images.clear();
        }
        this.images.addAll(images);
        // The length may change, so the whole list is notified.
        notifyDataSetChanged();

    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemUploadImageBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemUploadImageBinding.bind(itemView);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(AttachmentImage image);
    }
}
