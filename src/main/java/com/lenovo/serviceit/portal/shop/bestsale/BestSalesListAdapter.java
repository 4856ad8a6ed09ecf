/*
 * Binds one SolutionItem to a product row of the best-sellers list. A row shows the image, the
 * final price, an optional discount with the original web price, and the name and short
 * description rendered from HTML. The shimmer base adapter starts with a null data list, and rows
 * are filled in later by the owning fragment.
 */
package com.lenovo.serviceit.portal.shop.bestsale;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;

import unnamed.DefaultProviderRegistry;
import unnamed.HtmlUtils;
import unnamed.ImageOptions;
import unnamed.PriceFormatter;
import unnamed.SolutionItem;
import unnamed.StringUtils;

public class BestSalesListAdapter extends BaseShimmerQuickAdapter<SolutionItem, BaseViewHolder> {

    public BestSalesListAdapter(Context mContext) {
        super(R.layout.item_lv_shop_product, null);
        this.mContext = mContext;
    }

    @Override
    public void convertContent(BaseViewHolder helper, SolutionItem item) {
        String resourcePath = item.getImageUrl();
        // A null or empty image URL shows the stub drawable directly instead of starting an image
        // load.
        if (TextUtils.isEmpty(resourcePath)) {
            helper.setImageResource(R.id.ivImage, R.drawable.ic_image_stub_p);
        } else {
            DefaultProviderRegistry.getInstance()
                    .loadImage(
                            helper.getView(R.id.ivImage),
                            resourcePath,
                            new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_p));
        }

        helper.setText(R.id.tvPrice, item.getPriceInfo().getFinalPrice());

        String sDiscountInfo = item.getPriceInfo().getDiscountInfo();
        // Both discount views are set in each branch because holders are recycled. Without the
        // else, a row with no discount would keep the previous row's save text and original price.
        if (!StringUtils.isEmpty(sDiscountInfo)) {
            helper.setVisible(R.id.tvSavePercent, true);
            helper.setVisible(R.id.tvOriginPrice, true);
            helper.setText(
                    R.id.tvSavePercent, sDiscountInfo);
            helper.setText(R.id.tvOriginPrice, PriceFormatter.format(item.getPriceInfo().getWebPrice()));
        } else {
            helper.setGone(R.id.tvSavePercent, false);
            helper.setGone(R.id.tvOriginPrice, false);
        }
        helper.setText(R.id.tvProductName, HtmlCompat.fromHtml(item.getName(), HtmlCompat.FROM_HTML_MODE_COMPACT));

        // desc starts as an empty string so removeImages and fromHtml never receive null when the
        // item has no short description.
        String desc = "";
        if (!StringUtils.isEmpty(item.getShortDescription())) {
            desc = item.getShortDescription();
        }
        desc = HtmlUtils.removeImages(desc);
        helper.setText(R.id.tvDesc, HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_COMPACT));

    }
}
