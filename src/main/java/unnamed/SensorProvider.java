/*
 * Lists every sensor the device reports through the system sensor service.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The sensors of this device.
 */
public class SensorProvider {
    public static List<Sensor> getSensors(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A null manager gives a new empty list instead of null, so callers can iterate without a
        // null check.
        return manager == null ? new ArrayList<Sensor>() : manager.getSensorList(Sensor.TYPE_ALL);
    }
}
