/*
 * Pager adapter that builds one fragment per TabInfo from the class and args in the entry, and
 * uses the entry's title as the page title. The constructor copies the tab list, sets itself as
 * the pager's adapter and gives the tab layout the select listener, so creating it wires both
 * views. fragments tracks the live fragment for each position, and getItemPosition makes every
 * data change rebuild all pages.
 */
package com.lenovo.serviceit.ui.base.tab;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.TabInfo;

/**
 * CommonTabLayout与ViewPageFragment的适配器。
 *
 */
public class TabViewPageFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the last fragment created for each position. Entries are overwritten on re-creation
     * and removed when the pager destroys the page.
     */
    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    public final ViewPager viewPager;
    public final ArrayList<TabInfo> items = new ArrayList<TabInfo>();
    public final Context context;
    public CommonTabLayout tabLayout;

    public TabViewPageFragmentAdapter(FragmentManager fm, CommonTabLayout tabLayout, ViewPager viewPager, ArrayList<TabInfo> tabItems, OnTabSelectListener selectListener) {
        super(fm);
        this.context = viewPager.getContext();
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;

        // Copied before setAdapter below, because the pager asks getCount as soon as the adapter
        // is set; later changes to the caller's list do not change the count.
        items.addAll(tabItems);

        this.viewPager.setAdapter(this);
        this.tabLayout.setOnTabSelectListener(selectListener);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int i) {
        final TabInfo tabFragment = items.get(i);
        Fragment fragment = Fragment.instantiate(context, tabFragment.fragmentClass.getName(), tabFragment.args);
        fragments.put(i, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the entry only when it still holds the fragment being destroyed, so a newer
        // fragment stored by getItem for that position stays.
        if (fragments.get(position) == object) {
            fragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return items.get(i).title;
    }

    /**
     * 始终返回 POSITION_NONE，使 ViewPager 在数据变化时重新创建页面
     *
     * @param object the View to be checked
     * @return int
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
