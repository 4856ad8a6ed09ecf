/*
 * Hosts the touch screen check by filling the window with a TouchScreenSurfaceView sized to the
 * display metrics. As a plain Activity, it applies the configured language itself in
 * attachBaseContext. Back stops the view and opens an exit dialog offering to continue, report bad
 * points (Failure) or exit (Success). Several event handlers close the activity, including a
 * Success result and any non-neutral dialog result.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.selfhelp.diagnose.widget.TouchScreenSurfaceView;

import unnamed.ActivityFinishEvent;
import unnamed.AlertDialog2;
import unnamed.AppConfig;
import unnamed.CloseEvent;
import unnamed.DialogResultEvent;
import unnamed.DiagnoseModel;
import unnamed.DiagnoseUtils;
import unnamed.ExitEvent;
import unnamed.LanguageWrapper;
import unnamed.PhoneStateChangedEvent;
import unnamed.StatusBarHelper;
import unnamed.TestResultEvent;
import unnamed.a90;

public class TouchScreenActivity extends Activity {
    public TouchScreenSurfaceView touchView;

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the base context with AppConfig's language before anything else uses it, so
        // resources load in that language.
        super.attachBaseContext(LanguageWrapper.wrap(context, AppConfig.getLanguage()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setupStatusBar(this);
        touchView = new TouchScreenSurfaceView(this, getScreenSize(), this);
        setContentView(touchView);
        a90.c().d(this);
    }

    /**
     * Returns width and height in pixels from the default display's metrics, read in the current
     * orientation.
     */
    public final Point getScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        return new Point(screenWidth, screenHeight);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The view is stopped before the dialog opens. Of the dialog's buttons, only the
                // failure dialog's button calls touchView.reset.
                touchView.stop();
                showExitDialog();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出确认对话框
     */
    public final void showExitDialog() {
        final AlertDialog2 dialog = new AlertDialog2(this, 1);
        dialog.setTitle(R.string.hardware_touch_screen_check_exit_title);
        dialog.setCancelable(false);
        dialog.setMessage(R.string.hardware_touch_screen_confirm_exit);
        String gone = getResources().getString(R.string.hardware_continue_check);
        // Continue has a null listener, so no code here runs when it is pressed.
        dialog.setNeutralButton(gone, null);
        String badPoint = getResources().getString(R.string.hardware_touch_screen_have_bad_point);
        dialog.setPositiveButton(badPoint, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reporting bad points posts Failure, then shows the failure dialog; its button
                // resets the view so the check can be run again.
                a90.c().b(new TestResultEvent(DiagnoseModel.TestType.TouchScreen, DiagnoseModel.Result.Failure));
                DiagnoseUtils.showFailureDialog(TouchScreenActivity.this, DiagnoseModel.TestType.TouchScreen, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        touchView.reset();
                    }
                });
            }
        });
        String exit = this.getResources().getString(R.string.exit);
        dialog.setNegativeButton(exit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Exit counts as a pass: it finishes and then posts Success, which this activity's
                // own TestResultEvent handler also answers with finish.
                TouchScreenActivity.this.finish();
                a90.c().b(new TestResultEvent(DiagnoseModel.TestType.TouchScreen, DiagnoseModel.Result.Success));
            }
        });
        dialog.show();
    }

    public void onEventMainThread(ExitEvent event) {
        finish();
    }

    public void onEventMainThread(TestResultEvent event) {
        if (event.result == DiagnoseModel.Result.Success)
            finish();
    }

    public void onEventMainThread(DialogResultEvent event) {
        if (event.result != DialogResultEvent.Result.Neutral)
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


}
