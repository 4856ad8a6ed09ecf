/*
 * Describes the rear camera diagnostic item for the Camera base. It pins the camera id to 0 and
 * builds the description from that camera's resolution, followed by a rear-camera tip.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.utils.HardwareCheckUtils;

public class RearCamera extends Camera {

	public RearCamera(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected String getContent() {
		return new StringBuilder(
				String.format(
						mContext.getString(R.string.hardware_camera_resolution_rear),
						HardwareCheckUtils.getCameraResolution(0)))
				.append(mContext.getString(R.string.hardware_camera_top_tip_rear))
				.toString();
	}

	@Override
	protected int getCameraId() {
		return 0;
	}

}
