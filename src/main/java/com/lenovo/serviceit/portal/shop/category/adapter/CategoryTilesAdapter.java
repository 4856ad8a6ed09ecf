/*
 * Binds category tiles showing a name, an optional final price and a product image that may be
 * SVG. The image file is downloaded first; when it arrives, SVG files are parsed into the SVG
 * view, others are loaded through the image provider, and results for a view that has since been
 * rebound to another item are dropped.
 */
package com.lenovo.serviceit.portal.shop.category.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import unnamed.DefaultProviderRegistry;
import unnamed.FileUtils;
import unnamed.ImageOptions;
import unnamed.Logger;
import unnamed.CategoryPriceInfo;
import unnamed.ProductCategory;

public class CategoryTilesAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {

    public CategoryTilesAdapter(Context context, List<ProductCategory> items) {
        super(R.layout.item_lv_shop_classifie, items);
        this.mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProductCategory item) {
        helper.setText(R.id.tvName, item.getName());
        CategoryPriceInfo priceInfoVo = item.getPriceInfo();
        // setGone with false hides the price; true shows it.
        if (priceInfoVo == null)
            helper.setGone(R.id.tvPrice, false);
        else {
            helper.setGone(R.id.tvPrice, true);
            helper.setText(R.id.tvPrice, priceInfoVo.getFinalPrice());
        }
        // Tagging the view with its current item lets the asynchronous callback detect that the
        // view was recycled.
        helper.itemView.setTag(R.id.ivProduct, item);
        // Downloading the file is needed to inspect its content for SVG before choosing how to
        // display it.
        DefaultProviderRegistry.getInstance().downloadFile(mContext, item.getImageUrl(), new SimpleTarget<File>() {

            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                // A reference mismatch means this view now shows a different item, so the late
                // result is ignored.
                if (helper.itemView.getTag(R.id.ivProduct) != item) {
                    return;
                }
                Logger.log("item.getImageUrl:" + item.getImageUrl());
                if (FileUtils.isSvgFile(resource)) {
                    Logger.log("item.getImageUrl is svg");
                    // try-with-resources closes the stream; a parse failure only prints the trace
                    // and leaves the view unchanged.
                    try (FileInputStream is = new FileInputStream(resource)) {
                        ((SVGImageView) helper.getView(R.id.ivProduct)).setSVG(SVG.getFromInputStream(is));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-SVG images are loaded again by URL through the image provider, with gray
                    // placeholder and stub image.
                    DefaultProviderRegistry.getInstance()
                            .loadImage((ImageView) helper.getView(R.id.ivProduct), item.getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
                }
            }
        });
    }


}
