/*
 * Runs the display check as an automatic slideshow. DisplayHandler messages step a ViewPager
 * through the adapter's pages every 3000 ms, and once the last page is reached the result dialog
 * for TestType.Display appears. onPageSelected reschedules the timer after each page change, and
 * the step message changes the page, so the two drive each other until the end. Close, phone
 * state, finish, exit, successful result and non-neutral dialog events end the activity. A Neutral
 * dialog result restarts from the first page, and the back key is blocked.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseActivity;
import com.lenovo.serviceit.ui.selfhelp.diagnose.adapter.DisplayViewPagerAdapter;

import java.lang.ref.WeakReference;

import unnamed.ActivityFinishEvent;
import unnamed.CloseEvent;
import unnamed.DialogResultEvent;
import unnamed.DiagnoseModel;
import unnamed.DiagnoseUtils;
import unnamed.ExitEvent;
import unnamed.PageSelectedEvent;
import unnamed.PhoneStateChangedEvent;
import unnamed.StatusBarHelper;
import unnamed.TestResultEvent;
import unnamed.a90;

public class DisplayActivity extends HelpMvpBaseActivity {
    public ViewPager viewPager;
    public DisplayHandler handler;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setupStatusBar(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        DisplayViewPagerAdapter adapter = new DisplayViewPagerAdapter(this, viewPager);
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection cancels the pending step and restarts the 3000 ms timer.
                // Message 1 advances a page; message 2, sent once the last page is reached, shows
                // the result dialog.
                handler.removeCallbacksAndMessages(null);
                if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1)
                    handler.sendEmptyMessageDelayed(1, 3000);
                else
                    handler.sendEmptyMessageDelayed(2, 3000);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The handler is created after the listener is attached. The listener uses handler, so no
        // page change may happen between these two steps.
        handler = new DisplayHandler(this);
        // Schedules only the first step; onPageSelected schedules every later one.
        handler.sendEmptyMessageDelayed(1, 3000);
        a90.c().d(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_screen;
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing queued messages keeps a delayed page step or dialog from reaching the destroyed
        // activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        a90.c().f(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On the last page, drops pending messages and sends the finish message at once.
     */
    public void onEventMainThread(PageSelectedEvent event) {
        if (event.position == (viewPager.getAdapter().getCount() - 1)) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(2);
        }
    }

    public void onEventMainThread(TestResultEvent event) {
        if (event.result == DiagnoseModel.Result.Success)
            finish();
    }

    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    public void onEventMainThread(PhoneStateChangedEvent event) {
        finish();
    }

    public void onEventMainThread(ActivityFinishEvent event) {
        finish();
    }

    public void onEventMainThread(ExitEvent event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Skipping super for the back key keeps the default back handling from closing the
                // slideshow.
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void onEventMainThread(DialogResultEvent event) {
        // Neutral moves back to page 0. That page change reruns onPageSelected and so restarts the
        // timer. Any other result closes the activity.
        if (event.result == DialogResultEvent.Result.Neutral) {
            viewPager.setCurrentItem(0);
        } else
            finish();
    }

    /**
     * Holds the activity through a WeakReference so queued messages do not keep it alive. Message
     * 1 moves one page forward, and message 2 shows the result dialog.
     */
    public static class DisplayHandler extends Handler {
        public WeakReference<DisplayActivity> activityRef;

        public DisplayHandler(DisplayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Advances one page only while not on the last page. The move triggers
                    // onPageSelected, which schedules the next step.
                    if (activityRef.get().getViewPager().getCurrentItem() < (activityRef.get().getViewPager().getAdapter().getCount() - 1)) {
                        activityRef.get().getViewPager().setCurrentItem(activityRef.get().getViewPager().getCurrentItem() + 1);
                    }
                    break;
                case 2:
                    DiagnoseUtils.showResultDialog(activityRef.get(), DiagnoseModel.TestType.Display, null);
                    break;
                default:
                    break;
            }
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
