/*
 * Shows a list of image source strings as PhotoView cells, loading each one with Glide into a
 * cell_photo layout. Lists are submitted through ListAdapter, which diffs the strings by equality.
 */
package com.lenovo.serviceit.portal.pop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lenovo.serviceit.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoAdapter extends ListAdapter<String, PhotoAdapter.PhotoViewHolder> {


    public PhotoAdapter() {
        // Both checks use string equality. An identical string is treated as the same unchanged
        // item, and a changed string is treated as a different item.
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {

        // Loads the string at this position into the cell's PhotoView and shows the default
        // network image while it loads.
        Glide
                .with(holder.itemView.getContext())
                .load(getItem(position))
                .placeholder(R.drawable.ic_network_image_default)
                .into(holder.photoView);
    }

    @NonNull
    @Override
    public PhotoAdapter.PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_photo, parent, false);
        return new PhotoViewHolder(inflate);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {


        public PhotoView photoView;


        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            photoView = itemView.findViewById(R.id.imageViewPhoto);

        }
    }


}
