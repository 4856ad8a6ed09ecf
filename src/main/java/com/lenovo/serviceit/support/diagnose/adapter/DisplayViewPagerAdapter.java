/*
 * Shows a three-page pager of solid colour backgrounds, with one page per entry in colors. Each
 * page view is inflated once and cached by position, so a page removed from the container is added
 * back rather than rebuilt. Tapping any page moves the pager one page forward, stopping on the
 * last page, and posts a PageSelectEvent on the default EventBus.
 */
package com.lenovo.serviceit.support.diagnose.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.serviceit.R;

import de.greenrobot.event.EventBus;
import unnamed.PageSelectEvent;

public class DisplayViewPagerAdapter extends PagerAdapter {
  public static final int[] colors;
  static {
    colors = new int[]{
      R.color.red,
      R.color.green,
      R.color.blue
    };
  }
  public SparseArray<View> views;
  public LayoutInflater inflater;
  public ViewPager viewPager;

  public DisplayViewPagerAdapter(Context context, ViewPager viewPager) {
    views = new SparseArray<>();
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.viewPager = viewPager;
    // Keeps every page attached once it is created: with a limit of 3 for 3 pages, the pager never
    // needs to destroy any of them.
    viewPager.setOffscreenPageLimit(colors.length);
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // Only detaches the view. The cached entry stays in views, so instantiateItem can add the same
    // view back.
    container.removeView(views.get(position));
  }

  @Override
  public int getCount() {
    return colors.length;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    if (views.indexOfKey(position) < 0) {
      View v = inflater.inflate(R.layout.display_background, null);
      v.findViewById(R.id.background).setBackgroundResource(colors[position]);
      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Read before advancing, so the event carries the page that was tapped: a tap on page 0
          // moves to page 1 and posts 0, while a tap on page 2 stays put and posts 2.
          int currentItem = viewPager.getCurrentItem();
          if (currentItem < colors.length - 1) {
            viewPager.setCurrentItem(currentItem + 1);
          }
          EventBus.getDefault().post(new PageSelectEvent(currentItem));
        }
      });
      views.put(position, v);
    }
    container.addView(views.get(position));

    return views.get(position);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // The identity check works because instantiateItem returns the page view itself as the key
    // object.
    return view == object;
  }
}
