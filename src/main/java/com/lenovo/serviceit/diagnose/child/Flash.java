/*
 * Runs the flashlight diagnosis item: the user holds a button to light the flash, then confirms
 * with the inherited Yes/No buttons. When PermissionUtil.isL() is true it works through
 * FlashUtils, whose asynchronous FlashResult events arrive in onEventMainThread. Otherwise it
 * drives android.hardware.Camera directly in torch mode. The flags isClick, isOn and isUp tie
 * together the press, the release and the asynchronous result, so the flash is released only once
 * it has turned on and the finger has lifted.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.hardware.Camera;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware.ItemStatus;
import unnamed.DiagnoseHardware.DiagnoseItem;
import com.lenovo.serviceit.diagnose.utils.FlashUtils;
import com.lenovo.serviceit.diagnose.utils.FlashUtils.FlashResult;
import com.lenovo.serviceit.utils.PermissionUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 闪光灯
 */
public class Flash extends InViewChild {
	private static final String TAG = Flash.class.getSimpleName();
	/**
	 * getDiagnoseState runs inside the superclass constructor, before this class's field
	 * initializers. mCamera and mFlashUtils have no initializer, so the values stored there
	 * survive; an initializer would reset them to null.
	 */
	private Camera mCamera;
	private FlashUtils mFlashUtils;
	/**
	 * When true, the next press may call turnOn.
	 */
	private boolean isClick = true;
	/**
	 * The outcome of the latest FlashResult.
	 */
	private boolean isOn = false;
	/**
	 * True once the finger has lifted after the latest press.
	 */
	private boolean isUp = false;

	/**
	 * Registered for FlashResult events while the item is shown; hide() unregisters and
	 * preCheck() registers again.
	 */
	public Flash(Context context, DiagnoseItem type) {
		super(context, type);
		EventBus.getDefault().register(this);
	}

	@Override
	protected ItemStatus getDiagnoseState() {
		ItemStatus ret;
		// The isL path creates a new FlashUtils on each call. The other path opens the camera and
		// keeps it in mCamera, where the touch handler uses it.
		if (PermissionUtil.isL()) {
			mFlashUtils = new FlashUtils();
			ret = mFlashUtils.getState(mContext);
		} else {
			try {
				mCamera = Camera.open();
				Camera.Parameters params = mCamera.getParameters();
				List<String> list = params.getSupportedFlashModes();
				// A flash with no supported modes, or whose only supported mode is OFF, counts as
				// Unavailable. Any exception while opening or querying the camera gives Forbidden.
				if (list == null || (list.size() == 1 && list.get(0).equals(Camera.Parameters.FLASH_MODE_OFF))) {
					ret = ItemStatus.Unavailable;
				} else {
					ret = ItemStatus.Normal;
				}
			} catch (Exception e) {
				ret = ItemStatus.Forbidden;
			}
		}

		return ret;
	}

	@Override
	protected String getContent() {
		return mContext.getString(R.string.hardware_flash_check_message);
	}

	@Override
	public void preCheck() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		if (!PermissionUtil.isL()) {
			// This reopens the camera that hide released. The return value is discarded, because
			// only the value left in mCamera matters.
			getDiagnoseState();
		}
	}

	@Override
	public void hide() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	protected View getFunctionView(LayoutInflater inflator) {
		View view = inflator.inflate(R.layout.diagnose_child_flash, null);
		final ImageView flashImage = (ImageView) view.findViewById(R.id.flash);

		flashImage.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					flashImage.setImageResource(R.drawable.flash_check_click);
					if (PermissionUtil.isL()) {
						// isClick blocks repeated turnOn() calls. It is reset once the flash has
						// been turned off or a FlashResult reports that it did not turn on.
						if (isClick) {
							isUp = false;
							isClick = false;
							turnOn();
						}
					} else {
						// This relies on the mCamera opened by getDiagnoseState. The torch mode is
						// set first and the preview is started after it.
						Camera.Parameters parameters = mCamera.getParameters();
						parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
						mCamera.setParameters(parameters);
						mCamera.startPreview();
					}
					return true;

				// CANCEL is handled like UP, so the flash also goes off when the gesture is
				// interrupted.
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					flashImage.setImageResource(R.drawable.flash_check);
					if (PermissionUtil.isL()) {
						isUp = true;
						// turnOff acts only if a FlashResult has already reported the flash on. If
						// that result comes later, onEventMainThread runs turnOff again, and by
						// then isUp is true.
						turnOff();
					} else {
						Camera.Parameters parameters = mCamera.getParameters();
						parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						mCamera.setParameters(parameters);
						mCamera.stopPreview();
					}
					return true;
				}

				// Other actions, such as ACTION_MOVE, are not consumed.
				return false;
			}
		});

		return view;
	}

	private void turnOn() {
		mFlashUtils.openCamera();
	}

	/**
	 * Example: press sets isUp false and calls turnOn; lifting before the result sets isUp true
	 * but isOn is false, so nothing happens; a later result of true sets isOn, and this call then
	 * releases the flash and sets isClick true again.
	 */
	private void turnOff() {
		if (isUp) {
			if (isOn) {
				if (mFlashUtils != null) {
					isUp = false;
					isOn = false;
					isClick = true;
					mFlashUtils.releaseCamer();
				}
			}
		}
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(FlashResult result) {
		isOn = result.result;
		if (!isOn) {
			isClick = true;
		}
		turnOff();
	}
}
