/*
 * Adapter for the home list. Each row shows an item's title, loads its picture URL into the image
 * view through the default provider registry, and shows a video marker only when the item's type
 * is "Video", with case ignored.
 */
package com.lenovo.serviceit.ui.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.util.ArrayList;

import unnamed.ContentItem;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;

public class HomeListAdapter extends BaseQuickAdapter<ContentItem, BaseViewHolder> {

    public HomeListAdapter() {
        // Rows are inflated from home_list_item, and the adapter starts with no data until
        // setNewData supplies it.
        super(R.layout.home_list_item, null);
        new ArrayList<ContentItem>();
    }

    @Override
    public void convert(BaseViewHolder holder, ContentItem item) {
        holder.setText(R.id.title, item.Title);
        DefaultProviderRegistry.getInstance().loadImage((ImageView) holder.getView(R.id.image), item.PictureUrl, ImageOptions.ImageOptionsBuilder.defaults());
        // Visibility is set in both branches because a recycled row can still carry the marker
        // state from its previous item.
        if (item.Type.equalsIgnoreCase("Video")) {
            holder.setVisible(R.id.video_image, true);
        } else
            holder.setVisible(R.id.video_image, false);
    }
}
