/*
 * Feeds a ViewPager two views that are built beforehand and kept for the adapter's lifetime.
 * instantiateItem attaches a page's view and returns it as the page key, and isViewFromObject
 * matches keys by identity. destroyItem only detaches the view, so the same view is attached again
 * when its page returns.
 */
package com.lenovo.serviceit.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The two pages of the self diagnostics screen: hardware, then software.
 */
public class DiagnosticsViewPagerAdapter extends PagerAdapter {
    private final View[] mViews;

    public DiagnosticsViewPagerAdapter(View hardware, View software) {
        mViews = new View[]{hardware, software};
    }

    @Override
    public int getCount() {
        return mViews.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews[position]);
        return mViews[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
