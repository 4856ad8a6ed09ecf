/*
 * Supplies a ViewPager with one GoodsListpageFragment per TabItem, titled by the tab's name.
 * Fragments are built eagerly in updatePages and held in a list. setPages rebuilds them and makes
 * the pager drop all current pages, both by reporting every position as gone and by giving new
 * fragments ids the pager has not used before. Only the current page's fragment is resumed.
 */
package com.lenovo.serviceit.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lenovo.serviceit.ui.home.GoodsListpageFragment;
import com.lenovo.serviceit.ui.home.view.nestedscroll.NestedScrollingOuterLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabItem;

public class GoodsListPageAdapter extends FragmentPagerAdapter {

    public List<TabItem> pageItems;
    public NestedScrollingOuterLayout scrollLayout;

    public List<Fragment> fragments = new ArrayList<Fragment>();

    // Start of the item id range for the current pages; moves past the old range on every rebuild.
    private long idBase = 0;


    public GoodsListPageAdapter(@NonNull FragmentManager fm, List<TabItem> items, NestedScrollingOuterLayout layout) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        scrollLayout = layout;
        pageItems = items;
        // A null list becomes empty, so updatePages can iterate it and getCount returns 0.
        if (items == null) {
            pageItems = new ArrayList<>();
        }
        updatePages(pageItems);
    }

    public final void updatePages(List<TabItem> items) {
        // Moving the base past the old page count before clearing gives the rebuilt pages new ids.
        // For example, three old pages with base 0 used ids 0 to 2, so the new pages get 3, 4 and
        // so on. FragmentPagerAdapter finds existing fragments by item id, so a reused id would
        // bring back an old fragment.
        idBase += fragments.size();
        fragments.clear();
        pageItems = items;
        int index = 0;
        for (TabItem item : items) {
            // Each fragment gets the shared scroll layout and its index in the tab list.
            Fragment fragment = GoodsListpageFragment.newInstance(item, scrollLayout, index);
            fragments.add(fragment);
            index++;
        }
    }

    public void setPages(List<TabItem> items) {
        // update datas
        updatePages(items);
        // notify change and rest adapter
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return idBase + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager remove every existing page on notifyDataSetChanged and
        // request them again.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pageItems.get(position).getName();
    }
}
