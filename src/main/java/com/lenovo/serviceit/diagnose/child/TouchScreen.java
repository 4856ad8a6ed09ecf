/*
 * Touch screen item that is always available. Pressing start opens TouchScreenActivity for the
 * test and logs an analytics begin event.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.content.Intent;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.activity.TouchScreenActivity;
import com.lenovo.serviceit.utils.GAUtils;

public class TouchScreen extends SimpleChild {
	public TouchScreen(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected DiagnoseHardware.ItemStatus getDiagnoseState() {
		return DiagnoseHardware.ItemStatus.Normal;
	}

	@Override
	protected String getContent() {
		return mContext.getString(R.string.hardware_touch_screen_check_message);
	}

	@Override
	protected void beginCheck() {
		Intent in = new Intent(mContext, TouchScreenActivity.class);
		// mContext need not be an Activity, and starting an activity from another context requires
		// FLAG_ACTIVITY_NEW_TASK.
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(in);
		GAUtils.sendHardwareCheckBeginEvent(mContext, mType);
	}
}
