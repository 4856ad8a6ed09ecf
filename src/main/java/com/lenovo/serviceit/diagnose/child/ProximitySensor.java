/*
 * Runs the proximity item. Each proximity reading switches one image between a success icon, shown
 * when covered, and a not-covered icon.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware.DiagnoseItem;

/**
 * 接近传感器
 */
public class ProximitySensor extends SensorChild {

	public ProximitySensor(Context context, DiagnoseItem type) {
		super(context, type);
	}

	@Override
	protected String getContent() {
		return mContext.getString(R.string.hardware_proxi_check_message);
	}
	
	@Override
	protected int getSensorType() {
		return Sensor.TYPE_PROXIMITY;
	}
	
	private ImageView mImage;

	@Override
	protected View getFunctionView(LayoutInflater inflator) {
		View view = inflator.inflate(R.layout.diagnose_child_proximity_sensor, null);
		
		mImage = (ImageView) view.findViewById(R.id.sensor);
		
		return view;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Events are skipped until getFunctionView has set mImage.
		if (event.sensor.getType() == Sensor.TYPE_PROXIMITY && mImage != null) {
			float distance = event.values[0];
			// 判断是接近还是离开
            mImage.setImageResource(distance < event.sensor.getMaximumRange() ? R.drawable.self_success_icon : R.drawable.proximity_not_covered);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
}
