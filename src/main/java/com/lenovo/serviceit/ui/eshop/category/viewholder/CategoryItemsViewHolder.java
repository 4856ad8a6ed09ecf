package com.lenovo.serviceit.ui.eshop.category.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.eshop.category.adapter.CategoryTilesAdapter;

import unnamed.ArrayUtils;
import unnamed.BrowserUtils;
import unnamed.CategoryInfo;
import unnamed.CategoryItemBinder;
import unnamed.HtmlUtils;
import unnamed.Navigator;
import unnamed.StringUtils;
import unnamed.UrlBuilder;

public class CategoryItemsViewHolder extends RecyclerView.ViewHolder implements CategoryItemBinder {

	@BindView(R.id.tvTitle)
	public TextView tvGroupName;
	@BindView(R.id.tvDesc)
	public TextView tvDesc;
	@BindView(R.id.gvItems)
	public RecyclerView rvItems;

	public CategoryItemsViewHolder(@NonNull View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(CategoryInfo category) {
		tvGroupName.setText(category.getName());
		String desc = category.getDescription();
		// An empty description hides the view. Otherwise the text is formatted and rendered as
		// HTML.
		if (ArrayUtils.isEmpty(desc)) {
			tvDesc.setVisibility(View.GONE);
		} else {
			desc = HtmlUtils.formatHtml(desc);
			tvDesc.setText(Html.fromHtml(desc));
			tvDesc.setVisibility(View.VISIBLE);
		}

		RecyclerView.Adapter rawAdapter = rvItems.getAdapter();
		// The grid, adapter and click listener are set up only on the first bind. Later binds just
		// swap the data. Nested scrolling is off, so the grid moves with the outer list.
		if (rawAdapter == null) {
			rvItems.setNestedScrollingEnabled(false);
			rvItems.setLayoutManager(new GridLayoutManager(rvItems.getContext(), 2, GridLayoutManager.VERTICAL, false));
			CategoryTilesAdapter adapter = new CategoryTilesAdapter(rvItems.getContext(), category.getChildren());
			rvItems.setAdapter(adapter);
			rvItems.addOnItemTouchListener(new OnItemClickListener() {
				@Override
				public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
					CategoryInfo item = (CategoryInfo) adapter.getItem(position);
					if (item == null) {
						return;
					}

					// Items without a code open their URL in the browser with a deals tag. Items
					// with a code open the product list instead.
					if (StringUtils.isEmpty(item.getCode())) {
						String originalUrl = item.getUrl();
						item.setUrl(UrlBuilder.appendTag(originalUrl, "Deals-dlp-ShopProduct"));
						BrowserUtils.open(view.getContext(), item);
						item.setUrl(originalUrl);
						return;
					}

					Navigator.toProductList(view.getContext(), item.getCode(), item.getName());
				}
			});
		} else {
			CategoryTilesAdapter adapter = (CategoryTilesAdapter) rawAdapter;
			adapter.setNewData(category.getChildren());
		}
	}

}
