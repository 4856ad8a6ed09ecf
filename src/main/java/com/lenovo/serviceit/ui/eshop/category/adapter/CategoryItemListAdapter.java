/*
 * Binds one product row of a shimmer-capable list with its image, name, HTML description and price
 * block. Data arrives through the base adapter, since the constructor starts with no list. The
 * price views collapse when the item has no price info. The discount and original price show only
 * when a discount text is present.
 */
package com.lenovo.serviceit.ui.eshop.category.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.shimmer.BaseShimmerQuickAdapter;

import unnamed.CategoryInfo;
import unnamed.HtmlUtils;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.PriceFormatter;
import unnamed.PriceInfo;
import unnamed.StringUtils;

public class CategoryItemListAdapter extends BaseShimmerQuickAdapter<CategoryInfo, BaseViewHolder> {

	public CategoryItemListAdapter(Context context) {
		super(R.layout.item_lv_shop_product_v2, null);
		mContext = context;
	}

	@Override
	public void convertContent(BaseViewHolder helper, CategoryInfo item) {
		String imageUrl = item.getImageUrl();
		// With no URL, the stub drawable is set directly instead of going through the image
		// loader.
		if (TextUtils.isEmpty(imageUrl)) {
			helper.setImageResource(R.id.ivImage, R.mipmap.ic_image_stub_p);
		} else {
			ImageLoader.getInstance().display((ImageView) helper.getView(R.id.ivImage), imageUrl,
					new ImageOptions.Builder(R.drawable.shape_block_gray, R.mipmap.ic_image_stub_p));
		}

		// The name may contain HTML markup, so it is parsed rather than shown raw.
		helper.setText(R.id.tvProductName, HtmlCompat.fromHtml(item.getName(), HtmlCompat.FROM_HTML_MODE_COMPACT));

		// A missing description becomes an empty string, so the formatter and HTML parser never
		// receive null.
		String description = StringUtils.isEmpty(item.getDescription()) ? "" : item.getDescription();
		description = HtmlUtils.formatDescription(description);
		// Android N and later use the compact HTML mode, while older releases fall back to the
		// single-argument Html.fromHtml.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			helper.setText(R.id.tvDesc, HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT));
		} else {
			helper.setText(R.id.tvDesc, Html.fromHtml(description));
		}

		PriceInfo price = item.getPriceInfo();
		if (price == null) {
			// In this library, setGone with false sets the view to GONE, so all three price views
			// collapse.
			helper.setGone(R.id.tvPrice, false);
			helper.setGone(R.id.tvSavePercent, false);
			helper.setGone(R.id.tvOriginPrice, false);
		} else {
			helper.setVisible(R.id.tvPrice, true);
			helper.setText(R.id.tvPrice, price.getFinalPrice());
			String discount = price.getDiscountInfo();
			// With a discount text, the row shows the final price, the discount and the formatted
			// web price. With an empty one, only the final price stays visible.
			if (!StringUtils.isEmpty(discount)) {
				helper.setVisible(R.id.tvSavePercent, true);
				helper.setVisible(R.id.tvOriginPrice, true);
				helper.setText(R.id.tvSavePercent, discount);
				helper.setText(R.id.tvOriginPrice, PriceFormatter.format(price.getWebPrice()));
			} else {
				helper.setGone(R.id.tvSavePercent, false);
				helper.setGone(R.id.tvOriginPrice, false);
			}
		}
	}

}
