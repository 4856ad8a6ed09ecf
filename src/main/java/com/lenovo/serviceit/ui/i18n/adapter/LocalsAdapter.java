/*
 * Fills item_local rows from LocalItem data with a name, a checked state and, when enabled, an
 * image loaded from the item's URL.
 */
package com.lenovo.serviceit.ui.i18n.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.LocalItem;
import unnamed.ImageOptions;
import unnamed.ImageLoader;

public class LocalsAdapter extends BaseQuickAdapter<LocalItem, BaseViewHolder> {
    /**
     * Set in the constructor and applied to every row the adapter binds.
     */
    public boolean showImage;

    public LocalsAdapter(@Nullable List<LocalItem> data, boolean showImage) {
        super(R.layout.item_local, data);
        this.showImage = showImage;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LocalItem item) {
        if (showImage){
            ImageLoader.getInstance()
                    .loadImage((ImageView) helper.getView(R.id.ivPic), item.getImageUrl(), ImageOptions.Factory.createDefault());
        } else {
            // Hides the image view with GONE, so it takes no space in the row.
            helper.getView(R.id.ivPic).setVisibility(View.GONE);
        }
        helper.setText(R.id.tvName,item.getName());
        // The checked state is read from each item, so changing a selection means updating the
        // items and rebinding.
        helper.setChecked(R.id.rbCheck,item.isCheck());
    }
}
