/*
 * Runs the accelerometer item. getSensorType gives the sensor to listen to, getFunctionView builds
 * three progress bars and three labels, and each reading updates one label and one bar per axis.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware.DiagnoseItem;
import com.lenovo.serviceit.utils.Logger;

import java.math.BigDecimal;

/**
 * 重力传感器
 */
public class GravitySensor extends SensorChild {
	private static final String TAG = GravitySensor.class.getSimpleName();
	
	public GravitySensor(Context context, DiagnoseItem type) {
		super(context, type);
	}
	
	@Override
	protected int getSensorType() {
		return Sensor.TYPE_ACCELEROMETER;
	}
	
	@Override
	protected String getContent() {
		return mContext.getString(R.string.hardware_gravity_check_message);
	}
	
	private ProgressBar mProgressX;
	private ProgressBar mProgressY;
	private ProgressBar mProgressZ;
	private TextView mTextX;
	private TextView mTextY;
	private TextView mTextZ;

	
	@Override
	protected View getFunctionView(LayoutInflater inflator) {
		View view = inflator.inflate(R.layout.diagnose_child_gravity, null);
		mProgressX = (ProgressBar) view.findViewById(R.id.progress_x);
		mProgressY = (ProgressBar) view.findViewById(R.id.progress_y);
		mProgressZ = (ProgressBar) view.findViewById(R.id.progress_z);
		mTextX = (TextView) view.findViewById(R.id.text_x);
		mTextY = (TextView) view.findViewById(R.id.text_y);
		mTextZ = (TextView) view.findViewById(R.id.text_z);
		
		return view;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		Logger.d(TAG, "event.sensor.getType(): " + event.sensor.getType());
		// 判断是加速度传感器
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && mProgressX != null) {
			float x, y, z;
			x = event.values[0];
			y = event.values[1];
			z = event.values[2];
			// The logged numbers are the same bar positions that are set below.
			Logger.d(TAG, "x: " + ((int)(x+10))*5);
			Logger.d(TAG, "y: " + ((int)(y+10))*5);
			Logger.d(TAG, "z: " + ((int)(z+10))*5);
			
			// Each value is rounded half-up to two decimals, for example 9.806 becomes 9.81.
			mTextX.setText(String.valueOf(new BigDecimal(x).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
			mTextY.setText(String.valueOf(new BigDecimal(y).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
			mTextZ.setText(String.valueOf(new BigDecimal(z).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()));
			
			// (int)(v+10)*5 maps -10..10 onto 0..100, with truncation toward zero. Example: 9.81
			// gives (int)19.81 = 19, so 95; -3.2 gives (int)6.8 = 6, so 30. Readings beyond ±10
			// fall outside 0..100, and setProgress clamps them to the bar's range.
			mProgressX.setProgress(((int)(x+10))*5);
			mProgressY.setProgress(((int)(y+10))*5);
			mProgressZ.setProgress(((int)(z+10))*5);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

}
