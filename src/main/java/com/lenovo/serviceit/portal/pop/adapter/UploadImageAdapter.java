/*
 * Lists AttachmentImage items being attached for upload, one item_pop_image row each, and reports
 * taps on a picture or its delete icon to an OnImageActionListener. setImages replaces the held
 * list, and getItemCount caps the rows shown at maxCount, so extra images stay in the list but are
 * not displayed. Each row's controls follow the image's upload status: an uploaded image shows
 * neither spinner nor delete, a pending one offers delete, and any other status shows the loading
 * group. Delete taps pass a 300 ms guard that shares lastClickTime across all rows; picture taps
 * are not guarded.
 */
package com.lenovo.serviceit.portal.pop.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemPopImageBinding;
import com.lenovo.serviceit.support.survey.SurveyV2ViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttachmentImage;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ViewHolder> {
    public final List<AttachmentImage> images = new ArrayList<>();
    /**
     * A cap below images.size() hides the tail: 7 images with maxCount 5 show positions 0 to 4.
     */
    public int maxCount = 5;
    public OnImageActionListener listener = null;

    // To solve the problem of multiple quick clicks
    public long lastClickTime = 0;


    private void onImageClicked(AttachmentImage image, View view) {
        if (listener != null) {
            listener.onImageClick(image);
        }
    }

    public final void onDeleteClicked(AttachmentImage image, View view) {
        long now = System.currentTimeMillis();
        // A delete tap counts only if more than 300 ms have passed since the last accepted one.
        // Taps at 1000 and 1200 ms fire once, and a third tap at 1400 ms fires again because 1400
        // - 1000 is 400.
        if (now - lastClickTime > 300) {
            lastClickTime = now;
            if (listener != null) {
                listener.onDeleteClick(image);
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AttachmentImage imageItem = images.get(position);
        holder.binding.image.setImageURI(imageItem.getLocalUri());
        holder.binding.image.setBackground(null);
        holder.binding.image.setOnClickListener(view -> onImageClicked(imageItem, view));
        if (imageItem.getUploadStatus() == SurveyV2ViewModel.STATUS_UPLOADED) {
            holder.binding.loadingGroup.setVisibility(View.GONE);
            holder.binding.deleteImage.setVisibility(View.GONE);
        } else if(imageItem.getUploadStatus() == SurveyV2ViewModel.STATUS_PENDING){
            holder.binding.loadingGroup.setVisibility(View.GONE);
            holder.binding.deleteImage.setVisibility(View.VISIBLE);
        }else{
            holder.binding.loadingGroup.setVisibility(View.VISIBLE);
            holder.binding.deleteImage.setVisibility(View.GONE);
        }
        // The delete handler is set on every bind, even when the icon is hidden, so a recycled row
        // reports the image now at its position.
        holder.binding.deleteImage.setOnClickListener(view -> onDeleteClicked(imageItem, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_pop_image, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return Math.min(images.size(), maxCount);

    }

    public void setImages(List<AttachmentImage> images) {
        if (!this.images.isEmpty()) {
            this.images.clear();
        }
        this.images.addAll(images);
        // The length may change, so the whole list is notified.
        notifyDataSetChanged();

    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnImageActionListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemPopImageBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemPopImageBinding.bind(itemView);
        }
    }

    public interface OnImageActionListener {
        void onImageClick(AttachmentImage image);
        void onDeleteClick(AttachmentImage image);
    }



}
