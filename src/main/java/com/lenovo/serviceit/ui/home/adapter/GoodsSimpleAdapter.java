/*
 * Binds goods rows in a quick adapter: the name, a price that is hidden when empty, and a product
 * image loaded from the item's URL.
 */
package com.lenovo.serviceit.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.GoodsItem;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.StringUtils;

public class GoodsSimpleAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    public GoodsSimpleAdapter(Context context, List<GoodsItem> items) {
        super(R.layout.item_lv_shop_classifie, items);
        this.mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsItem item) {
        helper.setText(R.id.tvName, item.getName());

        String price = item.getPrice();
        // An empty price hides the field by passing false; otherwise the field is shown and
        // filled, so a recycled row never keeps an old price.
        if (StringUtils.isEmpty(price)) {
            helper.setGone(R.id.tvPrice, false);
        } else {
            helper.setGone(R.id.tvPrice, true);
            helper.setText(R.id.tvPrice, price);
        }
        // The image load runs even for an empty URL, with the gray block and small stub passed as
        // options.
        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.ivProduct), item.getImageUrl(),
                new ImageOptions.Simple(R.drawable.shape_block_gray, R.mipmap.ic_image_stub_s));
    }
}
