/*
 * Binds BannerInfo items to rows that show a name, a check mark and an optional image. The shimmer
 * base adapter calls convertContent for content rows. Both the selected state of the row root and
 * the check box follow the item's checked flag.
 */
package com.lenovo.serviceit.i18n.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;
import com.lenovo.serviceit.databinding.ItemLocalBinding;

import unnamed.BannerInfo;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;

public class RegionAdapter extends BaseShimmerQuickAdapter<BannerInfo, BaseViewHolder> {

    public boolean showImages;

    public RegionAdapter() {
        super(R.layout.item_local);
        // Sets the base adapter's shimmerItemCount to 10.
        shimmerItemCount = 10;
    }

    /**
     * Affects only rows bound after the call, so callers need to refresh the list after changing
     * it.
     */
    public void setShowImages(boolean showImages) {
        this.showImages = showImages;
    }

    @Override
    public void convertContent(BaseViewHolder helper, BannerInfo itemBean) {
        // Binds the row's view binding on every call, since the holder does not keep a binding.
        ItemLocalBinding binding = ItemLocalBinding.bind(helper.itemView);
        binding.getRoot().setSelected(itemBean.isCheck());
        if (showImages) {
            // Visibility is set in both branches because rows are recycled, and a row hidden for a
            // language list could otherwise stay hidden.
            binding.pic.setVisibility(View.VISIBLE);
            DefaultProviderRegistry.getInstance().loadImage(binding.pic, itemBean.getImageUrl(), ImageOptions.ImageOptionsBuilder.defaultOptions());
        } else {
            binding.pic.setVisibility(View.GONE);
        }

        binding.name.setText(itemBean.getName());
        binding.check.setChecked(itemBean.isCheck());
    }
}
