/*
 * Binds recommended goods to list rows, filling in the name, the price (only when there is one)
 * and the product image for each GoodsItem.
 */
package com.lenovo.serviceit.portal.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.GoodsItem;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;
import unnamed.StringUtils;

public class GoodsSimpleAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    public GoodsSimpleAdapter(Context context, List<GoodsItem> data) {
        super(R.layout.item_home_recommend_goods, data);
        this.mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsItem item) {
        helper.setText(R.id.tvName, item.getName());
        String cost = item.getPrice();
        // The second argument of setGone acts as visibility here, so the price view is hidden for
        // an empty price and shown with its text otherwise.
        if (StringUtils.isEmpty(cost)) {
            helper.setGone(R.id.tvPrice, false);
        } else {
            helper.setGone(R.id.tvPrice, true);
            helper.setText(R.id.tvPrice, cost);
        }
        // The image is loaded through the shared provider registry, with two drawable resources
        // passed to the image options builder for the product view.
        DefaultProviderRegistry.getInstance().loadImage((ImageView) helper.getView(R.id.ivProduct), item.getImageUrl(),
                new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s)
        );
    }
}
