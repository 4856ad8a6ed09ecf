/*
 * Runs a backlight check by driving the window brightness through a timed sequence. On create the
 * window goes to full brightness; after 4 s it drops near the minimum, and after another 4 s it
 * returns to the system level and a result dialog appears. A chain of handler messages drives
 * these steps. EventBus replies from the failure dialog either restart the chain (Neutral) or
 * close the activity, and a successful CheckDone also closes it.
 */
package com.lenovo.serviceit.diagnose.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;
import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.event.CheckDone;
import com.lenovo.serviceit.diagnose.event.FailureDialogClick;
import com.lenovo.serviceit.diagnose.utils.Utils;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;

public class BacklightActivity extends Activity {

    private static final String TAG = BacklightActivity.class.getSimpleName();
    /**
     * Milliseconds each phase is held, used for both the full-to-low and the low-to-normal delay.
     */
    private static final int BACKLIGHT_DISPLAY_TIME = 4000;
    private static final int MSG_LOWEST = 2;
    private static final int MSG_BACK_TO_NORMAL = 3;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOWEST:
                    // 7 of 255 gives a window brightness of about 0.027, close to the dimmest
                    // level.
                    setScreenBrightness(7);
                    handler.sendEmptyMessageDelayed(MSG_BACK_TO_NORMAL, BACKLIGHT_DISPLAY_TIME);
                    break;
                case MSG_BACK_TO_NORMAL:
                    // The result dialog is skipped once the activity is finishing, since its
                    // window is being torn down.
                    setScreenBrightness(getScreenBrightness());

                    if (!BacklightActivity.this.isFinishing()) {
                        Utils.showResultDianlog(BacklightActivity.this, DiagnoseHardware.DiagnoseItem.BackLight, null);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backlight);
        setScreenBrightness(255);
        handler.sendEmptyMessageDelayed(MSG_LOWEST, BACKLIGHT_DISPLAY_TIME);
        EventBus.getDefault().register(this);
    }

    /**
     * Maps a 0–255 setting onto the window's 0.0–1.0 scale, for example 255 to 1.0 and 47 to about
     * 0.18; only this window changes, not the system setting.
     */
    public void setScreenBrightness(int value) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = value / 255.0F;
        getWindow().setAttributes(params);
    }

    /**
     * If reading the settings throws, value stays 0. In automatic mode the stored manual level
     * does not reflect the real brightness, so a fixed 47 is returned instead.
     */
    public int getScreenBrightness() {
        int value = 0;
        int mode = 0;
        ContentResolver cr = getContentResolver();
        try {
            mode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            Logger.e(TAG, "getScreenBrightness", e);
        }

        if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            value = 47;
        }

        return value;
    }

    public void onEventMainThread(FailureDialogClick event) {
        // Neutral restarts the full-brightness phase and the message chain; any other button ends
        // the activity.
        if (event.button == FailureDialogClick.ButtonType.Neutral) {
            setScreenBrightness(255);
            handler.sendEmptyMessageDelayed(MSG_LOWEST, BACKLIGHT_DISPLAY_TIME);
        } else {
            finish();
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

                // Returning false without calling super keeps back from finishing the activity
                // mid-test.
                return false;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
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

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops pending messages so no brightness change or dialog fires after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
