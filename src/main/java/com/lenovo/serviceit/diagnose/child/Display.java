/*
 * Runs the screen diagnosis item. It always reports Normal, shows the screen resolution as its
 * text, and for the test itself starts DisplayActivity and logs a begin event through GAUtils.
 */
package com.lenovo.serviceit.diagnose.child;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware.ItemStatus;
import unnamed.DiagnoseHardware.DiagnoseItem;
import com.lenovo.serviceit.diagnose.activity.DisplayActivity;
import com.lenovo.serviceit.diagnose.utils.HardwareCheckUtils;
import com.lenovo.serviceit.utils.GAUtils;

/**
 * 屏幕
 */
public class Display extends SimpleChild {

	public Display(Context context, DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected ItemStatus getDiagnoseState() {
		return ItemStatus.Normal;
	}

	@Override
	protected String getContent() {
		// mContext must be an Activity, or the cast throws ClassCastException. The resolution
		// fills the placeholder in the format string.
		return String.format(mContext.getString(R.string.hardware_display_screen_resolution), HardwareCheckUtils.getScreenResolution((Activity) mContext));
	}
	
	@Override
	protected void beginCheck() {
		// The test runs in a separate activity, and no result comes back to this method.
		Intent intent = new Intent(mContext, DisplayActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
		
		GAUtils.sendHardwareCheckBeginEvent(mContext, mType);
	}

}
