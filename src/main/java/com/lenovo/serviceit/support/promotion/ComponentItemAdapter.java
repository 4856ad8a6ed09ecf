/*
 * Binds each ServiceEntry to one promotion list row on top of a shimmer-capable quick adapter.
 * Each bind sets the row's selected state from the entry's check flag, rounds the image corners,
 * loads the remote image or a stub, and writes the name and text. The name is written as HTML.
 */
package com.lenovo.serviceit.support.promotion;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;
import com.lenovo.serviceit.databinding.ItemPromotionItemBinding;

import unnamed.BannerView;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;
import unnamed.ServiceEntry;
import unnamed.TextFormatUtils;

public class ComponentItemAdapter extends BaseShimmerQuickAdapter<ServiceEntry, BaseViewHolder> {
    public ComponentItemAdapter(Context mContext) {
        // The adapter starts with no data; the list fragment later fills it through
        // setDataAndStopShimmer and addData.
        super(R.layout.item_promotion_item, null);
        this.mContext = mContext;
    }

    @Override
    public void convertContent(BaseViewHolder holder, final ServiceEntry item) {
        ItemPromotionItemBinding binding = ItemPromotionItemBinding.bind(holder.getConvertView());
        // The check flag is set by PromotionViewModel.selectItem, so the highlight follows the
        // last tapped row.
        binding.getRoot().setSelected(item.isCheck());
        new BannerView(binding.image).setCornerRadius(20.0F);
        String productImageUrl = item.getImageUrl();
        // An empty URL shows the stub drawable without a load request. Otherwise the URL is loaded
        // with the gray block and stub drawables passed as image options.
        if (TextUtils.isEmpty(productImageUrl)) {
            holder.setImageResource(R.id.image, R.drawable.ic_image_stub_p);
        } else {
            DefaultProviderRegistry.getInstance().loadImage(holder.getView(R.id.image), productImageUrl,
                    new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_p));
        }
        // The name may contain HTML markup and is rendered as such; the text is cleared when it is
        // empty.
        if (!TextFormatUtils.anyEmpty(item.getName())) {
            holder.setText(R.id.tvHeadTxt, Html.fromHtml(item.getName()));
        } else {
            holder.setText(R.id.tvHeadTxt, "");
        }
        // Both texts are cleared when empty because rows are recycled and would otherwise keep the
        // previous entry's text.
        if (!TextFormatUtils.anyEmpty(item.getTxt())) {
            holder.setText(R.id.title, item.getTxt());
        } else {
            holder.setText(R.id.title, "");
        }
    }
}
