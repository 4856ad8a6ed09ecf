/*
 * Base for in-view items that test the hardware sensor chosen by getSensorType. getDiagnoseState
 * looks up the default sensor and reports Unavailable when there is none. show registers this
 * object as the sensor listener and hide unregisters it, leaving subclasses to handle the
 * readings.
 */
package com.lenovo.serviceit.diagnose.child;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import unnamed.DiagnoseHardware;

public abstract class SensorChild extends InViewChild implements SensorEventListener {
    private SensorManager mSensorManager;
    private Sensor mSensor;

    public SensorChild(Context context, DiagnoseHardware.DiagnoseItem type) {
        super(context, type);
    }

    @Override
    protected DiagnoseHardware.ItemStatus getDiagnoseState() {
        mSensorManager = (SensorManager) mContext
                .getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(getSensorType());
        return mSensor == null ? DiagnoseHardware.ItemStatus.Unavailable : DiagnoseHardware.ItemStatus.Normal;
    }

    @Override
    public void show() {
        super.show();
        // Relies on getDiagnoseState having run earlier, since that is where mSensorManager is
        // assigned. The sensor is looked up again, and a null result skips registration.
        mSensor = mSensorManager.getDefaultSensor(getSensorType());
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void hide() {
        if (mSensorManager != null & mSensor != null) {
            mSensorManager.unregisterListener(this, mSensor);
        }
    }

    protected abstract int getSensorType();

}
