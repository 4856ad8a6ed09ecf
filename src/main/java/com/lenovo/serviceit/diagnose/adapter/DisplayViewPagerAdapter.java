/*
 * Pages through one full-colour view per entry in colors (red, green, blue). Each page is inflated
 * once and cached by position in a SparseArray, so destroyItem only detaches a page and
 * instantiateItem reattaches the same instance. Tapping a page advances to the next one and posts
 * a DisplayClick with the tapped index, including on the last page, where no advance happens.
 */
package com.lenovo.serviceit.diagnose.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.diagnose.event.DisplayClick;

import de.greenrobot.event.EventBus;

public class DisplayViewPagerAdapter extends PagerAdapter{
	private static final String TAG = DisplayViewPagerAdapter.class.getSimpleName();
	private static final int[] colors = {R.color.red, R.color.green, R.color.blue};
	private LayoutInflater mInflater;
	private SparseArray<View> mViews;
	private ViewPager mViewPager;
	
	public DisplayViewPagerAdapter(Context context, ViewPager parent) {
		mViews = new SparseArray<View>();
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mViewPager = parent;
		// A limit equal to the page count keeps every page attached, so pages are seldom removed
		// and re-added.
		mViewPager.setOffscreenPageLimit(colors.length);
	}
	
	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page View itself as the key object, so identity comparison
		// is enough.
		return arg0 == arg1;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view stays in mViews and is reused when the page is instantiated again.
		container.removeView(mViews.get(position));
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		try {
			if (mViews.indexOfKey(position) < 0) {
				View child = mInflater.inflate(R.layout.display_background, null);
				child.findViewById(R.id.background).setBackgroundResource(colors[position]);
				child.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Example: tapping page 1 of 3 moves to page 2 and posts DisplayClick(1);
						// tapping page 2 stays put and posts DisplayClick(2).
						int current = mViewPager.getCurrentItem();
						if (current < colors.length - 1) {
							mViewPager.setCurrentItem(current + 1);
						}
						EventBus.getDefault().post(new DisplayClick(current));
					}
				});
				mViews.put(position, child);
			}
			if (mViews.size() != 0) {
				container.addView(mViews.get(position));
				return mViews.get(position);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when inflating or attaching the page throws.
		return null;
	}

}
