/*
 * Drives a mixed category list in which each item's type selects its row: banners, a titled
 * product grid or an empty placeholder. Holders that implement CategoryItemBinder receive the item
 * through bind, so each holder type fills itself from the same CategoryInfo.
 */
package com.lenovo.serviceit.ui.eshop.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.eshop.category.viewholder.CategoryBannerViewHolder;
import com.lenovo.serviceit.ui.eshop.category.viewholder.CategoryItemsViewHolder;

import java.util.List;

import unnamed.CategoryInfo;
import unnamed.CategoryItemBinder;

public class CategoryItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public List<CategoryInfo> items;
	public Context context;

	public CategoryItemsAdapter(Context context, List<CategoryInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// The type number is read directly from the item and mapped to a layout in
		// onCreateViewHolder.
		return items.get(position).getType();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		CategoryInfo data = items.get(position);
		// Holders that do not implement CategoryItemBinder are left unbound.
		if (holder instanceof CategoryItemBinder) {
			((CategoryItemBinder) holder).bind(data);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType) {
			// Types 2 and 3 share the banner holder and its layout.
			case 2:
			case 3:
				return new CategoryBannerViewHolder(
						LayoutInflater.from(context).inflate(R.layout.view_quick_container, parent, false));
			case 1:
				return new CategoryItemsViewHolder(
						LayoutInflater.from(context).inflate(R.layout.item_lv_shop_classifies, parent, false));
			// Any other type still gets a banner holder, inflated from the empty layout.
			default:
				return new CategoryBannerViewHolder(
						LayoutInflater.from(context).inflate(R.layout.view_empty, parent, false));
		}
	}

}
