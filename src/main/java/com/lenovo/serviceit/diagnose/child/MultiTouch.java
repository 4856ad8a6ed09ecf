/*
 * Runs the multi-touch item. It always reports Normal, shows its message from resources, and
 * starts MultiTouchActivity for the test, logging a begin event.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.content.Intent;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware.ItemStatus;
import unnamed.DiagnoseHardware.DiagnoseItem;
import com.lenovo.serviceit.diagnose.activity.MultiTouchActivity;
import com.lenovo.serviceit.utils.GAUtils;

/**
 * 多点触控
 */
public class MultiTouch extends SimpleChild {

	public MultiTouch(Context context, DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected ItemStatus getDiagnoseState() {
		return ItemStatus.Normal;
	}

	@Override
	protected String getContent() {
		return mContext.getString(R.string.hardware_multi_touch_check_message);
	}
	
	@Override
	protected void beginCheck() {
		// The test takes place in the activity, and no result is handled here.
		Intent intent = new Intent(mContext, MultiTouchActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
		
		GAUtils.sendHardwareCheckBeginEvent(mContext, mType);
	}

}
