/*
 * Lights the flash of camera "0" in torch mode through the camera2 API and reports the outcome as
 * a FlashResult event on the default EventBus. getState must run first: it creates the background
 * handler thread and the CameraManager that openCamera uses. The open then moves through callbacks
 * on that thread: onOpened builds a preview request with the flash off and a small SurfaceTexture
 * target, onConfigured starts the repeating request, and turnOn switches it to torch and posts
 * success. releaseCamer sets mReleased so that a device opening late is closed as soon as it
 * arrives.
 */
package com.lenovo.serviceit.diagnose.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.utils.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class FlashUtils {
    private CameraManager           mCameraManager;
    private Handler                 mHandler;
    private CameraCaptureSession    mSession;
    private CameraDevice            mCameraDevice;
    private String TAG = this.getClass().getSimpleName();
    private CaptureRequest.Builder mBuilder;
    private SurfaceTexture         mSurfaceTexture;
    private Surface                mSurface;
    /**
     * Written by the caller in releaseCamer and openCamera and read in onOpened on the handler
     * thread, so it is volatile.
     */
    private volatile boolean       mReleased;


    public DiagnoseHardware.ItemStatus getState(Context mContext) {
        DiagnoseHardware.ItemStatus state = DiagnoseHardware.ItemStatus.Forbidden;
        try {
            // Each call starts a new HandlerThread, so the looper of the previous one is quit
            // first to avoid leaving it running.
            if (mHandler != null) {
                mHandler.getLooper().quitSafely();
            }
            HandlerThread thread = new HandlerThread("CameraBackground");
            thread.start();
            mHandler = new Handler(thread.getLooper());
            mCameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics("0");
            // Normal means camera "0" reports that it has a flash unit. A CameraAccessException
            // gives Forbidden.
            boolean isFlashInfoAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            state = isFlashInfoAvailable ? DiagnoseHardware.ItemStatus.Normal : DiagnoseHardware.ItemStatus.Forbidden;
        } catch (CameraAccessException e) {
            e.printStackTrace();
            state = DiagnoseHardware.ItemStatus.Forbidden;
        }
        return state;
    }

    public void openCamera() {
        try {
            // Device callbacks run on the background handler. Access and permission failures post
            // a FlashResult with result = false.
            mReleased = false;
            mCameraManager.openCamera("0", new MyCameraDeviceStateCallback(), mHandler);
        } catch (CameraAccessException e) {
            EventBus.getDefault().post(new FlashResult());
        } catch (SecurityException f) {
            EventBus.getDefault().post(new FlashResult());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    class MyCameraDeviceStateCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(CameraDevice camera) {
            mCameraDevice = camera;
            // If releaseCamer ran while the open was pending, the device is closed right away and
            // no session is built.
            if (mReleased) {
                camera.close();
                mCameraDevice = null;
                return;
            }
            try {
                mBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                // The session starts with the flash off, and turnOn later rebuilds the same
                // builder with torch mode.
                mBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                mBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                List<Surface> list = new ArrayList<>();
                mSurfaceTexture = new SurfaceTexture(1);
                // The smallest supported preview size is enough, because the frames are never
                // shown.
                Size outputSize = getSmallestSize(mCameraDevice.getId());
                mSurfaceTexture.setDefaultBufferSize(outputSize.getWidth(), outputSize.getHeight());
                mSurface = new Surface(mSurfaceTexture);
                list.add(mSurface);
                mBuilder.addTarget(mSurface);
                // With a null handler, the session callbacks run on this thread's looper, which is
                // the background handler thread.
                camera.createCaptureSession(list, new MyCameraCaptureSessionStateCallback(), null);

            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            Logger.d(TAG, "onDisconnected");
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            Logger.d(TAG, "onError");
            FlashResult result = new FlashResult();
            // A device error also posts a FlashResult with result set to true.
            result.result = true;
            Logger.d(TAG, "FlashResult");
            EventBus.getDefault().post(result);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    class MyCameraCaptureSessionStateCallback extends CameraCaptureSession.StateCallback {

        @Override
        public void onConfigured(CameraCaptureSession session) {
            mSession = session;

            try {
                mSession.setRepeatingRequest(mBuilder.build(), null, null);
                // A repeating request is needed to keep the torch on, so turnOn can only take
                // effect once the session exists.
                turnOn();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {

        }
    }

    private Size getSmallestSize(String cameraId) throws CameraAccessException {
        CameraManager manager = mCameraManager;
        CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);
        if (outputSizes == null || outputSizes.length == 0) {
            throw new IllegalStateException(
                    "Camera " + cameraId + "doesn't support any outputSize.");
        }


        Size chosen = outputSizes[0];
        for (Size s : outputSizes) {
            // A size replaces the current choice only if it is no larger in both dimensions. From
            // 1920x1080, 640x480 and 320x240, the result is 320x240. A size like 720x240 does not
            // replace 640x480.
            if (chosen.getWidth() >= s.getWidth() && chosen.getHeight() >= s.getHeight()) {
                chosen = s;
            }
        }
        return chosen;
    }

    public void turnOn() {
        try {
            // Does nothing until onOpened and onConfigured have set all three fields, so an early
            // call posts no event.
            if (mBuilder != null && mSession != null && mCameraDevice != null) {
                mBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                mSession.setRepeatingRequest(mBuilder.build(), null, null);
                FlashResult result = new FlashResult();
                result.result = true;
                Logger.d(TAG, "FlashResult");
                EventBus.getDefault().post(result);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }


    public void releaseCamer() {
        // Setting the flag first covers an open that is still in flight, because onOpened checks
        // it and closes the device it receives.
        mReleased = true;
        if (mCameraDevice != null)
            mCameraDevice.close();
        mCameraDevice = null;
    }

    public class FlashResult {
        /**
         * Defaults to false, which is what openCamera posts when the open is refused.
         */
        public boolean result = false;
    }

}
