/*
 * Diagnoses the earpiece receiver by reusing the PlayRingtone check with its own message text. It
 * marks the item unavailable on devices without a telephony radio.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;

public class Receiver extends PlayRingtone {

	public Receiver(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected String getContent() {
		return mContext.getResources().getString(R.string.hardware_receiver_check_message);
	}

	@Override
	protected DiagnoseHardware.ItemStatus getDiagnoseState() {
		TelephonyManager tm = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		// PHONE_TYPE_NONE means the device has no voice radio, so the earpiece check is not
		// offered.
		return (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) ?
				DiagnoseHardware.ItemStatus.Unavailable : DiagnoseHardware.ItemStatus.Normal;
	}
}
