/*
 * Holds an auto-playing image banner built from a category's children, showing the current child's
 * name and description under it. The adapter first passes the parent code through onFailure,
 * stored as source, then the category through onResult, which hides the row when there are no
 * children or fills the URL list and reconfigures the banner. Clicks open the tapped child with a
 * promo tag and log an analytics event; page changes update the title and, once laid out, an
 * auto-sized description.
 */
package com.lenovo.serviceit.portal.shop.category.viewholder;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ViewQuickContainerBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.youth.banner.listener.OnBannerListener;
import unnamed.BannerView;
import unnamed.CallbackListener;
import unnamed.DisplayUtils;
import unnamed.PromoUrlUtils;
import unnamed.ProductCategory;
import unnamed.ProductNavigator;
import unnamed.RepeatBitmapLoader;
import unnamed.TransformerRegistry;

public class CategoryBannerViewHolder extends RecyclerView.ViewHolder implements CallbackListener {

    public ViewQuickContainerBinding binding;
    public BannerView bannerView;
    /**
     * Created lazily on the first non-empty bind and reused on later binds of the same holder.
     */
    public RepeatBitmapLoader bannerAdapter;
    /**
     * Kept in the same order as the children, so banner positions index straight into the child
     * list.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Set from the parent category code passed via onFailure and read when a click is logged.
     */
    public String source;

    public CategoryBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ViewQuickContainerBinding.bind(itemView);
    }


    @Override
    public void onResult(ProductCategory item) {
        // A missing or empty child list hides the whole row and skips banner setup.
        if (item == null || item.getChildren() == null || item.getChildren().size() == 0) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        // Cleared before refilling so a rebind replaces the previous category's images instead of
        // appending.
        imageUrls.clear();
        for (ProductCategory tile : item.getChildren()) {
            imageUrls.add(tile.getImageUrl());
        }
        if (bannerAdapter == null) {
            // BannerView wraps the root view and is given a 32 corner radius once.
            bannerView = new BannerView(binding.getRoot());
            bannerView.setRadius(32.0F);
            bannerAdapter = new RepeatBitmapLoader();
        }
        binding.banner.setImageLoader(bannerAdapter);
        binding.banner.setBannerAnimation(TransformerRegistry.defaultTransformer);
        binding.banner.isAutoPlay(true);
        // Slides advance every 5000 ms.
        binding.banner.setDelayTime(5000);
        binding.banner.setIndicatorGravity(6);
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(int position) {
                // Children are read at click time from the category bound when this listener was
                // set.
                List<ProductCategory> children = item.getChildren();
                if (children == null || children.isEmpty())
                    return;

                ProductCategory item = children.get(position);
                if (item == null)
                    return;

                // The child's URL gets the banner promo tag before navigation.
                item.setUrl(PromoUrlUtils.appendHelpPromo(item.getUrl(), "Btn-dlp-ShopProduct"));
                ProductNavigator.navigate(binding.getRoot().getContext(), item);
                AnalyticsMonitor.getInstance().uploadClickEvent("shop_second_level_item", new HashMap<String, String>() {{
                    put("option", "banner");
                    // source is read when the click happens, so it reflects the latest onFailure
                    // call.
                    put("source", source);
                }});
            }
        });
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                List<ProductCategory> items = item.getChildren();
                if (items == null || items.isEmpty())
                    return;
                ProductCategory item = items.get(position);
                if (item == null)
                    return;
                // The title is set first; the description update is posted so it runs after the
                // title is laid out and its text size is final.
                binding.title.setText(item.getName());
                // Update the description once the title has been laid out
                binding.title.post(() -> updateTitle(item));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            private void updateTitle(@NonNull ProductCategory item) {
                float titleSize = DisplayUtils.pxToSp(binding.title.getTextSize());
                // The description's auto-size ceiling is 3 sp below the title, never under 11 sp:
                // a 16 sp title gives 13, a 12 sp title gives 11.
                float maxTitleSize = Math.max(titleSize - 3, 11);
                // Auto-sizing needs API 26; on older versions the description keeps its layout
                // text size.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    float v = DisplayUtils.pxToSp(binding.title.getResources().getDimension(R.dimen.text_size_smallest));
                    // The lower bound is the smallest text dimension in sp, truncated to an int,
                    // with 1 sp steps.
                    binding.description.setAutoSizeTextTypeUniformWithConfiguration((int) v, (int) maxTitleSize, 1, TypedValue.COMPLEX_UNIT_SP);
                }
                binding.description.setText(item.getDescription());
            }
        });
        binding.banner.setImages(imageUrls);
        binding.banner.start();
        // After the early return in onResult the list has one entry per child, so the text group
        // is shown there.
        updateIndicatorVisibility();
    }

    public final void updateIndicatorVisibility() {
        if (imageUrls.isEmpty()) {
            binding.textGroup.setVisibility(View.GONE);
        } else {
            binding.textGroup.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onFailure(String source) {
        // Stores the parent category code as the analytics source; no failure is handled.
        this.source = source;
    }
}
