/*
 * Pages through a list of content items, showing each item's picture and opening the item by its
 * type when tapped. With more than one item, the adapter reports Integer.MAX_VALUE pages and maps
 * each page index to an item by modulo, so swiping forward cycles through the list. A single item
 * gives one fixed page.
 */
package com.lenovo.serviceit.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.serviceit.R;

import java.util.List;

import unnamed.ContentItem;
import unnamed.DefaultProviderRegistry;
import unnamed.ImageOptions;
import unnamed.LoadingDialog;

public class ScrollingMessageViewPager extends ViewPager {

    public Context context;
    public List<ContentItem> messages;
    public BannerPagerAdapter adapter;

    /**
     * This constructor leaves messages and adapter null; only the list constructor sets up paging.
     */
    public ScrollingMessageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ScrollingMessageViewPager(Context context, List<ContentItem> infoList) {
        super(context);

        this.context = context;
        this.messages = infoList;
        adapter = new BannerPagerAdapter();
        this.setAdapter(adapter);
        this.setCurrentItem(0);
        adapter.notifyDataSetChanged();
    }

    public BannerPagerAdapter getMyPagerAdapter() {
        return adapter;
    }

    public class BannerPagerAdapter extends PagerAdapter {

        // A very large count lets the pager loop over the messages endlessly.
        @Override
        public int getCount() {
            // messages must not be empty, because every page picks its item by position modulo the
            // list size.
            if(messages.size() == 1){
                return 1;
            }else{
                return Integer.MAX_VALUE;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is inflated for each page and removed in destroyItem, so no page view is
            // reused.
            View view = View.inflate(getContext(), R.layout.rollviewpager_item, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.imageview);

            DefaultProviderRegistry.getInstance().loadImage(
             imageView,
             messages.get(position % messages.size()).PictureUrl,
            ImageOptions.ImageOptionsBuilder.defaults());

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the item at position modulo the list size matches. Type is compared
                    // case-sensitively here, and any other type does nothing on tap.
                    for (int i = 0; i < messages.size(); i++) {
                        if (position % messages.size() == i) {
                            if (messages.get(i).Type.equals("Video")) {
                                new LoadingDialog(context).show(messages.get(i).ID);
                            } else if (messages.get(i).Type.equals("KB")) {
                                HomeFragment.openSolutionDetail(context, messages.get(i));
                            } else if (messages.get(i).Type.equals("External")) {
                                HomeFragment.openExternalLink(context, messages.get(i));
                            }
                        }
                    }
                }
            });

            // Video items also show the foreground overlay; unlike the click handler, this check
            // ignores case.
            if (messages.get(position % messages.size())
                    .Type.equalsIgnoreCase("Video")) {
                view.findViewById(R.id.foreground).setVisibility(View.VISIBLE);
            }
            container.addView(view);

            return view;
        }
    }
}
