/*
 * Shows BannerInfo items in a list with a name and a check button bound to each item's checked
 * flag. An image is shown only when the adapter was built for countries.
 */
package com.lenovo.serviceit.i18n.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.BannerInfo;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;

public class LocalsAdapter extends BaseQuickAdapter<BannerInfo, BaseViewHolder> {

    /**
     * Fixed at construction from isCountry; language lists hide the image.
     */
    public boolean showImages;

    public LocalsAdapter(@Nullable List<BannerInfo> data, boolean isCountry) {
        super(R.layout.item_local, data);
        this.showImages = isCountry;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BannerInfo itemBean) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        // The image view is hidden for language lists and loaded with default options for country
        // lists. Because the flag never changes for an adapter, a recycled row never needs its
        // visibility restored.
        if (showImages) {
            DefaultProviderRegistry.getInstance().loadImage(ivPic, itemBean.getImageUrl(), ImageOptions.ImageOptionsBuilder.defaultOptions());
        } else {
            ivPic.setVisibility(View.GONE);
        }

        helper.setText(R.id.tvName, itemBean.getName());
        // The radio state comes from the item's checked flag, so callers must update the flags and
        // then notify the adapter.
        helper.setChecked(R.id.rbCheck, itemBean.isCheck());
    }
}
