/*
 * Binds the side menu of categories and marks one selected row with a pillar, divider lines, a
 * white background and selected states on its text and, for local icons, its image. Callers change
 * the selection through setSelectedPosition, which redraws the whole list so the previously
 * selected row loses its marks. Icons come from a URL when one is set; otherwise they come from
 * the item's resource id or a default drawable.
 */
package com.lenovo.serviceit.ui.eshop.category.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import unnamed.CategoryInfo;
import unnamed.ImageLoader;
import unnamed.ImageOptions;

/**
 * Category menu
 */

public class CategoryMenuAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {

	/**
	 * Adapter position of the highlighted row. It starts at 0, so the first row is selected until
	 * changed.
	 */
	public int selectedPosition;

	public CategoryMenuAdapter(Context context) {
		super(R.layout.item_lv_shop_classifie_menu, null);
		mContext = context;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// A full refresh is needed because both the old and the new selected rows must rebind.
		notifyDataSetChanged();
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, CategoryInfo item) {
		int position = helper.getAdapterPosition();
		if (position == selectedPosition) {
			helper.getView(R.id.viewPillar).setVisibility(View.VISIBLE);
			helper.getView(R.id.viewLineTop).setVisibility(View.VISIBLE);
			helper.getView(R.id.viewLineBottom).setVisibility(View.VISIBLE);
			// The first row has nothing above it, so its top line stays hidden.
			if (selectedPosition == 0) {
				helper.getView(R.id.viewLineTop).setVisibility(View.GONE);
			}
		} else {
			helper.getView(R.id.viewPillar).setVisibility(View.GONE);
			helper.getView(R.id.viewLineTop).setVisibility(View.GONE);
			helper.getView(R.id.viewLineBottom).setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(item.getImageUrl())) {
			helper.setImageResource(R.id.ivItem,
					item.getImageResId() == 0 ? R.drawable.iv_shop_classifie_menu : item.getImageResId());
			// Only local icons get the selected state; URL-loaded images are not toggled.
			helper.getView(R.id.ivItem).setSelected(position == selectedPosition);
		} else {
			ImageLoader.getInstance().display((ImageView) helper.getView(R.id.ivItem), item.getImageUrl(),
					new ImageOptions.Builder(R.drawable.shape_block_gray, R.mipmap.ic_image_stub_p));
		}
		// For example, with selectedPosition 2, row 2 turns white while rows 0, 1 and 3 stay
		// transparent.
		helper.itemView.setBackgroundColor(position == selectedPosition ? Color.WHITE : Color.TRANSPARENT);
		helper.getView(R.id.tvName).setSelected(position == selectedPosition);
		helper.setText(R.id.tvName, item.getName());
	}

}
