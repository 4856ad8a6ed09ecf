/*
 * Renders each child category as a tile with its name over an image loaded from its URL, using a
 * gray placeholder while it loads. Each tile is sized so that three tiles fill three quarters of
 * the screen width.
 */
package com.lenovo.serviceit.ui.eshop.category.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.CategoryInfo;
import unnamed.DisplayUtils;
import unnamed.ImageLoader;
import unnamed.ImageOptions;

public class CategoryBtnsAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {

	public CategoryBtnsAdapter(Context context, List<CategoryInfo> data) {
		super(R.layout.item_quick_view, data);
		mContext = context;
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, CategoryInfo item) {
		ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
		// Takes three quarters of the screen, subtracts 32dp of spacing and splits the rest three
		// ways. For example, a 1080px screen with 32dp = 96px gives (810 − 96) / 3 = 238px.
		int width = (int) (DisplayUtils.getScreenWidth(helper.itemView.getContext()) * 3 / 4 -
				DisplayUtils.dp2px(helper.itemView.getContext(), 32.0F)) / 3;
		layoutParams.width = width;
		// Keeps a 3:2 tile shape, so a 238px width gives 476 / 3 = 158px tall after integer
		// division.
		layoutParams.height = width * 2 / 3;

		helper.setText(R.id.tvTitle, item.getName());

		ImageLoader.getInstance().display((ImageView) helper.getView(R.id.ivBtnBg), item.getImageUrl(),
				new ImageOptions.Builder(R.drawable.shape_block_gray, R.mipmap.ic_image_stub_s));
	}

}
