/*
 * Runs a touch-screen test inside a TouchscreenTouchView that is built for the current orientation
 * at start and rebuilt after each settings change. When the view reports completion, a pass dialog
 * posts a Success SelectionEntry. Back opens a three-button dialog to continue, report a bad
 * point, or exit. A bad-point report posts Failure and offers a retry that resets the view, while
 * a success entry and several other bus events finish the activity.
 */
package com.lenovo.serviceit.support.diagnose.activity;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.SimpleViewModel;
import com.lenovo.serviceit.databinding.ActivityTouchScreenBinding;
import com.lenovo.serviceit.support.diagnose.widget.TouchscreenTouchView;

import unnamed.ActivityEvent;
import unnamed.CloseEvent;
import unnamed.CustomDialog;
import unnamed.DiagnoseHardware;
import unnamed.DialogHelper;
import unnamed.DismissEvent;
import unnamed.ExitEvent;
import unnamed.FinishEvent;
import unnamed.Logger;
import unnamed.SelectionEntry;
import unnamed.StatusEvent;
import unnamed.TouchScreenActivityBase;
import de.greenrobot.event.EventBus;

public class TouchScreenActivity extends TouchScreenActivityBase {

    public ActivityTouchScreenBinding binding;

    public SimpleViewModel viewModel;
    public TouchscreenTouchView touchView;

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initData() {

        // A bare child view whose onConfigurationChanged logs the new width and refreshes screen
        // metrics on each configuration change.
        binding.frameLayout.addView(new View(this) {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {

                super.onConfigurationChanged(newConfig);
                Logger.log("onScreenChanges-->" + newConfig.screenWidthDp);
                updateScreenMetrics();
            }
        });
    }

    @Override
    public void onSettingsChanged(ActivityEvent event) {
        super.onSettingsChanged(event);
        // Rebuilds the touch view so its portrait flag matches the new configuration; the old view
        // is removed from the layout.
        setupTouchView();
    }

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(this).get(SimpleViewModel.class);
        binding = ActivityTouchScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTouchView();
    }

    /**
     * The view receives the view model both in its constructor and through setSimpleViewModel.
     * removeAllViews keeps exactly one touch view in the layout when this runs again. The touch-up
     * and touch-down callbacks do nothing.
     */
    public final void setupTouchView() {
        touchView = new TouchscreenTouchView(this, viewModel, getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        touchView.setSimpleViewModel(viewModel);
        touchView.setOnTouchChangedListener(new TouchscreenTouchView.OnTouchChangedListener() {
            @Override
            public void onCompleted(View v) {
                showResultDialog();
            }

            @Override
            public void onTouchUp() {
            }

            @Override
            public void onTouchDown() {
            }
        });
        binding.linearLayout.removeAllViews();
        binding.linearLayout.addView(touchView);
    }

    /**
     * Not cancelable. The "continue" button has no listener, "bad point" goes to onBadPoint, and
     * "exit" finishes without posting any result.
     */
    private void showExitDialog() {

        CustomDialog dialog = new CustomDialog(TouchScreenActivity.this, 1);
        dialog.setTitle(R.string.hardware_touch_screen_check_exit_title);
        dialog.setCancelable(false);
        dialog.setMessage(R.string.hardware_touch_screen_confirm_exit);
        dialog.setLeftButton(getResources().getString(R.string.hardware_continue_check), null);
        dialog.setMiddleButton(getResources().getString(R.string.hardware_touch_screen_have_bad_point), this::onBadPoint);
        dialog.setCloseButton(getResources().getString(R.string.exit), this::onExit);
        dialog.show();

    }

    public final void showResultDialog() {
        CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(TouchScreenActivity.this);
        dialogBuilder.setTitle(R.string.hardware_touch_screen_check);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage(R.string.hardware_touch_screen_no_problem);
        // OK posts Success, and this activity's own SelectionEntry handler finishes it when that
        // event arrives.
        dialogBuilder.setPositiveButton(R.string.ok, TouchScreenActivity::reportPass);
        dialogBuilder.show();
    }

    public static void reportPass(DialogInterface dialog, int which) {
        EventBus.getDefault().post(new SelectionEntry(DiagnoseHardware.DiagnoseItem.TouchScreen, DiagnoseHardware.CheckResult.Success));
    }

    /**
     * Clears the touch view for another attempt; it runs from the failure dialog's button.
     */
    public final void retryTest(DialogInterface dialog, int which) {
        touchView.reset();
    }

    /**
     * Failure is posted before the failure dialog appears, so the result is already reported even
     * if the user then retries.
     */
    public final void onBadPoint(DialogInterface dialog, int which) {
        EventBus.getDefault().post(new SelectionEntry(DiagnoseHardware.DiagnoseItem.TouchScreen, DiagnoseHardware.CheckResult.Failure));
        DialogHelper.showFailureDialog(TouchScreenActivity.this, DiagnoseHardware.DiagnoseItem.TouchScreen, (oos, j) -> {
            retryTest(oos, j);
        });

    }

    public final void onExit(DialogInterface d, int which) {
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // EVENT BUS

    public void onEventMainThread(StatusEvent event) {
        // A Neutral status leaves the test running; any other status finishes.
        if (event.status != StatusEvent.EventStatus.Neutral) {
            finish();
        }
    }

    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    /**
     * Failure entries, including this activity's own bad-point report, leave it open so the test
     * can be retried.
     */
    public void onEventMainThread(SelectionEntry event) {
        if (event.dataOption == DiagnoseHardware.CheckResult.Success){
            finish();
            return;
        }
    }

    public void onEventMainThread(DismissEvent event) {
        finish();
    }

    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    public void onEventMainThread(ExitEvent event) {
        finish();
    }
}
