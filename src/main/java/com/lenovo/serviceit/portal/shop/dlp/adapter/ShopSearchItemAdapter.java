/*
 * Fills one product row from a ProductItem: the image, the HTML title, the description and the
 * price block. Each field is reset to an empty or hidden state when it has no value, so a recycled
 * row does not show the previous product. Rows without price info clear the price text, hide the
 * discount views and skip the rest.
 */
package com.lenovo.serviceit.portal.shop.dlp.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;

import unnamed.ProductItem;
import unnamed.StringUtils;
import unnamed.TextFormatUtils;
import unnamed.HtmlUtils;
import unnamed.PriceInfo;
import unnamed.PriceFormatter;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;

public class ShopSearchItemAdapter extends BaseShimmerQuickAdapter<ProductItem, BaseViewHolder> {

    public ShopSearchItemAdapter(Context mContext) {
        // Starts with no data list, and every row uses the item_lv_shop_product layout.
        super(R.layout.item_lv_shop_product, null);
        // Fills the context field inherited from the base adapter.
        this.mContext = mContext;
    }

    @Override
    public void convertContent(BaseViewHolder helper, ProductItem item) {
        String fixImageUrl = item.getfixImageUrl();
        // With a URL, the loader gets the gray block and stub drawables as options. Without one,
        // the stub is set directly and no load starts.
        if (!TextUtils.isEmpty(fixImageUrl)) {
            ImageOptions.ImageOptionsBuilder options = new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_p);
            DefaultProviderRegistry.getInstance().loadImage(helper.getView(R.id.ivImage), fixImageUrl, options);
        } else {
            helper.setImageResource(R.id.ivImage,R.drawable.ic_image_stub_p);
        }
        if (!TextFormatUtils.anyEmpty(item.getFixTitle())){
            // The title may carry HTML markup, so it is parsed before display.
            helper.setText(R.id.tvProductName, Html.fromHtml(item.getFixTitle()));
        } else {
            helper.setText(R.id.tvProductName, "");
        }
        // The description goes through HtmlUtils.removeImages and is then rendered in compact HTML
        // mode.
        String desc = HtmlUtils.removeImages(item.getFixDescription());
        if (!TextFormatUtils.anyEmpty(desc)) {
            helper.setText(R.id.tvDesc, HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_COMPACT));
        }else {
            helper.setText(R.id.tvDesc, "");
        }
        PriceInfo priceInfo = item.getPrice();
        // Items without price info clear the price views and stop here.
        if (priceInfo==null){
            helper.setText(R.id.tvPrice, "");
            // In this view holder, setGone with false sets the view to GONE, so the discount views
            // take up no space.
            helper.setGone(R.id.tvSavePercent,false);
            helper.setGone(R.id.tvOriginPrice,false);
            return;
        }
        helper.setText(R.id.tvPrice, HtmlCompat.fromHtml(priceInfo.getPrettyPrice(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        String percent = priceInfo.getSaveAmount();
        // When a save amount exists, it is shown next to the web price formatted as the original
        // price. Otherwise both views are removed.
        if (!StringUtils.isEmpty(percent)){
            helper.setVisible(R.id.tvSavePercent, true);
            helper.setVisible(R.id.tvOriginPrice, true);
            helper.setText(R.id.tvSavePercent, percent);
            helper.setText(R.id.tvOriginPrice, PriceFormatter.format(priceInfo.getWebPrice()));
        }else {
            helper.setGone(R.id.tvSavePercent,false);
            helper.setGone(R.id.tvOriginPrice,false);
        }
    }
}
