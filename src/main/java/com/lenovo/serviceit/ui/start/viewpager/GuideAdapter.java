/*
 * Pager adapter that serves an already-built list of page views instead of inflating its own. The
 * page count comes from the caption id array. Each position maps to the view at the same index in
 * pageViews, and that view is added to or removed from the container as the pager needs it.
 */
package com.lenovo.serviceit.ui.start.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideAdapter extends PagerAdapter {
    public int[] textIds;
    public List<View> pageViews;

    public GuideAdapter(Context context, int[] textIds, GifViewPager viewpager,
                 List<View> pageViews) {
        this.textIds = textIds;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return textIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < pageViews.size()) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the stored view by position, leaving it in pageViews so instantiateItem can add
        // it again later.
        container.removeView(pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
