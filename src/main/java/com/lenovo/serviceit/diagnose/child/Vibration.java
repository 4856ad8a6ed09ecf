/*
 * Vibration item shown inside the list and always reported as available. Holding the vibrate image
 * runs the motor and swaps in a pressed icon. Releasing or cancelling the touch stops the motor
 * and restores the icon.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;

public class Vibration extends InViewChild {

	private Vibrator mVibrator;

	public Vibration(Context context, DiagnoseHardware.DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected DiagnoseHardware.ItemStatus getDiagnoseState() {
		return DiagnoseHardware.ItemStatus.Normal;
	}

	@Override
	protected String getContent() {
		return mContext.getString(R.string.hardware_vibrator_message);
	}

	@Override
	protected View getFunctionView(LayoutInflater inflator) {
		View view = inflator.inflate(R.layout.diagnose_child_vibration, null);

		final ImageView vibration = (ImageView) view
				.findViewById(R.id.vibrate);

		vibration.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean consumed = false;
				int action = event.getAction();
				if (action == MotionEvent.ACTION_DOWN) {
					vibration.setImageResource(R.drawable.s_icon29_click);

					mVibrator = (Vibrator) mContext
							.getSystemService(Context.VIBRATOR_SERVICE);
					// 600 * 1000 ms is ten minutes, far longer than any press, so the vibration in
					// effect lasts exactly as long as the finger stays down.
					mVibrator.vibrate(600 * 1000);
					consumed = true;
				} else if (action == MotionEvent.ACTION_UP
						|| action == MotionEvent.ACTION_CANCEL) {
					vibration.setImageResource(R.drawable.s_icon29);
					// mVibrator is assigned on ACTION_DOWN, which comes before UP or CANCEL in a
					// touch sequence.
					mVibrator.cancel();
					consumed = true;
				}
				return consumed;
			}
		});
		return view;
	}
}
