/*
 * Binds each child product of a category group into a grid tile showing its name, its image and,
 * when price info exists, its final price. CategoryItemsViewHolder places this adapter in a
 * two-column grid and handles taps on the tiles.
 */
package com.lenovo.serviceit.ui.eshop.category.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.CategoryInfo;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.PriceInfo;

public class CategoryTilesAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {

	public CategoryTilesAdapter(Context context, List<CategoryInfo> data) {
		super(R.layout.item_lv_shop_classifie, data);
		mContext = context;
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, CategoryInfo item) {
		helper.setText(R.id.tvName, item.getName());
		PriceInfo price = item.getPriceInfo();
		if (price == null) {
			// setGone with false collapses the price view when there is no price info. The true in
			// the other branch makes it visible again, which matters because tiles are recycled.
			helper.setGone(R.id.tvPrice, false);
		} else {
			helper.setGone(R.id.tvPrice, true);
			helper.setText(R.id.tvPrice, price.getFinalPrice());
		}

		ImageLoader.getInstance().display((ImageView) helper.getView(R.id.ivProduct), item.getImageUrl(),
				new ImageOptions.Builder(R.drawable.shape_block_gray, R.mipmap.ic_image_stub_s));
	}

}
