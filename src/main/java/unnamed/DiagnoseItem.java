/*
 * Subclasses name a sensor type and handle its readings through the SensorEventListener callbacks.
 * start registers this object as the listener for the default sensor of that type, and stop
 * unregisters it.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * A hardware test that shows the readings of one sensor while it is open.
 */
public abstract class DiagnoseItem extends DiagnoseTestBase implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor sensor;

    public DiagnoseItem(Context context, DiagnoseHardware.DiagnoseItem item) {
        super(context, item);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public abstract int getSensorType();

    @Override
    public DiagnoseHardware.ItemStatus getStatus() {
        // Looked up again at each call, so a device without the sensor reports Unavailable.
        return sensorManager.getDefaultSensor(getSensorType()) == null
                ? DiagnoseHardware.ItemStatus.Unavailable : DiagnoseHardware.ItemStatus.Normal;
    }

    @Override
    public void start() {
        super.start();
        // Kept in a field so stop unregisters the same sensor; when none exists nothing is
        // registered and stop does nothing beyond super.stop().
        sensor = sensorManager.getDefaultSensor(getSensorType());
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (sensor != null) {
            sensorManager.unregisterListener(this, sensor);
        }
    }
}
