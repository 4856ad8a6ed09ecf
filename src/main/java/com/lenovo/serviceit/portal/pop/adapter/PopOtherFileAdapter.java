/*
 * Lists upload slots, each showing a title and either its description or a three-column grid of
 * attached images, with add and tips buttons. Clicks on those buttons and deletes in the grid are
 * reported to OnItemActionListener, which is expected to change the list through setItems or
 * replaceItem. markAllUploaded locks each slot when an upload starts. updateUploadStatus then
 * records each image's result and reports completion once every image is uploaded. All changes
 * refresh the whole list.
 */
package com.lenovo.serviceit.portal.pop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemPopOtherFileBinding;
import com.lenovo.serviceit.support.survey.SurveyV2ViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttachmentImage;
import unnamed.UploadFormItem;

public class PopOtherFileAdapter extends RecyclerView.Adapter<PopOtherFileAdapter.ViewHolder> {

    /**
     * After setItems this is the caller's own list, so replaceItem and the status updates write
     * into it, and getItems returns it.
     */
    public List<UploadFormItem> items = new ArrayList<>();
    public OnItemActionListener listener;

    public interface OnItemActionListener {

        void onTypeSelected(String type);

        void onTipImagesRequested(List<String> tipImages);

        void onImageRemoved(int itemPosition, AttachmentImage image);

        void onAllImagesUploaded();
    }


    public void setItems(List<UploadFormItem> items) {
        // A null list is replaced with an empty one, so binding and getItemCount never see null.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void replaceItem(int position, UploadFormItem item) {
        // Positions outside the list are ignored without a refresh.
        if (position >= 0 && position < items.size()) {
            items.set(position, item);
            notifyDataSetChanged();
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_other_file, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        UploadFormItem currentItem = items.get(position);

        // getMaxAttachment must parse as an integer, otherwise parseInt throws
        // NumberFormatException. With a maximum of "3", three images hide the add button and two
        // show it. INVISIBLE keeps the button's space in the layout.
        if (items.get(position).getImageList().size() == Integer.parseInt(items.get(position).getMaxAttachment())) {
            holder.binding.btnAdd.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.btnAdd.setVisibility(View.VISIBLE);
        }

        // A slot with no images shows its description in place of the grid.
        if (currentItem.getImageList().isEmpty()) {
            holder.binding.tvDescription.setVisibility(View.VISIBLE);
            holder.binding.rvImages.setVisibility(View.GONE);

        } else {
            holder.binding.tvDescription.setVisibility(View.GONE);
            holder.binding.rvImages.setVisibility(View.VISIBLE);

        }

        // Checked after the count rule so it overrides that rule: once an upload has started, the
        // add button stays hidden even if there is room.
        if (currentItem.isUpLoad()) {
            holder.binding.btnAdd.setVisibility(View.INVISIBLE);

        }

        holder.binding.tvTitle.setText(currentItem.getTitle());
        holder.binding.tvDescription.setText(currentItem.getDescription());

        // The holder's own image adapter is rebound with this slot's images and maximum.
        holder.imageAdapter.setImages(currentItem.getImageList());
        holder.imageAdapter.setMaxCount(Integer.parseInt(currentItem.getMaxAttachment()));


        // The lambdas capture the item bound at this moment.
        holder.binding.btnAdd.setOnClickListener(v -> onTypeClick(currentItem, v));
        holder.binding.btnTips.setOnClickListener(v -> onTipImagesClick(currentItem, v));

        // A new listener is set on each bind and replaces the one for the row's previous item.
        holder.imageAdapter.setOnImageActionListener(new UploadImageAdapter.OnImageActionListener() {
            @Override
            public void onImageClick(AttachmentImage image) {

                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && listener != null) {
                }
            }

            @Override
            public void onDeleteClick(AttachmentImage image) {
                // Read at click time, so it is the row's current position rather than the one it
                // had when bound.
                int currentPosition = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onImageRemoved(currentPosition, image);
                }


            }
        });


    }

    public final void onTypeClick(UploadFormItem item, View view) {

        if (listener != null) {
            // Sends the slot's type so the listener can tell which slot the add is for.
            listener.onTypeSelected(item.getType());
        }
    }

    public final void onTipImagesClick(UploadFormItem item, View view) {
        if (listener != null) {
            listener.onTipImagesRequested(item.getTipImageList());
        }
    }

    /**
     * Finds the image whose local URI is the same reference as img's, using ==, and copies its
     * upload status. Completion is reported only when every image is uploaded.
     */
    public void updateUploadStatus(AttachmentImage img) {

        // Starts as true, so a list with no images at all counts as fully uploaded.
        boolean allUploadedSuccessfully = true;


        // Example: slots holding [UPLOADED] and [UPLOADING]. An update that marks the second image
        // UPLOADED makes the second loop find no other status, so onAllImagesUploaded fires.
        for (int i = 0; i < items.size(); i++) {

            for (int j = 0; j < items.get(i).getImageList().size(); j++) {

                // The break ends only the current item's scan once its matching image is updated.
                if (items.get(i).getImageList().get(j).getLocalUri() == img.getLocalUri()) {
                    items.get(i).getImageList().get(j).setUploadStatus(img.getUploadStatus());
                    break;
                }

            }
        }

        // Every image's status is read after the match has been updated.
        for (int i = 0; i < items.size(); i++) {
            for (AttachmentImage image : items.get(i).getImageList()) {
                if (image.getUploadStatus() != SurveyV2ViewModel.STATUS_UPLOADED) {
                    allUploadedSuccessfully = false;
                }
            }
        }
        // Always refreshes the rows; signals completion only when a listener is set.
        notifyDataSetChanged();
        if (listener != null && allUploadedSuccessfully) {
            listener.onAllImagesUploaded();
        }
    }

    /**
     * Flags every item as uploading, which hides its add button on bind. Every image not yet
     * uploaded is set to STATUS_UPLOADING.
     */
    public void markAllUploaded() {
        for (int i = 0; i < items.size(); i++) {

            UploadFormItem formItems = items.get(i);

            // Sets the flag that makes onBindViewHolder hide the add button.
            formItems.setUpLoad(true);


            List<AttachmentImage> imageList = formItems.getImageList();

            for (int j = 0; j < imageList.size(); j++) {
                AttachmentImage imageItem = imageList.get(j);
                // Images already uploaded keep their status, so a repeated upload leaves them as
                // they are.
                if (imageItem.getUploadStatus() != SurveyV2ViewModel.STATUS_UPLOADED) {
                    imageItem.setUploadStatus(SurveyV2ViewModel.STATUS_UPLOADING);
                }
            }
        }


        notifyDataSetChanged();

    }

    /**
     * Returns the live list, not a copy.
     */
    public List<UploadFormItem> getItems() {
        return items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView imageList;
        public final ItemPopOtherFileBinding binding;
        /**
         * Each holder owns one image adapter, created once and rebound on every bind.
         */
        public UploadImageAdapter imageAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPopOtherFileBinding.bind(itemView);
            imageList = binding.rvImages;
            setupImageList(itemView);
        }

        public final void setupImageList(View itemView) {

            imageAdapter = new UploadImageAdapter();
            // Images are laid out three per row.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            imageList.setLayoutManager(layoutManager);
            imageList.setAdapter(imageAdapter);
        }


    }


    @Override
    public int getItemCount() {
        return items.size();
    }


}
