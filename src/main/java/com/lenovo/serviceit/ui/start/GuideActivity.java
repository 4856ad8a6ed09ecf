/*
 * Runs a paged first-launch guide: initViews prepares the GIF pager and adds a page listener, and
 * the next and skip buttons move through pages or end the guide. When a page settles, the
 * indicator dots and button labels are updated, and selecting a page starts that page's GIF. Both
 * the scroll listener and the next handler treat page index 2 as the last page. completeGuide is
 * the only way out: it stores a first-launch flag, opens the local welcome page and finishes,
 * because the back key is swallowed.
 */
package com.lenovo.serviceit.ui.start;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseActivity;
import com.lenovo.serviceit.ui.start.viewpager.GifViewPager;

import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import unnamed.PreferenceHelper;

@Deprecated
@RequiresApi(api = Build.VERSION_CODES.M)
public class GuideActivity extends HelpMvpBaseActivity implements View.OnClickListener
{
    /**
     * Assigned in initViews and read in onViewClick, so clicks assume initViews has already run.
     */
    public GifViewPager gifViewPager;

    @Override
    public void initData()
    {

    }

    @Override
    public void initListener()
    {
        // Both buttons share this listener, and onViewClick tells them apart by view id.
        findViewById(R.id.next_btn).setOnClickListener(this);
        findViewById(R.id.skip_btn).setOnClickListener(this);
    }

    public void completeGuide()
    {
        // The flag is written before navigating, so the guide counts as done even if the next page
        // is closed at once; finish then keeps the guide off the back stack.
        PreferenceHelper.putBoolean("OPEN_APP_FOR_THE_FIRST_TIME_V628", true);
        ServiceNavigator.startSimplePage(this, SimplePageType.LOCAL_WELCOME);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the back press, so neither the system nor the base class closes
        // the guide.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState)
    {
        gifViewPager = findViewById(R.id.vp_gif_group);
        gifViewPager.initPages();
        gifViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // Reacts only when the pixel offset is zero, which is when the pager rests fully
                // on position rather than mid-swipe.
                if (positionOffset == positionOffset && positionOffsetPixels == 0)
                {
                    //根据position改变按钮的状态
                    LinearLayout group = findViewById(R.id.circle_group);
                    TextView skipTv = findViewById(R.id.skip_btn);
                    TextView nextTv = findViewById(R.id.next_btn);
                    //先让所有按钮为非选中状态
                    for (int j = 0; j < group.getChildCount(); j++)
                    {
                        group.getChildAt(j).setEnabled(false);
                    }
                    // Assumes the dot group holds a child for every page index the pager can
                    // report.
                    group.getChildAt(position).setEnabled(true);

                    if (position == 2 ) {
                        nextTv.setText(R.string.product_go_start_content);
                    } else {
                        // Skip is made visible again on earlier pages; on page 2 its visibility is
                        // left as it was.
                        skipTv.setVisibility(View.VISIBLE);
                        nextTv.setText(R.string.person_info_next);
                    }
                }
            }

            @Override
            public void onPageSelected(int position)
            {
                // Only the selected page's GIF is started, each time a new page is selected.
                gifViewPager.startGifAt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

    }

    @Override
    public void onViewClick(View v)
    {
        switch (v.getId())
        {
            case R.id.skip_btn:
            {
                completeGuide();
                break;
            }

            case R.id.next_btn:
            {
                // On the last page next acts like skip; elsewhere it advances by one, for example
                // from item 0 to item 1.
                if (gifViewPager.getCurrentItem() == 2)
                {
                    completeGuide();
                } else
                {
                    gifViewPager.setCurrentItem(gifViewPager.getCurrentItem() + 1);
                }
                break;
            }
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_guide;
    }
}
