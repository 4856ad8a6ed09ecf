package com.lenovo.serviceit.ui.eshop.category.viewholder;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.eshop.category.adapter.CategoryBtnsAdapter;

import unnamed.ProductNavigator;
import unnamed.CategoryInfo;
import unnamed.CategoryItemBinder;
import unnamed.PagerSnapHelpers;
import unnamed.UrlBuilder;

public class CategoryTopBtnsViewHolder extends RecyclerView.ViewHolder implements CategoryItemBinder {

	@BindView(R.id.rvItems)
	public RecyclerView rvItems;

	public CategoryTopBtnsViewHolder(@NonNull View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(CategoryInfo category) {
		// A null category or one with no children hides the item.
		if (category == null || category.getChildren() == null || category.getChildren().size() == 0) {
			this.itemView.setVisibility(View.GONE);
			return;
		}

		// Restores visibility in case an earlier bind on this recycled holder hid it.
		this.itemView.setVisibility(View.VISIBLE);
		RecyclerView.Adapter rawAdapter = rvItems.getAdapter();
		// The first bind builds a horizontal list that snaps to the start edge. Later binds only
		// replace the data.
		if (rawAdapter == null) {
			rvItems.setNestedScrollingEnabled(false);
			rvItems.setLayoutManager(new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.HORIZONTAL, false));
			rvItems.setAdapter(new CategoryBtnsAdapter(rvItems.getContext(), category.getChildren()));
			PagerSnapHelpers.create(Gravity.START).attachToRecyclerView(rvItems);
			rvItems.addOnItemTouchListener(new OnItemClickListener() {
				@Override
				public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
					CategoryInfo childrenItem = (CategoryInfo) adapter.getItem(position);
					String originalUrl = childrenItem.getUrl();
					childrenItem.setUrl(UrlBuilder.appendTag(originalUrl, "Btn-dlp-ShopProduct"));
					ProductNavigator.open(view.getContext(), childrenItem);
					childrenItem.setUrl(originalUrl);
				}
			});
		} else {
			// Reuses the existing adapter and listener, and refreshes all rows with the new
			// children.
			CategoryBtnsAdapter adapter = (CategoryBtnsAdapter) rawAdapter;
			adapter.setNewData(category.getChildren());
			adapter.notifyDataSetChanged();
		}
	}

}
