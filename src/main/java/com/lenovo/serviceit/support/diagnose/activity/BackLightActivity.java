/*
 * Runs a timed screen-backlight check. The window is forced to full brightness, then dimmed after
 * four seconds. After four more seconds it is set back to the system level, and a check dialog
 * asks the user for the result. Timing lives in a static Handler that holds the activity only
 * weakly, and onDestroy clears its queue. EventBus events decide the next step: a Neutral status
 * restarts the cycle, while a Success selection or any close-style event finishes the activity.
 */
package com.lenovo.serviceit.support.diagnose.activity;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.lenovo.serviceit.databinding.ActivityBacklightBinding;

import java.lang.ref.WeakReference;

import unnamed.CloseEvent;
import unnamed.DialogHelper;
import unnamed.DiagnoseHardware;
import unnamed.DismissEvent;
import unnamed.ExitEvent;
import unnamed.FinishEvent;
import unnamed.InjectedActivity;
import unnamed.SelectionEntry;
import unnamed.StatusEvent;

public class BackLightActivity extends InjectedActivity {

    private static final int MSG_BACKLIGHT_ON = 2;
    private static final int MSG_BACKLIGHT_OFF = 3;

    public ActivityBacklightBinding binding;
    public BackLightHandler handler = new BackLightHandler(this);

    /**
     * Converts a 0–255 level to the 0.0–1.0 window brightness override, which applies to this
     * window only; 255 gives 1.0 and 7 gives about 0.027.
     */
    public void setScreenBrightness(int i) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = (float) i / 255.0f;
        getWindow().setAttributes(params);
    }

    @Override
    public void initData() {
        setScreenBrightness(255);
        // Starts the first cycle; MSG_BACKLIGHT_ON arrives after 4000 ms and triggers the dim
        // step.
        handler.sendEmptyMessageDelayed(MSG_BACKLIGHT_ON, 4000);
    }

    @Override
    public void initView() {
        binding = ActivityBacklightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping every pending message keeps a queued dim or restore step from acting on a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void onEventMainThread(StatusEvent statusEvent) {
        // Neutral repeats the whole bright, dim, restore sequence; any other status ends the
        // check.
        if (statusEvent.status == StatusEvent.EventStatus.Neutral) {
            setScreenBrightness(255);
            handler.sendEmptyMessageDelayed(MSG_BACKLIGHT_ON, 4000);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back presses skip the superclass handler and are reported as unhandled; other keys
            // keep their default behavior.
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return super.onKeyDown(keyCode, event);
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
     * If a settings read throws, the later read is skipped and the defaults stand: mode 0, which
     * is manual, and level 0. So 0 is returned unless the mode was already read as automatic.
     * Example: manual mode with a stored level of 128 returns 128, which setScreenBrightness turns
     * into about 0.50.
     */
    public int getSystemBrightness() {
        int systemBrightness = 0;
        ContentResolver contentResolver = getContentResolver();
        int autoBrightnessOn = 0;

        try {
            autoBrightnessOn = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            systemBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            // settings unreadable: keep the defaults
        }

        // with automatic brightness a fixed level is used
        if (autoBrightnessOn == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            return 47;
        }
        return systemBrightness;
    }

    public void onEventMainThread(SelectionEntry manualEntry) {
        // Only a Success answer closes the screen; a Failure selection leaves it open.
        if (manualEntry.dataOption == DiagnoseHardware.CheckResult.Success) {
            finish();
        }
    }

    public void onEventMainThread(DismissEvent dismissEvent) {
        finish();
    }

    public void onEventMainThread(ExitEvent exitEvent) {
        finish();
    }

    public void onEventMainThread(FinishEvent finishEvent) {
        finish();
    }

    public void onEventMainThread(CloseEvent closeEvent) {
        finish();
    }

    /**
     * A static class with a weak reference, so a delayed message waiting in the queue does not
     * keep a finished activity reachable.
     */
    public static class BackLightHandler extends Handler {
        public final WeakReference<BackLightActivity> activityRef;

        public BackLightHandler(BackLightActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        // dims the screen, then restores it and asks the user for the result
        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() != null) {
                switch (msg.what) {
                    case MSG_BACKLIGHT_ON:
                        activityRef.get().setScreenBrightness(7);
                        // Schedules the restore step four seconds after dimming, on the handler
                        // held by the activity.
                        getHandler(activityRef.get()).sendEmptyMessageDelayed(MSG_BACKLIGHT_OFF, 4000);
                        break;
                    case MSG_BACKLIGHT_OFF:
                        activityRef.get().setScreenBrightness(activityRef.get().getSystemBrightness());
                        // Skips the dialog once the activity is finishing.
                        if (!activityRef.get().isFinishing()) {
                            DialogHelper.showCheckDialog(activityRef.get(), DiagnoseHardware.DiagnoseItem.BackLight, null);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static BackLightHandler getHandler(BackLightActivity activity) {
        return activity.handler;
    }
}
