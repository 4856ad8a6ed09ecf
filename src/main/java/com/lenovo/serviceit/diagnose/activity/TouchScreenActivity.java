/*
 * Runs the touch-screen check on a full-screen TouchScreenSurfaceView sized to the display, and
 * listens on the default EventBus for results. Back opens a confirm dialog with three choices:
 * keep testing, report a bad point (posts a Failure CheckDone and shows the shared failure
 * dialog), or exit (posts a None result). The activity closes itself when a Success CheckDone
 * arrives or when the failure dialog reports any button other than Neutral. Registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.lenovo.serviceit.diagnose.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.google.analytics.tracking.android.EasyTracker;
import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.event.CheckDone;
import com.lenovo.serviceit.diagnose.event.FailureDialogClick;
import com.lenovo.serviceit.diagnose.utils.Utils;
import com.lenovo.serviceit.diagnose.widget.TouchScreenSurfaceView;
import com.lenovo.serviceit.utils.GAUtils;
import unnamed.CustomDialog;

import de.greenrobot.event.EventBus;

public class TouchScreenActivity extends Activity {
	private TouchScreenSurfaceView mSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The display size is read once, here, and handed to the surface view when it is built.
		mSurfaceView = new TouchScreenSurfaceView(this, getScreenSize());
		setContentView(mSurfaceView);
		EventBus.getDefault().register(this);
	}

	private Point getScreenSize() {
		DisplayMetrics metrics = new DisplayMetrics();
		// Sizes are physical pixels, so a 1080x1920 display yields Point(1080, 1920).
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int windowWidth = metrics.widthPixels;
		int windowHight = metrics.heightPixels;

		return new Point(windowWidth, windowHight);
	}

	private void showBackDialog() {
		CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
		builder.setTitle(R.string.hardware_touch_screen_check_exit_title);
		// Not cancelable, so the dialog closes only through one of its three buttons.
		builder.setCancelable(false);
		builder.setMessage(R.string.hardware_touch_screen_confirm_exit);
		// A null listener just closes the dialog and leaves the check running.
		builder.setPositiveButton(R.string.hardware_continue_check, null);
		builder.setNeutralButton(R.string.hardware_touch_screen_have_bad_point, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// This activity also receives this CheckDone, but it finishes only on Success, so
				// it stays open under the failure dialog.
				EventBus.getDefault().post(new CheckDone(DiagnoseHardware.DiagnoseItem.TouchScreen, DiagnoseHardware.CheckResult.Failure));
				Utils.showFailureDialog(TouchScreenActivity.this, DiagnoseHardware.DiagnoseItem.TouchScreen, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Erases the recorded touches so testing can start over when this listener
						// fires.
						mSurfaceView.clearAll();
					}
				});
				GAUtils.sendGAEvent(TouchScreenActivity.this, "Fail", "Hardware Diagnostics", "TouchScreen/Problem found", null);
			}
		});
		builder.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The None result posted next does not trigger onEventMainThread(CheckDone) to
				// finish again, since that handler reacts only to Success.
				finish();
				EventBus.getDefault().post(new CheckDone(DiagnoseHardware.DiagnoseItem.TouchScreen, DiagnoseHardware.CheckResult.None));
				GAUtils.sendGAEvent(TouchScreenActivity.this, "Exit", "Hardware Diagnostics", "TouchScreen/Exit", null);
			}
		});
		builder.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Dismisses the surface view's toast before the dialog appears.
			mSurfaceView.cancelToast();
			showBackDialog();
			// Returning true consumes Back, so the activity does not close by default and only the
			// dialog's Exit button ends it.
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Neutral on the failure dialog keeps the check screen; every other button ends it.
	 */
	public void onEventMainThread(FailureDialogClick event) {
		if (event.button != FailureDialogClick.ButtonType.Neutral) {
			finish();
		}
	}

	/**
	 * Failure and None results posted from the back dialog are ignored here; only Success closes
	 * the screen.
	 */
	public void onEventMainThread(CheckDone event) {
		if (event.result == DiagnoseHardware.CheckResult.Success) {
			finish();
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

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so the bus stops delivering to a destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
