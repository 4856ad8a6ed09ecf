/*
 * Binds product categories into shimmer-capable list rows showing an image, an HTML name, an
 * image-free HTML description and optional pricing. The price block has three states: no price
 * info hides all three price views, a price without discount shows only the final price, and a
 * discount shows the saving text and the web price as the original price.
 */
package com.lenovo.serviceit.portal.shop.category.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;

import unnamed.DefaultProviderRegistry;
import unnamed.HtmlUtils;
import unnamed.ImageOptions;
import unnamed.PriceFormatter;
import unnamed.CategoryPriceInfo;
import unnamed.ProductCategory;
import unnamed.StringUtils;

public class CategoryItemListAdapter extends BaseShimmerQuickAdapter<ProductCategory, BaseViewHolder> {


    public CategoryItemListAdapter(Context context) {
        super(R.layout.item_lv_shop_product, null);
        // mContext is the base adapter's context field, set here from the caller.
        this.mContext = context;
    }

    @Override
    public void convertContent(BaseViewHolder helper, ProductCategory item) {

        String url = item.getImageUrl();
        // An empty URL skips the network load and shows the stub drawable directly.
        if (TextUtils.isEmpty(url)) {
            helper.setImageResource(R.id.ivImage, R.drawable.ic_image_stub_p);
        } else {
            DefaultProviderRegistry.getInstance().loadImage((ImageView) helper.getView(R.id.ivImage), url, new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_p));
        }
        helper.setText(R.id.tvProductName, HtmlCompat.fromHtml(item.getName(), HtmlCompat.FROM_HTML_MODE_COMPACT));
        String desc = item.getDescription();
        // Empty descriptions become "" so the HTML helpers always receive a string.
        if (StringUtils.isEmpty(desc)) {
            desc = "";
        }
        // Images are stripped before HTML parsing so no inline pictures render inside the
        // description.
        helper.setText(R.id.tvDesc, HtmlCompat.fromHtml(HtmlUtils.removeImages(desc), HtmlCompat.FROM_HTML_MODE_COMPACT));
        CategoryPriceInfo priceInfoVo = item.getPriceInfo();
        if (priceInfoVo == null) {
            // In this base adapter setGone(id, false) hides the view, so a category without price
            // info shows no price at all.
            helper.setGone(R.id.tvPrice, false);
            helper.setGone(R.id.tvSavePercent, false);
            helper.setGone(R.id.tvOriginPrice, false);
        } else {
            helper.setVisible(R.id.tvPrice, true);
            helper.setText(R.id.tvPrice, priceInfoVo.getFinalPrice());
            String discountInfo = priceInfoVo.getDiscountInfo();
            // Without discount text only the final price stays visible.
            if (StringUtils.isEmpty(discountInfo)) {
                helper.setGone(R.id.tvSavePercent, false);
                helper.setGone(R.id.tvOriginPrice, false);
            } else {
                helper.setVisible(R.id.tvSavePercent, true);
                helper.setVisible(R.id.tvOriginPrice, true);
                helper.setText(R.id.tvSavePercent, discountInfo);
                // The final price is shown as supplied, while the original price is formatted here
                // from the web price.
                helper.setText(R.id.tvOriginPrice, PriceFormatter.format(priceInfoVo.getWebPrice()));
            }
        }

    }
}
