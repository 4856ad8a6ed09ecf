/*
 * Returns every sensor the SensorManager reports, using TYPE_ALL, the same lookup as
 * HardwareCheckUtils.getAllSensors.
 */
package com.lenovo.serviceit.diagnose.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

public class SensorUtils {
	public static List<Sensor> getAllSensorType(Context context) {
		SensorManager mSm = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> allSensor = mSm.getSensorList(Sensor.TYPE_ALL);
		return allSensor;
	}
}
