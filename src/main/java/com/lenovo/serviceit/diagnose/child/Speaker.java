/*
 * Diagnoses the loudspeaker through the PlayRingtone check, differing from it only in the message
 * text shown to the user.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;

public class Speaker extends PlayRingtone {

	public Speaker(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);

	}

	@Override
	protected String getContent() {
		return mContext.getResources().getString(R.string.hardware_speaker_check_message);
	}
}
