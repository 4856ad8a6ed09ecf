/*
 * Pages a list of fragments in a pager, titling each page with the name of the category at the
 * same index.
 */
package com.lenovo.serviceit.portal.shop.category.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import unnamed.ProductCategory;

public class CategoryFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<ProductCategory> categoryItems;

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be attached before the fragments are
        // set.
        if (fragments == null)
            return 0;
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        if (fragments == null || fragments.isEmpty())
            return null;
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (fragments == null || fragments.isEmpty())
            return super.getPageTitle(position);
        // Only fragments is checked, so categoryItems must hold an entry for every fragment index.
        return categoryItems.get(position).getName();
    }

    protected CategoryFragmentAdapter() {
        super(null);
    }
}
