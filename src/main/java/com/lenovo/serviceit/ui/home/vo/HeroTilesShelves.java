/*
 * A list item that shows hero images in an auto-playing banner carousel, with a title and
 * description that follow the current page. setData copies each image's URL into imageUrls and
 * pushes them to the banner if it is already bound. convert looks up the views, then configures
 * and starts the banner with the current URLs. Page changes fill the texts from the matching
 * HeroImage, and clicks open it through BrowserUtils. The info text block is hidden whenever there
 * are no URLs.
 */
package com.lenovo.serviceit.ui.home.vo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerAdapter;
import unnamed.BannerTransformer;
import unnamed.CardHelper;
import unnamed.HtmlUtils;
import unnamed.HeroImage;
import unnamed.ListItem;
import unnamed.BrowserUtils;
import com.youth.banner.listener.OnBannerListener;

public class HeroTilesShelves extends ListItem<List<HeroImage>> implements OnBannerListener, ViewPager.OnPageChangeListener {
    /**
     * Parallel to data: entry i is the URL of data item i, so a banner position can index straight
     * into data. setData replaces the list instead of changing it.
     */
    public List<String> imageUrls = new ArrayList<>();
    public Banner banner;
    public TextView titleView;
    public TextView descView;
    public View infoLayout;
    public CardHelper cardHelper;
    public BannerAdapter bannerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.item_hero_view;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper) {
        titleView = helper.getView(R.id.tvTitle);
        descView = helper.getView(R.id.tvDesc);
        infoLayout = helper.getView(R.id.llInfoText);
        banner = helper.getView(R.id.banner);
        // The card helper and adapter are created only on the first bind and reused afterwards.
        // The views are looked up again on every call.
        if (bannerAdapter == null) {
            cardHelper = new CardHelper(helper.getView(R.id.flMain));
            cardHelper.setRadius(32.0F);
            bannerAdapter = new BannerAdapter();
        }
        banner.setImageLoader(bannerAdapter);
        banner.setBannerAnimation(BannerTransformer.DEFAULT); //设置banner样式
        banner.isAutoPlay(true);
        // Delay between automatic page turns.
        banner.setDelayTime(2500);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(this);
        banner.setOnPageChangeListener(this);
        banner.setImages(imageUrls);
        banner.start();
        // Covers a bind that happens before any images arrive, which leaves the info texts hidden.
        updateInfoVisibility();
    }

    public final void updateInfoVisibility() {
        if (imageUrls.isEmpty()) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires banner to be non-null, which holds only after convert has run; setData checks this
     * before calling.
     */
    public final void reloadBanner() {
        banner.update(imageUrls);
        updateInfoVisibility();
    }

    @Override
    public void onBannerClick(int position) {
        // position indexes data, which relies on data and imageUrls having the same length.
        if (data == null) {
            return;
        }
        BrowserUtils.openUrl(banner.getContext(), data.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (data != null && !data.isEmpty()) {
            // The heading is rendered as HTML and the name is shown as plain text.
            titleView.setText(HtmlUtils.fromHtml(data.get(position).getHeadingTxt()));
            descView.setText(data.get(position).getName());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setData(List<HeroImage> data) {
        super.setData(data);
        // Null data keeps the previous URLs.
        if (data != null) {
            imageUrls = new ArrayList<>();
            for (HeroImage item : data) {
                imageUrls.add(item.getImageUrl());
            }
            // Before the first convert there is no banner; convert will read imageUrls when it
            // runs.
            if (banner != null) {
                reloadBanner();
            }
        }
    }
}
