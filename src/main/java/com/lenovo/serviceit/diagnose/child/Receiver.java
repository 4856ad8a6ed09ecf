package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.diagnose.Constants;

public class Receiver extends PlayRingtone {

	public Receiver(Context context, Constants.DiagnoseType type) {
		super(context, type);
	}

	@Override
	protected String getContent() {
		return mContext.getResources().getString(R.string.hardware_receiver_check_message);
	}

	@Override
	protected Constants.DiagnoseState getDiagnoseState() {
		TelephonyManager tm = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		return (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) ?
				Constants.DiagnoseState.Unavailable : Constants.DiagnoseState.Normal;
	}
}
