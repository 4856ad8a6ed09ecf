/*
 * Shows a screen test as a ViewPager of pages that advances by itself. Every 3 s a message moves
 * to the next page, and 3 s after the last page is reached a result dialog appears. Each page
 * change, whether from the timer or a swipe, reschedules the timer through onPageSelected; a
 * DisplayClick on the last page shows the result at once. EventBus replies rewind to page 0
 * (Neutral) or finish, and a successful CheckDone finishes. The handler holds the activity weakly,
 * and destroy removes all its messages.
 */
package com.lenovo.serviceit.diagnose.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.Window;

import com.google.analytics.tracking.android.EasyTracker;
import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.adapter.DisplayViewPagerAdapter;
import com.lenovo.serviceit.diagnose.event.CheckDone;
import com.lenovo.serviceit.diagnose.event.DisplayClick;
import com.lenovo.serviceit.diagnose.event.FailureDialogClick;
import com.lenovo.serviceit.diagnose.utils.Utils;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class DisplayActivity extends Activity {

    private final static String TAG = DisplayActivity.class.getSimpleName();
    /**
     * Milliseconds each page stays up before the next advance or before the result dialog.
     */
    private static final int BACKGROUND_DISPLAY_TIME = 3000;
    private static final int MSG_BACKGROUND_CHANGE = 1;
    private static final int MSG_SHOW_RESULT = 2;
    private SwitchHandler mHandler;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_display_screen);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(new DisplayViewPagerAdapter(this, mViewPager));
        mViewPager.setCurrentItem(0);

        mViewPager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                Logger.d(TAG, "onPageSelected: " + arg0);
                // Clearing first makes a swipe replace the pending timer instead of adding a
                // second one, so only one advance or result is ever pending.
                mHandler.removeCallbacksAndMessages(null);
                // The last page is taken as page count minus one. Before it, the next advance is
                // scheduled; on it, the result dialog is scheduled.
                if (mViewPager.getCurrentItem() < mViewPager.getAdapter().getCount() - 1) {
                    mHandler.sendEmptyMessageDelayed(MSG_BACKGROUND_CHANGE, BACKGROUND_DISPLAY_TIME);
                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_SHOW_RESULT, BACKGROUND_DISPLAY_TIME);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Starts the chain: the first advance from page 0 fires 3 s after creation, and each later
        // step is scheduled by onPageSelected.
        mHandler = new SwitchHandler(this);
        mHandler.sendEmptyMessageDelayed(MSG_BACKGROUND_CHANGE, BACKGROUND_DISPLAY_TIME);

        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(FailureDialogClick event) {
        // Neutral rewinds to page 0, and the resulting page change restarts the 3 s chain from the
        // start.
        if (event.button == FailureDialogClick.ButtonType.Neutral) {
            mViewPager.setCurrentItem(0);
        } else {
            finish();
        }
    }

    public void onEventMainThread(DisplayClick event) {
        Logger.d(TAG, "DisplayClick: " + mViewPager.getCurrentItem());
        // Only a click on the last page counts; pending messages are removed so a queued
        // MSG_SHOW_RESULT can't show the dialog a second time.
        if (event.index == mViewPager.getAdapter().getCount() - 1) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(MSG_SHOW_RESULT);
        }
    }

    public void onEventMainThread(CheckDone event) {
        if (event.result == DiagnoseHardware.CheckResult.Success) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // Swallowing back without calling super keeps the test from being left midway.
                return false;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Removing all messages stops a queued advance or dialog from reaching the weak reference
        // after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Static and holding only a WeakReference, so queued messages don't keep the activity
     * reachable.
     */
    static class SwitchHandler extends Handler {

        private WeakReference<DisplayActivity> mRef;

        public SwitchHandler(DisplayActivity activity) {
            mRef = new WeakReference<DisplayActivity>(activity);
        }

        public void handleMessage(Message msg) {

            if (msg.what == MSG_BACKGROUND_CHANGE) { // MSG_BACKGROUND_CHANGE
                Logger.d(TAG, "msg.what: MSG_BACKGROUND_CHANGE");
                // The guard stops the pager at its last page; there this message does nothing,
                // because onPageSelected schedules MSG_SHOW_RESULT instead.
                if (mRef.get().mViewPager.getCurrentItem() < mRef.get().mViewPager.getAdapter().getCount() - 1) {
                    mRef.get().mViewPager.setCurrentItem(mRef.get().mViewPager.getCurrentItem() + 1);
                }
            } else if (msg.what == MSG_SHOW_RESULT) { // MSG_SHOW_RESULT
                Logger.d(TAG, "msg.what: MSG_SHOW_RESULT");
                Utils.showResultDianlog(mRef.get(), DiagnoseHardware.DiagnoseItem.Display, null);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

}
