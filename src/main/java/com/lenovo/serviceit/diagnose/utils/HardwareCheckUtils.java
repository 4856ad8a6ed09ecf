/*
 * Static probes for a hardware diagnostic screen, each asking one Android service (camera,
 * display, system settings or sensor manager) for a display-ready value, with no state kept
 * between calls. getCameraId maps a facing constant to a device index, which getCameraResolution
 * opens, reads and releases; getSensorListItem wraps the list from getAllSensors.
 */
package com.lenovo.serviceit.diagnose.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.Display;

import com.lenovo.serviceit.R;
import unnamed.AppInfo;
import com.lenovo.serviceit.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class HardwareCheckUtils {

    private static final String TAG = HardwareCheckUtils.class.getSimpleName();

    // Back camera check
    // Front camera check
    public static String getCameraResolution(int cameraState) {
        Camera camera = null;
        String csl = "";
        int index = -1;
        // back camera
        getCameraId(0);

        // cameraState 0 selects the back camera and 1 the front; any other value leaves index at
        // -1.
        if (cameraState == 0) {
            index = getCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
        } else if (cameraState == 1) {
            index = getCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }

        try {
            camera = Camera.open(index);
            Camera.Parameters parameters = camera.getParameters();

            List<Camera.Size> ls = parameters.getSupportedPictureSizes();
            // The result is height*width of the first size the driver lists, e.g. a Size with
            // width 4000 and height 3000 gives "3000*4000". Any exception leaves the empty string,
            // and the finally block releases the camera so later opens are not blocked.
            csl = ls.get(0).height + "*" + ls.get(0).width;

        } catch (Exception e) {
            Logger.e(TAG, "getCameraResolution", e);
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return csl;
    }

    public static int getCameraId(int cameraState) {
        // Returns the index of the first camera whose facing equals cameraState, or -1 when none
        // matches or the device reports no cameras.
        int mCameraId = -1;
        // Search for the first camera with the given facing
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == cameraState) {
                mCameraId = i;
                break;
            }
        }
        return mCameraId;
    }

    // Screen check
    @SuppressLint("NewApi")
    public static String getScreenResolution(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        // Height comes first, so a window 1080 wide and 2340 tall yields "2340*1080".
        return height + "*" + width;
    }

    // back light check
    public static String getScreenBrightness(Activity activity) {
        int result = 0;
        int mode = 0;
        ContentResolver contentResolver = activity.getContentResolver();
        try {
            mode = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            result = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Mode 1 is automatic brightness, which is reported as a fixed string. Otherwise the 0–255
        // manual level becomes a truncated percentage, e.g. 128 * 100 / 255 = 50, giving "50%". If
        // the mode read throws, both values stay 0 and the result is "0%".
        return mode == 1 ? activity.getString(R.string.hardware_back_light_screenbrightness)
                : (result * 100 / 255) + "%";
    }

    // find all sensors
    public static List<Sensor> getAllSensors(Context context) {

        SensorManager mSm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> allSensor = mSm.getSensorList(Sensor.TYPE_ALL);
        return allSensor;
    }

    // find all sensor
    public static List<AppInfo> getSensorListItem(Context context) {
        AppInfo item;
        List<AppInfo> sensorListItem = new ArrayList<AppInfo>();
        List<Sensor> sensorList = getAllSensors(context);
        for (Sensor sensor : sensorList) {
            // Only appName is filled, with the sensor's name, one entry per sensor in the order
            // the SensorManager returns them.
            item = new AppInfo();
            item.appName = sensor.getName();
            sensorListItem.add(item);
        }
        return sensorListItem;
    }
}
