/*
 * Checks whether camera "0" reports a flash unit and, if so, opens it on a background handler
 * thread so the user can hold down an image to light the flash as a torch. Control runs from start
 * to checkFlashAvailable, then openCamera2 posts a message and the handler opens the camera.
 * DeviceStateCallback.onOpened builds a request and an offscreen output surface, and
 * SessionStateCallback.onConfigured stores the session. turnFlashOn and turnFlashOff do nothing
 * until that session exists, and stop releases what the chain created.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;

public class CameraFlashController extends DiagnoseTestBase {
    /**
     * Bound to the looper of the thread started in openCamera2; camera callbacks arrive there, and
     * stop quits that looper.
     */
    public Handler backgroundHandler;
    public CameraManager cameraManager;
    public CameraDevice cameraDevice;
    /**
     * Created in onOpened and reused for every torch request, so each toggle overwrites its
     * FLASH_MODE before building.
     */
    public CaptureRequest.Builder captureBuilder;
    /**
     * Set only in onConfigured; while it is null, the flash methods do nothing, both before setup
     * and after stop.
     */
    public CameraCaptureSession captureSession;
    /**
     * Kept, together with outputSurface, only so stop can release the offscreen target created in
     * onOpened.
     */
    private SurfaceTexture outputTexture;
    private Surface outputSurface;
    public CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            if (captureSession != null) {
                captureSession = session;
            }
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
            if (captureSession != null) {
                captureSession = session;
            }
        }
    };

    public CameraFlashController(Context activity, DiagnoseHardware.DiagnoseItem item) {
        super(activity, item);
    }

    @Override
    public void stop() {
        // The session closes before its device, and the surface and texture are released after
        // both. quitSafely still runs messages that are already due before the background thread
        // ends.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (outputSurface != null) {
            outputSurface.release();
            outputSurface = null;
        }
        if (outputTexture != null) {
            outputTexture.release();
            outputTexture = null;
        }
        if (backgroundHandler != null) {
            backgroundHandler.getLooper().quitSafely();
            backgroundHandler = null;
        }
    }

    @Override
    public void start() {
        super.start();
        // The returned status is ignored here.
        checkFlashAvailable();
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.hardware_flash_check_message);
    }

    /**
     * Normal means only that opening was scheduled, not that the camera opened. A missing camera,
     * an access failure or an absent flash flag (its null unboxing throws) all end in Forbidden
     * through the catch.
     */
    public DiagnoseHardware.ItemStatus checkFlashAvailable() {
        try {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String cameraId = "0";
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            Boolean isFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (isFlash) {
                return openCamera2();
            }
            return DiagnoseHardware.ItemStatus.Forbidden;
        } catch (Exception e) {
            return DiagnoseHardware.ItemStatus.Forbidden;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.diagnose_child_flash, null);
        ImageView flashView = view.findViewById(R.id.flash);
        view.setLongClickable(true);
        // Returning true consumes the whole gesture, so pressing turns the torch on and release or
        // cancel turns it off, giving press-and-hold behaviour.
        flashView.setOnTouchListener(((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                flashView.setImageResource(R.drawable.ic_flash_in_view_higt_light);
                turnFlashOn();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                flashView.setImageResource(R.drawable.ic_flash_in_view);
                turnFlashOff();
            }
            return true;
        }));
        return view;
    }

    /**
     * Replaces the choice with any later size that is no larger in both width and height. For
     * 1920x1080, 640x480, 800x400 it moves to 640x480 and keeps it, since 800 is wider, so the
     * result is small but not always the smallest area.
     */
    public final Size chooseOutputSize(String cameraId) throws CameraAccessException {
        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
        StreamConfigurationMap streamMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] outputSizes = streamMap.getOutputSizes(SurfaceTexture.class);
        if (outputSizes == null || outputSizes.length == 0) {
            throw new IllegalStateException("Camera " + cameraId + "doesn't support any outputSize.");
        }
        Size chosen = outputSizes[0];
        for (Size s : outputSizes) {
            if (chosen.getWidth() >= s.getWidth() && chosen.getHeight() >= s.getHeight()) {
                chosen = s;
            }
        }
        return chosen;
    }

    public final DiagnoseHardware.ItemStatus openCamera2() {
        try {
            //初始化Handler
            HandlerThread ht = new HandlerThread("CameraBackground", android.os.Process.THREAD_PRIORITY_FOREGROUND);
            ht.start();
            // Opening the camera with this handler makes the device callbacks run on this thread.
            backgroundHandler = new Handler(ht.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 6) {
                        try {
                            cameraManager.openCamera("0", new DeviceStateCallback(), backgroundHandler);
                        } catch (CameraAccessException | SecurityException e) {
                            // A permission or access failure here is only logged, since
                            // openCamera2 has already returned Normal by then.
                            e.printStackTrace();
                        }
                    }
                }
            };

            Message message = Message.obtain();
            // Must equal 6 to match the check in handleMessage; obj is not read there.
            message.what = 0x06;
            message.obj = "S";
            backgroundHandler.sendMessage(message);
        } catch (SecurityException e) {
            return DiagnoseHardware.ItemStatus.Forbidden;
        } catch (IllegalStateException e) {
            return DiagnoseHardware.ItemStatus.Forbidden;
        }
        // Reached as soon as the message is posted.
        return DiagnoseHardware.ItemStatus.Normal;
    }

    public final void turnFlashOff() {
        if (captureSession != null) {
            try {
                // FLASH_MODE_OFF takes effect only through the one-shot capture below; no
                // repeating request holds it.
                captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                // A null handler delivers capture callbacks on the calling thread's looper, which
                // is the UI thread when this is called from the touch listener.
                captureSession.capture(captureBuilder.build(), captureCallback, null);
            } catch (CameraAccessException | IllegalStateException ignored) {
            }
        }
    }

    public final void turnFlashOn() {
        if (captureSession != null) {
            try {
                // TORCH keeps the flash lit continuously rather than firing once.
                captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                // Any failure, such as a closed session, is swallowed, so the press leaves the
                // flash unchanged.
                captureSession.capture(captureBuilder.build(), captureCallback, null);
            } catch (Exception ignored) {
            }
        }
    }


    public class DeviceStateCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // Stored first so stop can close the device even if the setup below fails.
            cameraDevice = camera;
            try {
                captureBuilder = camera.createCaptureRequest((CameraDevice.TEMPLATE_PREVIEW));

                //打开自动曝光模式
                captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
                //关闭闪光灯
                captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);


                List<Surface> outputSurfaces = new ArrayList<>();
                // A capture session needs at least one output surface. This texture is never shown
                // and only gives the requests a target.
                SurfaceTexture mSurfaceTexture = new SurfaceTexture(1);
                // Any failure in this block, including from chooseOutputSize, is swallowed,
                // leaving no session and the flash methods inert.
                Size size = chooseOutputSize(cameraDevice.getId());
                mSurfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface previewSurface = new Surface(mSurfaceTexture);
                outputTexture = mSurfaceTexture;
                outputSurface = previewSurface;
                outputSurfaces.add(previewSurface);
                captureBuilder.addTarget(previewSurface);
                // A null handler makes the session callbacks run on the current thread's looper,
                // here the background thread.
                camera.createCaptureSession(outputSurfaces, new SessionStateCallback(), null);

            } catch (Exception e) {
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // Disconnection and errors release resources; onClosed does nothing.
            stop();
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            // stop closes only the stored device, so also closing the passed one covers an error
            // reported before onOpened assigned it.
            stop();
            camera.close();
        }

        @Override
        public void onClosed(@NonNull CameraDevice camera) {

        }
    }

    public class SessionStateCallback extends CameraCaptureSession.StateCallback {
        @SuppressLint("MissingPermission")
        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            try {
                // Retries the whole setup by opening camera 0 again, which leads back to onOpened
                // and a new session.
                cameraManager.openCamera("0", new DeviceStateCallback(), backgroundHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onConfigured(@NonNull CameraCaptureSession camSession) {

            // Returns early if stop already cleared the device while the session was being
            // configured.
            if (cameraDevice == null) {
                return;
            }
            try {
                captureSession = camSession;
                // Sends the first request, built in onOpened with the flash off.
                captureSession.capture(captureBuilder.build(), captureCallback, null);
            } catch (Exception e) {
            }
        }
    }
}
