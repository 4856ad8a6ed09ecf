/*
 * Runs the front camera item. It keeps the inherited Camera item behaviour but returns the
 * front-facing camera id and describes that camera's resolution followed by a front-camera tip.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware.DiagnoseItem;
import com.lenovo.serviceit.diagnose.utils.HardwareCheckUtils;

/**
 * 前置摄像头
 */
public class FrontCamera extends Camera {

	public FrontCamera(Context context, DiagnoseItem type) {
		super(context, type);
	}
	
	@Override
	protected String getContent() {
		// The front camera's resolution fills the format string, and the tip string is appended
		// after it.
		return String.format(mContext.getString(R.string.hardware_camera_resolution_front), HardwareCheckUtils.getCameraResolution(android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT)) + mContext.getString(R.string.hardware_camera_top_tip_front);
	}
	
	@Override
	protected int getCameraId() {
		// The facing constant itself is returned as the camera id.
		return android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
	}

}
