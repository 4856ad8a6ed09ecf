/*
 * Shows a pager of display-test pages that advances by itself every 3 seconds and, after the last
 * page has been up for 3 seconds, opens the display check dialog. Timing runs through PageHandler
 * messages that onPageSelected reschedules on each page change. EventBus events either send the
 * pager back to the first page or finish the activity.
 */
package com.lenovo.serviceit.support.diagnose.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.serviceit.databinding.ActivityDisplayScreenBinding;
import com.lenovo.serviceit.support.diagnose.adapter.DisplayViewPagerAdapter;

import java.lang.ref.WeakReference;

import unnamed.CloseEvent;
import unnamed.DiagnoseHardware;
import unnamed.DialogHelper;
import unnamed.DismissEvent;
import unnamed.DisplayActivityBase;
import unnamed.ExitEvent;
import unnamed.FinishEvent;
import unnamed.PageSelectEvent;
import unnamed.SelectionEntry;
import unnamed.StatusEvent;
import de.greenrobot.event.EventBus;

public class DisplayActivity extends DisplayActivityBase {

    /**
     * Message codes for PageHandler: CHANGE_IMAGE moves to the next page, SHOW_RESULT opens the
     * check dialog.
     */
    private static final int CHANGE_IMAGE = 1;
    private static final int SHOW_RESULT = 2;

    public ActivityDisplayScreenBinding binding;
    public ViewPager pager;
    public PageHandler pageHandler;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        binding = ActivityDisplayScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pager = binding.viewPager;
        DisplayViewPagerAdapter viewPagerAdapter = new DisplayViewPagerAdapter(this, pager);
        pager.setAdapter(viewPagerAdapter);
        pager.setCurrentItem(0);
        // The listener is attached after setCurrentItem(0), and pageHandler is assigned below
        // before any page change can reach it.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Clearing pending messages first means a manual swipe restarts the 3-second wait
                // instead of stacking timers. Example with 3 pages: reaching page 1 schedules
                // CHANGE_IMAGE, and reaching page 2, the last, schedules SHOW_RESULT.
                pageHandler.removeCallbacksAndMessages(null);
                if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                    pageHandler.sendEmptyMessageDelayed(CHANGE_IMAGE, 3000);
                } else {

                    pageHandler.sendEmptyMessageDelayed(SHOW_RESULT, 3000);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pageHandler = new PageHandler(this);
        // Starts the chain; each advance fires onPageSelected, which schedules the following
        // message.
        pageHandler.sendEmptyMessageDelayed(CHANGE_IMAGE, 3000);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pageHandler != null) {

            // Drops pending messages so no page change or dialog fires after destruction.
            pageHandler.removeCallbacksAndMessages(null);
            pageHandler = null;
        }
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
     * Holds the activity only through a WeakReference, so queued delayed messages do not keep it
     * in memory.
     */
    public static class PageHandler extends Handler {

        public WeakReference<DisplayActivity> activityWeakReference;

        public PageHandler(DisplayActivity activity) {

            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case CHANGE_IMAGE:
                    // Never moves past the last page; the resulting page change schedules the next
                    // step through onPageSelected.
                    if (activityWeakReference.get().pager.getCurrentItem() < activityWeakReference.get().pager.getAdapter().getCount() - 1)
                        activityWeakReference.get().pager.setCurrentItem(activityWeakReference.get().pager.getCurrentItem() + 1);
                    break;

                case SHOW_RESULT:
                    // show dialog
                    DialogHelper.showCheckDialog(activityWeakReference.get(), DiagnoseHardware.DiagnoseItem.Display, null);
                    break;
            }
        }
    }

    public void onEventMainThread(SelectionEntry event) {
        if (event.dataOption == DiagnoseHardware.CheckResult.Success){
            finish();
            return;
        }
    }

    public void onEventMainThread(StatusEvent event) {
        // Neutral returns to the first page, which through onPageSelected restarts the timer
        // chain; any other status finishes.
        if (event.status == StatusEvent.EventStatus.Neutral) {
            pager.setCurrentItem(0);
            return;
        }
        finish();
    }


    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    public void onEventMainThread(DismissEvent event) {
        finish();
    }

    public void onEventMainThread(PageSelectEvent event) {
        // Reaching the last page by event shows the result at once instead of after the 3-second
        // delay.
        if (event.position == pager.getAdapter().getCount() - 1) {
            pageHandler.removeCallbacksAndMessages(null);
            pageHandler.sendEmptyMessage(SHOW_RESULT);
        }
    }

    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    public void onEventMainThread(ExitEvent event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back returns false without reaching the superclass's onKeyDown; all other keys go to the
        // superclass.
        return keyCode == KeyEvent.KEYCODE_BACK ? false : super.onKeyDown(keyCode, event);
    }
}
