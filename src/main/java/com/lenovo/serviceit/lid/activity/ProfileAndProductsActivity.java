/*
 * Hosts a two-page ViewPager inside a sliding-menu activity, with a tab header whose left and
 * right titles switch pages and are restyled whenever the page changes. Back from the toolbar
 * arrow or the hardware key is offered first to the adapter's onBackKey along with a listener that
 * finishes the activity; if it returns false, the activity finishes or falls through to default
 * key handling. Between onCreate and onDestroy it listens on EventBus to refresh the title from
 * stored email after LoginDone and to recompute the sliding menu touch mode when editing starts or
 * stops.
 */
package com.lenovo.serviceit.lid.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.activity.BaseSlidingMenuActivity;
import com.lenovo.serviceit.lid.adapter.PAndPPagerAdapter;
import com.lenovo.serviceit.lid.event.LoginDone;
import com.lenovo.serviceit.lid.event.StartEdit;
import com.lenovo.serviceit.lid.event.StopEdit;
import com.lenovo.serviceit.utils.SPUtils;

import de.greenrobot.event.EventBus;

public class ProfileAndProductsActivity extends BaseSlidingMenuActivity{


    private ViewPager mViewPager;
    private PAndPPagerAdapter mViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // Registered after initView, so an event handler that reads mViewPagerAdapter always finds
        // it set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        actualView = View.inflate(this, R.layout.activity_profile_and_product,null);
        setMainView(actualView);

        setTitle(SPUtils.getEmailAddress(this));
        setBackBtnVisible(true);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result means the adapter took over the back action; finishing then waits
                // until it calls the passed listener.
                boolean result = mViewPagerAdapter.onBackKey(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                if(!result){
                    finish();
                }
            }
        });

        mViewPager = (ViewPager) actualView.findViewById(R.id.view_pager);
        mViewPagerAdapter = new PAndPPagerAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled, matching the two tabs in the header.
                if(position == 1){
                    showProduct();
                }else if(position == 0){
                    showProfile();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setOffscreenPageLimit(2);
        // Applies the page-0 styling at start, since onPageSelected is not called for the starting
        // page.
        initTabTitle();
    }

    private void initTabTitle() {
        ((TextView)actualView.findViewById(R.id.title_left)).setTextColor(getResources().getColor(R.color.text_dark_red));
        actualView.findViewById(R.id.title_left_underline).setVisibility(View.VISIBLE);
        ((TextView)actualView.findViewById(R.id.title_right)).setTextColor(getResources().getColor(R.color.text_light_red));
        actualView.findViewById(R.id.title_right_underline).setVisibility(View.GONE);
        actualView.findViewById(R.id.title_left_dev).setOnClickListener(this);
        actualView.findViewById(R.id.title_right_dev).setOnClickListener(this);
    }

    private void showProfile() {
        // The touch mode is recomputed on every page change because it depends on which page is
        // current.
        updateSlidingMenuState();
        ((TextView)actualView.findViewById(R.id.title_left)).setTextColor(getResources().getColor(R.color.text_dark_red));
        actualView.findViewById(R.id.title_left_underline).setVisibility(View.VISIBLE);
        ((TextView)actualView.findViewById(R.id.title_right)).setTextColor(getResources().getColor(R.color.text_light_red));
        actualView.findViewById(R.id.title_right_underline).setVisibility(View.GONE);
    }


    private void showProduct() {
        updateSlidingMenuState();
        ((TextView)actualView.findViewById(R.id.title_left)).setTextColor(getResources().getColor(R.color.text_light_red));
        actualView.findViewById(R.id.title_left_underline).setVisibility(View.GONE);
        ((TextView)actualView.findViewById(R.id.title_right)).setTextColor(getResources().getColor(R.color.text_dark_red));
        actualView.findViewById(R.id.title_right_underline).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; each tab only moves the pager when the other page is current,
        // so tapping the active tab does nothing.
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_left_dev:
                if(mViewPager.getCurrentItem() == 1){
                    mViewPager.setCurrentItem(0);
                }
                break;

            case R.id.title_right_dev:
                if(mViewPager.getCurrentItem() == 0){
                    mViewPager.setCurrentItem(1);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if(keyCode == KeyEvent.KEYCODE_BACK){
            //按下了物理返回键
            result = mViewPagerAdapter.onBackKey(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            // Default key handling runs only when the adapter declined the back press.
            if(!result){
                result = super.onKeyDown(keyCode, event);
            }
        }else{
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Runs on the main thread, so the title can be set directly from the stored email.
     */
    public void onEventMainThread(LoginDone event){
        setTitle(SPUtils.getEmailAddress(this));
    }

    public void onEventMainThread(StartEdit event){
        updateSlidingMenuState();
    }

    public void onEventMainThread(StopEdit event){
        updateSlidingMenuState();
    }

    /**
     * Needs mViewPagerAdapter to be set, since it reads the editing flag first. For example,
     * editing on page 1 gives mode 2, and not editing on page 0 gives mode 1.
     */
    private void updateSlidingMenuState() {
        boolean isEditing  = mViewPagerAdapter.isEditing();
        // touch modes: 2 none while editing, 1 on the first page, 0 otherwise
        if(isEditing){
            getSlidingMenu().setTouchModeAbove(2);
        }else{
            if(mViewPager.getCurrentItem() == 0){
                getSlidingMenu().setTouchModeAbove(1);
            }else{
                getSlidingMenu().setTouchModeAbove(0);
            }
        }
    }

}
