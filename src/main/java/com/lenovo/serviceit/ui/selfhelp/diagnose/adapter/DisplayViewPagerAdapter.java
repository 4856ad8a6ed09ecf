/*
 * Shows a fixed set of full-screen color pages, one per entry in colors, inside a ViewPager and
 * lets a tap step through them. Each page is inflated once, cached in views by position, and
 * reattached on every later instantiateItem call, so destroyItem only detaches it. The constructor
 * sets the offscreen limit to the page count so the pager keeps every page alive. Each tap posts a
 * PageSelectedEvent on the default EventBus carrying the index that was showing when tapped.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.serviceit.R;

import de.greenrobot.event.EventBus;
import unnamed.PageSelectedEvent;

public class DisplayViewPagerAdapter extends PagerAdapter {
    /**
     * Cache of inflated pages keyed by position; entries are never removed, so each position is
     * inflated at most once for the adapter's lifetime.
     */
    public SparseArray<View> views = new SparseArray<>();
    public LayoutInflater inflater;

    public ViewPager viewPager;

    /**
     * Color resources, one per page; the array length drives both getCount and the offscreen page
     * limit.
     */
    public static final int[] colors = new int[]{R.color.red, R.color.green, R.color.blue};

    public DisplayViewPagerAdapter(Context context, ViewPager viewPager) {
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.viewPager = viewPager;
        viewPager.setOffscreenPageLimit(colors.length);
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // indexOfKey returns a negative value for a missing key, so only the first visit to a
        // position inflates a view.
        if (views.indexOfKey(position) < 0) {
            View view = inflater.inflate(R.layout.display_background, null);
            view.findViewById(R.id.background).setBackgroundResource(colors[position]);

            // A tap moves on to the next color page and reports the page that was tapped
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = viewPager.getCurrentItem();
                    // On the last page (index 2 of 3) the pager stays where it is, yet the event
                    // is still posted with index 2.
                    if (current < colors.length - 1) {
                        viewPager.setCurrentItem(current + 1);
                    }

                    EventBus.getDefault().post(new PageSelectedEvent(current));
                }
            });
            views.put(position, view);
        }

        container.addView(views.get(position));

        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view from the container; the cached instance stays in views for reuse.
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
