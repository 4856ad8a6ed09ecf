/*
 * Wraps a row view that holds a ViewPager and a TabLayout, looking both up in the constructor by
 * the ids view_pager and tab_layout.
 */
package com.lenovo.serviceit.ui.home.adapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.portal.home.nestscroll.NestedScrollingOuterLayout;

public class ViewPagerHolder extends BaseViewHolder {

    public ViewPagerHolder(View view, NestedScrollingOuterLayout layout, FragmentManager fragmentManager) {
        super(view);

        // findViewById returns null for either view if the row layout lacks its id.
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
    }
}
