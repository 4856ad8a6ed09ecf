/*
 * Binds one product search result row: the image, the HTML title and description, and the price
 * with an optional discount. Each branch either fills or clears every view it touches.
 */
package com.lenovo.serviceit.ui.eshop.dlp.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.shimmer.BaseShimmerQuickAdapter;

import unnamed.ArrayUtils;
import unnamed.HtmlUtils;
import unnamed.ImageLoader;
import unnamed.ImageWorker;
import unnamed.PriceFormatter;
import unnamed.PriceInfo;
import unnamed.ProductItem;
import unnamed.StringUtils;

public class ShopSearchItemAdapter extends BaseShimmerQuickAdapter<ProductItem, BaseViewHolder> {

    public ShopSearchItemAdapter(Context context) {
        // Starts with a null list, and mContext is assigned straight from the caller.
        super(R.layout.item_lv_shop_product_v2, null);
        this.mContext = context;
    }

    @Override
    public void convertContent(BaseViewHolder helper, ProductItem item) {

        String imageUrl = item.getfixImageUrl();
        // A null or empty URL shows the stub image directly instead of starting a load.
        if (TextUtils.isEmpty(imageUrl)) {
            helper.setImageResource(R.id.ivImage, R.mipmap.ic_image_stub_p);
        } else {

            // Passes ImageWorker a gray block shape and the stub image as load options.
            ImageWorker.getInstance().load((ImageView) helper.getView(R.id.ivImage),
                    imageUrl, new ImageLoader.Options(R.drawable.shape_block_gray, R.mipmap.ic_image_stub_p));

        }


        if (!ArrayUtils.isEmpty(new Object[]{item.getFixTitle()})) {
            helper.setText(R.id.tvProductName, Html.fromHtml(item.getFixTitle()));
        }
        // The description goes through HtmlUtils.format before HTML parsing. On API 24 and up,
        // HtmlCompat in compact mode parses it, and older versions fall back to Html.fromHtml.
        String description = HtmlUtils.format(item.getFixDescription());
        if (!ArrayUtils.isEmpty(new Object[]{description})) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                helper.setText(R.id.tvDesc, HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT));
            } else {
                helper.setText(R.id.tvDesc, Html.fromHtml(description));
            }
        } else {
            // Cleared explicitly so a reused row does not keep the previous product's description.
            helper.setText(R.id.tvDesc, "");
        }

        PriceInfo priceInfo = item.getPrice();
        // Without price info, the price is cleared and the discount views are hidden, since views
        // are recycled.
        if (priceInfo == null) {
            helper.setText(R.id.tvPrice, "");
            helper.setGone(R.id.tvSavePercent, false);
            helper.setGone(R.id.tvOriginPrice, false);
            return;
        }

        // The pretty price string is parsed as HTML before display.
        helper.setText(R.id.tvPrice, HtmlCompat.fromHtml(priceInfo.getPrettyPrice(), HtmlCompat.FROM_HTML_MODE_COMPACT));

        String savePercent = priceInfo.getSaveAmount();

        // A non-empty save amount shows the discount label with that text and the web price
        // formatted by PriceFormatter. Otherwise both views are set to GONE.
        if (!StringUtils.isEmpty(savePercent)) {
            //打折
            helper.setVisible(R.id.tvSavePercent, true);
            helper.setVisible(R.id.tvOriginPrice, true);
            helper.setText(R.id.tvSavePercent, savePercent);
            helper.setText(R.id.tvOriginPrice, PriceFormatter.format(priceInfo.getWebPrice()));
        } else {

            helper.setGone(R.id.tvSavePercent, false);
            helper.setGone(R.id.tvOriginPrice, false);

        }
    }
}
