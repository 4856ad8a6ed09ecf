/*
 * Proximity check item: createView inflates the icon, and each proximity reading swaps it between
 * the covered and uncovered drawables, so the user sees the sensor react.
 */
package com.lenovo.serviceit.support.diagnose.child;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lenovo.serviceit.R;

import unnamed.DiagnoseHardware;
import unnamed.DiagnoseItem;

/**
 * Proximity sensor test: the icon changes while something covers the sensor.
 */
public class ProximitySensor extends DiagnoseItem {
    /**
     * Null until createView runs; onSensorChanged skips readings while it is null.
     */
    public ImageView sensorImage;

    public ProximitySensor(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
    }

    @Override
    public int getSensorType() {
        // onSensorChanged also ignores events from any sensor other than this type.
        return Sensor.TYPE_PROXIMITY;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.hardware_proxi_check_message);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // No parent is passed, so the layout root's own layout parameters are not applied here.
        View view = inflater.inflate(R.layout.diagnose_child_proximity_sensor, null);
        sensorImage = view.findViewById(R.id.sensor);
        return view;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a sensor with a maximum range of 5, a reading of 0 shows the covered icon and a
        // reading of 5 the uncovered one.
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY && sensorImage != null) {
            // Nearer than the sensor's maximum range means covered.
            sensorImage.setImageResource(event.values[0] < event.sensor.getMaximumRange()
                    ? R.drawable.ic_proximity_covered : R.drawable.ic_proximity_not_covered);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
