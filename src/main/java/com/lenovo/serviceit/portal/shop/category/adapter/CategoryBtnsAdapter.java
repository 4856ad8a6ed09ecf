/*
 * Binds product categories into button tiles whose size is derived from the screen width, setting
 * each title and loading the background image through the shared image provider with a gray
 * placeholder and a stub image.
 */
package com.lenovo.serviceit.portal.shop.category.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import unnamed.DefaultProviderRegistry;
import unnamed.DisplayUtils;
import unnamed.ImageOptions;
import unnamed.ProductCategory;

public class CategoryBtnsAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {


    @Override
    public void convert(@NonNull BaseViewHolder helper, ProductCategory item) {
        //获取屏幕宽度，为图片赋宽度和高度
        View itemView = helper.itemView;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        //screen width * 3/4 -  gap 32dp  /3
        int size = (DisplayUtils.getScreenWidth(itemView.getContext()) * 3 / 4 - DisplayUtils.dpToPx(itemView.getContext(), 32.0F))/3;
        //宽高比
        params.width = params.height = size;
        // Width is set first, then height is cut to two thirds, e.g. a 1080 px screen at density 3
        // gives (810 - 96) / 3 = 238 px wide and 158 px high.
        params.height = size * 2 / 3;
        helper.setText(R.id.tvTitle, item.getName());
        DefaultProviderRegistry.getInstance().loadImage((ImageView) helper.getView(R.id.ivBtnBg), item.getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
    }

    protected CategoryBtnsAdapter() {
        // Layout resource 0 is handed to the base adapter.
        super(0);
    }
}
