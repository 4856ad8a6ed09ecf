/*
 * Abstract camera check. Each subclass supplies a camera id, which HardwareCheckUtils.getCameraId
 * maps to a device index. A negative index shows a not-usable dialog; otherwise CameraActivity
 * starts with the index and the item type's name.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.content.Intent;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.support.diagnose.activity.CameraActivity;
import com.lenovo.serviceit.diagnose.utils.HardwareCheckUtils;
import unnamed.CustomDialog;

public abstract class Camera extends SimpleChild {

	public Camera(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected DiagnoseHardware.ItemStatus getDiagnoseState() {
		return DiagnoseHardware.ItemStatus.Normal;
	}

	protected abstract int getCameraId();

	@Override
	protected void beginCheck() {
		int index = HardwareCheckUtils.getCameraId(getCameraId());
		// A negative index means no matching camera was found, so only the dialog is shown and no
		// activity starts.
		if (index < 0) {
			CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(mContext);
			builder.setTitle(R.string.hardware_camera_back_check);
			builder.setMessage(R.string.hardware_camera_back_not_usable);
			builder.setPositiveButton(R.string.ok, null);
			builder.show();
		} else {
			Intent intent = new Intent(mContext, CameraActivity.class);
			intent.putExtra("EXTRA_CAMERA_ID", index);
			// The item type travels as the string from its toString, not as the enum value itself.
			intent.putExtra("EXTRA_TYPE", mType.toString());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Starting from the application context requires the NEW_TASK flag added above.
			mContext.getApplicationContext().startActivity(intent);
		}
	}
}
