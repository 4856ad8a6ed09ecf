package com.lenovo.serviceit.ui.eshop.category.viewholder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.serviceit.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerAdapter;
import unnamed.BannerIndicator;
import unnamed.BrowserUtils;
import unnamed.CategoryInfo;
import unnamed.CategoryItemBinder;
import com.youth.banner.listener.OnBannerListener;
import unnamed.Transformers;
import unnamed.UrlBuilder;

public class CategoryBannerViewHolder extends RecyclerView.ViewHolder implements CategoryItemBinder {

	@BindView(R.id.flMain)
	public View flMain;
	@BindView(R.id.banner)
	public Banner banner;
	@BindView(R.id.tvTitle)
	public TextView tvTitle;
	@BindView(R.id.tvDesc)
	public TextView tvDesc;
	@BindView(R.id.llInfoText)
	public View llInfoText;

	public BannerAdapter bannerAdapter;
	public BannerIndicator indicator;
	public List<String> imageUrls = new ArrayList<>();

	public CategoryBannerViewHolder(@NonNull View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(CategoryInfo category) {
		// A null category or one with no children hides the whole item and skips all banner setup.
		if (category == null || category.getChildren() == null || category.getChildren().size() == 0) {
			this.itemView.setVisibility(View.GONE);
			return;
		}

		this.itemView.setVisibility(View.VISIBLE);
		// URLs are rebuilt on each bind, one per child and in the same order. This keeps a banner
		// position equal to a child index in the listeners below.
		imageUrls.clear();
		for (CategoryInfo children : category.getChildren()) {
			imageUrls.add(children.getImageUrl());
		}

		// The indicator and adapter are created once per holder and reused on later binds.
		if (bannerAdapter == null) {
			indicator = new BannerIndicator(flMain);
			indicator.setRadius(32f);
			bannerAdapter = new BannerAdapter();
		}

		banner.setImageLoader(bannerAdapter);
		banner.setBannerAnimation(Transformers.DEFAULT);
		banner.isAutoPlay(true);
		banner.setDelayTime(2500);
		banner.setIndicatorGravity(6);
		// The listener captures this bind's category. A later bind sets a new listener.
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void onBannerClick(int position) {
				List<CategoryInfo> childrenList = category.getChildren();
				if (childrenList == null || childrenList.isEmpty()) {
					return;
				}
				CategoryInfo childrenItem = childrenList.get(position);
				if (childrenItem == null) {
					return;
				}
				// The tag is added to the child item's URL only while the browser opens.
				String originalUrl = childrenItem.getUrl();
				childrenItem.setUrl(UrlBuilder.appendTag(originalUrl, "Btn-dlp-ShopProduct"));
				BrowserUtils.open(banner.getContext(), childrenItem);
				childrenItem.setUrl(originalUrl);
			}
		});

		banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				List<CategoryInfo> childrenList = category.getChildren();
				if (childrenList == null || childrenList.isEmpty()) {
					return;
				}
				final CategoryInfo childrenItem = childrenList.get(position);
				if (childrenItem == null) {
					return;
				}

				tvTitle.setText(childrenItem.getName());
				// The title's line count is only known after layout. The description is limited to
				// 4 lines when the title fits on one line, otherwise to 3. The listener removes
				// itself so it runs once, and returns false to skip the current frame.
				tvTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						tvDesc.setMaxLines(tvTitle.getLineCount() == 1 ? 4 : 3);
						tvTitle.getViewTreeObserver().removeOnPreDrawListener(this);
						return false;
					}
				});
				tvDesc.setText(childrenItem.getDescription());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		banner.setImages(imageUrls);
		banner.start();
		// The info text is shown only when there are banner images.
		updateInfoVisibility();
	}

	public final void updateInfoVisibility() {
		if (imageUrls.isEmpty()) {
			llInfoText.setVisibility(View.GONE);
		} else {
			llInfoText.setVisibility(View.VISIBLE);
		}
	}

}
