/*
 * Looks up camera2 camera IDs by lens facing, lists a camera's output sizes for a given output
 * class from largest to smallest area, and closes devices, sessions and image readers when they
 * are non-null. The CameraManager and application Context live in static fields that init sets
 * once, so init must run before any lookup. Every instance, including the shared one from
 * getInstance, reads the same manager. A CameraAccessException during a lookup is printed and
 * turns into a null result.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 封装和Camera相关操作的帮助类
 */
public class CameraHelper {

    public CameraHelper() {
    }

    public static CameraHelper getInstance(){
        return instance;
    }

    public static CameraHelper instance = new CameraHelper();
    /**
     * Only the first call stores anything, and it keeps the application context rather than the
     * one passed in. Later calls, even with another context, are ignored.
     */
    public static void init(Context context) {
        if(sContext == null) {
            sContext = context.getApplicationContext();
            sCameraManager = (CameraManager) sContext.getSystemService(Context.CAMERA_SERVICE);
        }
    }

    /**
     * Returns the first ID in getCameraIdList order whose lens faces the requested way, or null
     * when none matches or the list can't be read. Example: IDs "0" (back) and "1" (front) with
     * front true give "1".
     */
    public String getCameraId(boolean front) {
        try {
            for (String id : sCameraManager.getCameraIdList()) {
                CameraCharacteristics c = sCameraManager.getCameraCharacteristics(id);
                //根据需求set为Front或者Back
                if (front && c.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                    return id;
                }
                if (!front && c.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getFrontCameraId() {
        return getCameraId(true);
    }

    public String getBackCameraId() {
        return getCameraId(false);
    }

    public void closeCamera(CameraDevice camera) {
        if(camera != null) {
            camera.close();
        }
    }

    public void closeSession(CameraCaptureSession mSession) {
        if(mSession != null) {
            mSession.close();
        }
    }

    public void closeImageReader(ImageReader mImageReader) {
        if(mImageReader != null) {
            mImageReader.close();
        }
    }

    public CameraManager getCameraManager() {
        return sCameraManager;
    }

    public static Context sContext;
    public static CameraManager sCameraManager;

    /**
     * Sorts ascending by width times height, then reverses, so 1920x1080 (2073600) comes before
     * 1280x720 (921600). The list wraps the array from getOutputSizes, so it has a fixed size.
     */
    public List<Size> getSortedOutputSizes(String id, Class clazz) {
        try {
            CameraCharacteristics c = sCameraManager.getCameraCharacteristics(id);
            StreamConfigurationMap map = c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            List<Size> mOutputSizes = Arrays.asList(map.getOutputSizes(clazz));
            // Largest area first
            Collections.sort(mOutputSizes, new Comparator<Size>() {
                @Override
                public int compare(Size o1, Size o2) {
                    return o1.getWidth() * o1.getHeight() - o2.getWidth() * o2.getHeight();
                }
            });
            Collections.reverse(mOutputSizes);
            return mOutputSizes;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
