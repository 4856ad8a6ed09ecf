/*
 * Fills one best-selling product row from a ProductInfo inside an adapter whose base class
 * supports a shimmer placeholder. The row shows an image with a fallback stub, the final price, an
 * optional discount line with the original web price, and a name and description rendered from
 * HTML.
 */
package com.lenovo.serviceit.ui.eshop.bestsale;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.shimmer.BaseShimmerQuickAdapter;

import unnamed.HtmlUtils;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.PriceFormatter;
import unnamed.ProductInfo;
import unnamed.StringUtils;

public class BestSalesListAdapter extends BaseShimmerQuickAdapter<ProductInfo, BaseViewHolder> {

    public BestSalesListAdapter(Context mContext) {
        super(R.layout.item_lv_shop_product_v2, null);
        this.mContext = mContext;
    }

    @Override
    public void convert2(BaseViewHolder holder, ProductInfo item) {
        final String image = item.getImageUrl();
        // A null or empty URL sets the stub image directly, with no image loader call. Otherwise
        // the loader gets the gray shape and the same stub drawable as display options.
        if (TextUtils.isEmpty(image)) {
            holder.setImageResource(R.id.ivImage, R.mipmap.ic_image_stub_p);
        } else {
            ImageLoader.getInstance().display(holder.getView(R.id.ivImage), image,
                    new ImageOptions.Config(R.drawable.shape_block_gray,
                            R.mipmap.ic_image_stub_p));
        }

        // getPriceInfo() is dereferenced with no null check here and below, so every item must
        // carry price info.
        holder.setText(R.id.tvPrice, item.getPriceInfo().getFinalPrice());

        final String discount = item.getPriceInfo().getDiscountInfo();
        // The discount and the original price appear together or not at all. setGone(id, false)
        // hides both views in the else branch, so a recycled row never keeps a previous item's
        // discount.
        if (!StringUtils.isEmpty(discount)) {
            holder.setVisible(R.id.tvSavePercent, true);
            holder.setVisible(R.id.tvOriginPrice, true);
            holder.setText(R.id.tvSavePercent, discount);
            holder.setText(R.id.tvOriginPrice, PriceFormatter.format(item.getPriceInfo().getWebPrice()));
        } else {
            holder.setGone(R.id.tvSavePercent, false);
            holder.setGone(R.id.tvOriginPrice, false);
        }
        holder.setText(R.id.tvProductName, HtmlCompat.fromHtml(item.getName(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // A null or empty description becomes "" before HtmlUtils.format, so neither the formatter
        // nor fromHtml ever receives null.
        String desc = StringUtils.isEmpty(item.getShortDescription())
                ? "" : item.getShortDescription();
        desc = HtmlUtils.format(desc);
        // API 24 and up use HtmlCompat compact mode. Older devices fall back to the deprecated
        // Html.fromHtml, while the name above goes through HtmlCompat on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.setText(R.id.tvDesc, HtmlCompat.fromHtml(desc,
                    HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            holder.setText(R.id.tvDesc, Html.fromHtml(desc));
        }
    }
}
