/*
 * Renders a list of message banners as an auto-playing image carousel with a caption area, and
 * handles banner taps and page changes. setData keeps the banners and derives imageUrls from them
 * in the same order. convert binds the layout, applies horizontal margins and a tablet or phone
 * aspect ratio, and starts the carousel. Later data reaches the live banner through refreshBanner.
 * On phones the caption shows the selected banner's heading and name; taps open the banner's
 * target and send one click event built from the banner's option and source.
 */
package com.lenovo.serviceit.portal.home.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemHeroViewV2Binding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.youth.banner.listener.OnBannerListener;
import unnamed.BannerView;
import unnamed.DeviceUtils;
import unnamed.DisplayUtils;
import unnamed.HtmlUtils;
import unnamed.ItemBinder;
import unnamed.MessageBanner;
import unnamed.ProductNavigator;
import unnamed.StubImageLoader;
import unnamed.TileItem;
import unnamed.TransformerRegistry;

public class JPHeroTilesShelves extends ItemBinder<List<MessageBanner>> implements OnBannerListener, ViewPager.OnPageChangeListener {

    public Banner banner;
    public TextView headingView;
    public TextView titleView;
    public View bannerContainer;
    public BannerView cardHelper;
    public StubImageLoader imageLoader;
    public ItemHeroViewV2Binding layoutBinding;
    public List<String> imageUrls = new ArrayList<>();

    /**
     * Runs only once banner is bound. On phones the caption group follows whether any image
     * exists; on tablets it is left to onPageSelected.
     */
    private void refreshBanner() {
        banner.update(imageUrls);
        if (!DeviceUtils.isTablet()) {
            updateContainerVisibility();
        }
    }

    @Override
    public void onBannerClick(int position) {
        // The position indexes data directly, since imageUrls is built from data in the same
        // order.
        if (data == null) {
            return;
        }
        ProductNavigator.navigate(banner.getContext(), data.get(position));
        // The click event is sent after navigation has been started.
        trackClick(data.get(position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hero_view_v2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper) {
        layoutBinding = ItemHeroViewV2Binding.bind(helper.getConvertView());
        headingView = layoutBinding.tvTitle;
        titleView = layoutBinding.tvDesc;
        bannerContainer = layoutBinding.textGroup;
        banner = layoutBinding.banner;
        // The root's layout params are cast to MarginLayoutParams, so the parent must supply that
        // type. Both sides get the layout_margin dimension.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutBinding.getRoot().getLayoutParams();
        layoutParams.leftMargin = (int) layoutBinding.getRoot().getResources().getDimension(R.dimen.layout_margin);
        layoutParams.rightMargin = layoutParams.leftMargin;
        layoutBinding.getRoot().setLayoutParams(layoutParams);
        ConstraintSet set = new ConstraintSet();
        set.clone(layoutBinding.getRoot());
        // Tablets get a 4:1 banner and phones 18:7, applied through a cloned ConstraintSet so the
        // layout's other constraints are kept.
        if (layoutBinding.getRoot().getContext().getResources().getBoolean(R.bool.is_tablet)) {
            set.setDimensionRatio(R.id.banner, "h,4:1");
        } else {
            set.setDimensionRatio(R.id.banner, "h,18:7");
        }
        set.applyTo(layoutBinding.getRoot());
        // The corner helper and the loader are built only once per shelf and reused on every later
        // bind.
        if (imageLoader == null) {
            cardHelper = new BannerView(layoutBinding.getRoot());
            cardHelper.setCornerRadius(32.0F);
            imageLoader = new StubImageLoader();
        }
        banner.setImageLoader(imageLoader);
        banner.setBannerAnimation(TransformerRegistry.defaultTransformer);
        banner.isAutoPlay(true);
        // The carousel advances every 5000 ms.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(this);
        banner.setOnPageChangeListener(this);
        // The current imageUrls are handed over before start; later data goes through
        // refreshBanner.
        banner.setImages(imageUrls);
        banner.start();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (!DeviceUtils.isTablet()) {
            // Heading and name are trimmed directly, so neither may be null.
            String title = data.get(position).getHeadingTxt().trim();
            String desc = data.get(position).getName().trim();
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
                bannerContainer.setVisibility(View.GONE);
            } else {
                bannerContainer.setVisibility(View.VISIBLE);
                headingView.setText(HtmlUtils.stripHtml(title));
                // Posted to the heading's queue, so caption sizing runs after this callback has
                // set the heading text.
                headingView.post(() -> updateTitle(desc));
            }
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    private void updateContainerVisibility() {
        if (imageUrls.isEmpty()) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    private void updateTitle(String txt) {
        float defaultSizeSp = DisplayUtils.pxToSp(headingView.getTextSize());
        // The caption's maximum is the heading size less 3 sp, floored at 11: a 20 sp heading
        // gives 17, and a 13 sp heading gives 11.
        float newDefaultSizeSp = Math.max(defaultSizeSp - 3, 11);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            float minTextSize = headingView.getResources().getDimension(R.dimen.text_size_smallest);
            minTextSize = DisplayUtils.pxToSp(minTextSize);
            // The comparison is on floats before truncation. With a minimum of 11.5 and a maximum
            // of 12, the minimum stays and becomes 11 after the cast. With 12.5 against 12, the
            // minimum becomes 11.
            if (minTextSize >= newDefaultSizeSp) {
                minTextSize = newDefaultSizeSp - 1;
            }

            // Autosize exists only from API 26, and both bounds are truncated to whole sp with a 1
            // sp step.
            titleView.setAutoSizeTextTypeUniformWithConfiguration((int) minTextSize, (int) newDefaultSizeSp, 1, TypedValue.COMPLEX_UNIT_SP);
        }
        titleView.setText(TextUtils.isEmpty(txt) ? "" : txt.trim());
    }

    @Override
    public void setData(List<MessageBanner> items) {
        super.setData(items);
        if (items != null) {
            // A new list replaces the old one. With null input, data becomes null and the previous
            // URLs remain.
            imageUrls = new ArrayList<>();
            for (TileItem item : items) {
                imageUrls.add(item.getImageUrl());
            }
            // Before the first convert, banner is null; convert then reads imageUrls itself.
            if (banner != null) {
                refreshBanner();
            }
        }
    }

    public final void trackClick(MessageBanner heroItem) {
        // Option and source are sent as they are, including null or empty values.
        AnalyticsMonitor.getInstance().uploadClickEvent("jp_home_page_ecom_feature", new HashMap<String, String>() {{
            put("option", heroItem.getOption());
            put("source", heroItem.getSource());
        }});
    }
}
