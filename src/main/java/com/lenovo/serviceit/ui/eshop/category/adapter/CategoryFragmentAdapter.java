/*
 * Supplies one CategoryItemFragment per category to a ViewPager and titles each page with its
 * category's name. Calling setCategories rebuilds the fragment list and then notifies the pager.
 * POSITION_NONE together with a shifting id base makes the pager drop the old pages and create new
 * fragments, instead of reusing fragments stored under the old ids.
 */
package com.lenovo.serviceit.ui.eshop.category.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lenovo.serviceit.ui.eshop.category.CategoryItemFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryInfo;

public class CategoryFragmentAdapter extends FragmentPagerAdapter {

	/**
	 * Index i holds the fragment built for category i, and getPageTitle relies on that matching
	 * order.
	 */
	public List<Fragment> fragments;
	public List<CategoryInfo> categories;
	private long baseId;

	public CategoryFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setCategories(List<CategoryInfo> categories) {
		this.categories = categories;
		createFragments();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public Fragment getItem(int i) {
		return (fragments == null || fragments.isEmpty()) ? null : fragments.get(i);
	}

	@Override
	public long getItemId(int position) {
		// FragmentPagerAdapter names the fragments it stores by this id. Once baseId moves past
		// the old range, for example from 0 to 5 after five pages, the new pages get fresh ids 5,
		// 6 and so on, and therefore fresh fragments.
		return baseId + position;
	}

	@Override
	public int getItemPosition(Object object) {
		// Reports every page as gone, so each notifyDataSetChanged rebuilds all pages.
		return POSITION_NONE;
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		if (fragments == null || fragments.isEmpty()) {
			return super.getPageTitle(position);
		}
		return categories.get(position).getName();
	}

	public final void createFragments() {
		// A null or empty list returns early after clearing the fragments from the previous call.
		if (fragments != null) {
			// Advances the id base by the old page count before clearing, so ids from one rebuild
			// are not handed out again in the next.
			baseId += fragments.size();
			fragments.clear();
		}
		if (categories == null || categories.isEmpty()) {
			return;
		}
		if (fragments == null) {
			fragments = new ArrayList<>();
		}
		fragments.clear();
		for (CategoryInfo category : categories) {
			fragments.add(CategoryItemFragment.newInstance(category));
		}
	}

}
