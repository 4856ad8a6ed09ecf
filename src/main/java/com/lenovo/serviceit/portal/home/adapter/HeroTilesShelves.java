/*
 * Renders a list of message banners as an auto-playing image carousel with a caption area, and
 * handles taps and page changes on it. setData keeps the banners and derives imageUrls from them
 * in the same order. convert binds the layout, sets the banner's aspect ratio for tablet or phone,
 * and then configures and starts the carousel. Data that arrives after binding is pushed to the
 * live banner through refreshBanner. On phones the caption shows the selected banner's heading and
 * name; on tablets it stays hidden.
 */
package com.lenovo.serviceit.portal.home.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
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

public class HeroTilesShelves extends ItemBinder<List<MessageBanner>> implements OnBannerListener, ViewPager.OnPageChangeListener {

    public Banner banner;
    public TextView headingView;
    public TextView titleView;
    public View bannerContainer;
    public BannerView cardHelper;
    public StubImageLoader imageLoader;
    public ItemHeroViewV2Binding layoutBinding;
    public List<String> imageUrls = new ArrayList<>();

    /**
     * Called only once banner is bound. On phones the caption group follows whether any image
     * exists; on tablets visibility is left to onPageSelected.
     */
    public final void refreshBanner() {
        banner.update(imageUrls);
        if (!DeviceUtils.isTablet()) {
            updateContainerVisibility();
        }
    }

    @Override
    public void onBannerClick(int position) {
        // The carousel position indexes data directly, because imageUrls is built from data in the
        // same order.
        if (data == null) {
            return;
        }
        // A feature click event is sent first, then the banner's target opens, then a message
        // engagement event is sent.
        AnalyticsMonitor.getInstance().uploadClickEvent("home_page_feature", new HashMap<String, String>() {{
            put("option", "banner");
        }});
        ProductNavigator.navigate(banner.getContext(), data.get(position));
        trackMessageClick(data.get(position).getMessageId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hero_view_v2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper) {
        // Views are looked up again on every bind because the holder's view may differ from last
        // time; the callbacks below use these fields.
        layoutBinding = ItemHeroViewV2Binding.bind(helper.getConvertView());
        headingView = layoutBinding.tvTitle;
        titleView = layoutBinding.tvDesc;
        bannerContainer = layoutBinding.textGroup;
        banner = layoutBinding.banner;
        ConstraintSet set = new ConstraintSet();
        set.clone(layoutBinding.getRoot());
        // Tablets get a wide 4:1 banner and phones 18:7. The ratio goes through a cloned
        // ConstraintSet, so the layout's other constraints are kept.
        if (layoutBinding.getRoot().getContext().getResources().getBoolean(R.bool.is_tablet)) {
            set.setDimensionRatio(R.id.banner, "h,4:1");
        } else {
            set.setDimensionRatio(R.id.banner, "h,18:7");
        }
        set.applyTo(layoutBinding.getRoot());
        // The corner helper and the loader are created only once per shelf and reused on later
        // binds.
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
        // The current imageUrls are handed over before start; later changes arrive through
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
            // Heading and name are trimmed directly, so neither may be null for a selected banner.
            String title = data.get(position).getHeadingTxt().trim();
            String desc = data.get(position).getName().trim();
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
                bannerContainer.setVisibility(View.GONE);
            } else {
                bannerContainer.setVisibility(View.VISIBLE);
                headingView.setText(HtmlUtils.stripHtml(title));
                // Posted to the heading's queue, so the caption sizing runs after this callback
                // has set the heading text.
                headingView.post(() -> updateTitle(desc));
            }
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    public final void updateContainerVisibility() {
        if (imageUrls.isEmpty()) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void updateTitle(String txt) {
        // The caption's maximum size is the heading size less 3 sp, but at least 11: a 20 sp
        // heading gives 17, and a 12 sp heading gives 11.
        float defaultSizeSp = DisplayUtils.pxToSp(headingView.getTextSize());
        float newDefaultSizeSp = Math.max(defaultSizeSp - 3, 11);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            float minTextSize = headingView.getResources().getDimension(R.dimen.text_size_smallest);
            minTextSize = DisplayUtils.pxToSp(minTextSize);
            // Autosize needs the minimum below the maximum. If the smallest text dimension
            // converts to 12 sp and the maximum is 11, the minimum becomes 10.
            if ((int) minTextSize >= (int) newDefaultSizeSp) {
                minTextSize = (int) newDefaultSizeSp - 1;
            }
            // Autosize exists only from API 26; on older devices the caption keeps the size from
            // its layout.
            titleView.setAutoSizeTextTypeUniformWithConfiguration((int) minTextSize, (int) newDefaultSizeSp, 1, TypedValue.COMPLEX_UNIT_SP);
        }
        titleView.setText(TextUtils.isEmpty(txt) ? "" : txt.trim());
    }

    @Override
    public void setData(List<MessageBanner> items) {
        super.setData(items);
        if (items != null) {
            // A new list replaces the old one. With null input, data becomes null but the previous
            // URLs stay.
            imageUrls = new ArrayList<>();
            for (TileItem item : items) {
                imageUrls.add(item.getImageUrl());
            }
            // Before the first convert, banner is null; convert then picks up imageUrls itself.
            if (banner != null) {
                refreshBanner();
            }
        }
    }

    public final void trackMessageClick(String messageId) {
        // No engagement event is sent for a null or empty message id.
        if (!TextUtils.isEmpty(messageId)) {
            AnalyticsMonitor.getInstance().uploadClickEvent("message_engagement", new HashMap<String, String>() {{
                put("option", messageId);
                put("source", "banner");
            }});
        }
    }
}
