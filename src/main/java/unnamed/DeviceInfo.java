/*
 * Static helpers that read device facts with the legacy Camera API, system settings and the
 * default display, and return them as display strings. Every camera helper releases what it opens,
 * and failures are swallowed and turned into fallback values instead of exceptions.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Point;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.Display;

import com.lenovo.serviceit.R;

import java.util.List;

public class DeviceInfo {
    public static int findCameraId(int facing) {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();

        // Returns the first ID whose facing matches in a linear scan, or -1 when none does or
        // there are no cameras.
        for (int id = 0; id < numberOfCameras; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return -1;
    }

    /**
     * 获取前后置摄像头分辨率
     *
     * @param cameraId 摄像头ID
     * @return 最大图片尺寸，格式为 高*宽；失败时返回空字符串
     */
    public static String getPictureSize(int cameraId) {
        String Size = "";
        Camera cam = null;
        try {
            cam = Camera.open(cameraId);
            List<Camera.Size> list = cam.getParameters().getSupportedPictureSizes();
            long Max_size = 0;
            int loc = 0;
            // Keeps the first size with the largest area: for 640x480 and 1920x1080 the areas are
            // 307200 and 2073600, so the result is "1080*1920". With an empty list, get(0) throws
            // and the catch leaves the result as "".
            for (int i = 0; i < list.size(); ++i) {
                if (Max_size < list.get(i).height * list.get(i).width) {
                    Max_size = list.get(i).height * list.get(i).width;
                    loc = i;
                }
            }
            Size = String.valueOf(list.get(loc).height) + "*" + String.valueOf(list.get(loc).width);

        } catch (Exception e) {
        } finally {
            // Runs even on failure, so the camera is released whether or not the size was read.
            if (cam != null) {
                cam.release();
            }
        }
        return Size;
    }

    /**
     * 获取设备屏幕亮度百分比
     *
     * @param activity activity
     * @return 亮度百分比，自动亮度时返回提示文本
     */
    public static String getBrightness(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        int screenMode = 0;
        int screenBrightness = 0;
        try {
            screenMode = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            screenBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
        // Mode 1 is the platform's automatic mode. If reading either setting fails, both values
        // stay 0, so the result falls through to a 0 percent value.
        if (screenMode == 1) {
            return activity.getString(R.string.hardware_back_light_screenbrightness);
        }
        // The raw value is taken as 0 to 255: 128 becomes about 0.502 before formatting.
        return TextFormatUtils.formatPercent(screenBrightness / 255.0d);
    }

    /**
     * 获取设备屏幕分辨率
     *
     * @param activity activity
     * @return 分辨率，格式为 长边*短边
     */
    public static String getScreenSize(Activity activity) {

        Point screenResolution = new Point();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getRealSize(screenResolution);
        // Puts the long side first regardless of orientation: 1080 by 2340 gives "2340*1080".
        // getRealSize includes areas used by system bars.
        if (screenResolution.y > screenResolution.x) {
            return screenResolution.y + "*" + screenResolution.x;
        } else {
            return screenResolution.x + "*" + screenResolution.y;
        }
    }
}
