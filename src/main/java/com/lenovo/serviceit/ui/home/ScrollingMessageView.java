/*
 * Shows a looping image carousel with a title line and one indicator per message. bindMessages
 * builds the indicators, a fresh ScrollingMessageViewPager and a page listener that keeps the
 * title and indicators in step with the current page, then schedules the auto-advance runnable.
 * The runnable moves one page forward every three seconds and reposts itself through the shared
 * handler. Attaching to a window restarts it and detaching cancels it.
 */
package com.lenovo.serviceit.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentItem;

public class ScrollingMessageView extends RelativeLayout {

    public List<View> indicatorViews = new ArrayList<>();
    public LinearLayout indicatorLayout;
    public TextView titleView;
    public Context context;
    public ScrollingMessageViewPager viewPager;
    public View rootView;

    public Handler handler = new Handler();

    // Advances the pager by one page every three seconds.
    public Runnable runnable = new Runnable() {
        // The next tick is posted before the page moves, so the loop keeps running even when
        // setCurrentItem throws; that exception is caught and printed.
        @Override
        public void run() {
            try {
                scrollCount++;
                handler.postDelayed(this, 3000);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Counts auto-advance ticks; in the code shown it is only ever incremented.
     */
    public int scrollCount;

    public ScrollingMessageView(Context context) {
        super(context);
        initView(context);
    }

    public ScrollingMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScrollingMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;

        // With attachToRoot set to true, inflate returns this view itself, so rootView is this
        // RelativeLayout and the lookups below search its new children.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_home_scrolling_message, this, true);

        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_indicator);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
    }

    public void bindMessages(final List<ContentItem> messages) {

        int count = messages.size();
        buildIndicators(messages);

        // messages must not be empty, because the first title is read directly.
        titleView.setText(messages.get(0).Title);

        // Any earlier pager is removed and replaced, so calling bindMessages again starts from
        // page 0 with the new list.
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.ll_view_pager);
        layout.removeAllViews();
        viewPager = new ScrollingMessageViewPager(context, messages);
        viewPager.setOffscreenPageLimit(3);
        layout.addView(viewPager);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorViews.size() > 0) {
                    // Maps the large looping position back to a message. For example, position 7
                    // with 3 indicators selects message 1.
                    int selected = position % indicatorViews.size();
                    titleView.setText(messages.get(selected).Title);
                    for (int i = 0; i < indicatorViews.size(); i++) {
                        TextView index = (TextView) indicatorViews.get(i).findViewById(R.id.index);
                        if (i == selected) {
                            index.setTextColor(Color.BLACK);
                            index.setBackgroundResource(R.mipmap.ic_home_banner_selected);
                        } else {
                            index.setTextColor(Color.WHITE);
                            index.setBackgroundResource(R.mipmap.ic_home_banner_unselect);
                        }
                    }
                }

                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Removing the runnable first leaves only one pending when bindMessages is called
        // repeatedly.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3000);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The height is screen width times 9/26 in integer math. For example, a screen 1080 px
        // wide gives 9720 / 26 = 373 px.
        rootView.getLayoutParams().height = wm.getDefaultDisplay().getWidth() * 9 / 26;
        rootView.requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-advance restarts only after bindMessages has created a pager.
        if (viewPager != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here leaves no runnable pending for this view after it leaves the window.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    public final void buildIndicators(List<ContentItem> messages) {
        indicatorLayout.removeAllViews();
        indicatorViews.clear();
        for (int i = 0; i < messages.size(); i++) {
            View view = View.inflate(context, R.layout.scrolling_message_indicator_view, null);
            TextView textView = (TextView) view.findViewById(R.id.index);
            if (i == 0) {
                // The first indicator loses its left margin and starts in the selected style to
                // match page 0. The cast needs the index TextView to sit in a RelativeLayout in
                // its layout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.leftMargin = 0;
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.mipmap.ic_home_banner_selected);
            } else {
                textView.setBackgroundResource(R.mipmap.ic_home_banner_unselect);
                textView.setTextColor(Color.WHITE);
            }

            indicatorLayout.addView(view);
            indicatorViews.add(view);
        }
    }
}
