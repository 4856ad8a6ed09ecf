/*
 * Backlight check item: its text embeds the current screen brightness, and beginCheck opens
 * BacklightActivity and sends an analytics begin event.
 */
package com.lenovo.serviceit.diagnose.child;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.activity.BacklightActivity;
import com.lenovo.serviceit.diagnose.utils.HardwareCheckUtils;
import com.lenovo.serviceit.utils.GAUtils;

public class Backlight extends SimpleChild {

	public Backlight(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected DiagnoseHardware.ItemStatus getDiagnoseState() {
		return DiagnoseHardware.ItemStatus.Normal;
	}

	@Override
	protected String getContent() {
		// Casts mContext to Activity, so this item must be built with an Activity context; the
		// brightness fills the format placeholder in the string resource.
		return String.format(mContext.getString(R.string.hardware_back_light_check_message), HardwareCheckUtils.getScreenBrightness((Activity) mContext));
	}

	@Override
	protected void beginCheck() {
		Intent intent = new Intent(mContext, BacklightActivity.class);
		// NEW_TASK lets the start succeed even when the context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
		GAUtils.sendHardwareCheckBeginEvent(mContext, mType);
	}
}
