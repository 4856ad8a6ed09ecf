/*
 * Runs a camera check: a Camera2 preview of the rear or front camera is shown, and the user's Yes
 * or No is posted on EventBus as a SelectionEntry. initView picks the camera id and preview size
 * through CameraHelper. initData relies on the binding and texture view that initView sets, and it
 * opens the camera at once or waits for the surface listener. Opening chains through callbacks:
 * the device callback builds the image reader, preview request and session, and the session
 * callback starts the repeating preview. onPause hands the reader, session and device to
 * CameraHelper and flags the unbind so that onResume reopens the camera.
 */
package com.lenovo.serviceit.support.diagnose.activity;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Environment;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.widget.AutoFitTextureView;
import com.lenovo.serviceit.databinding.ActivityCameraBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

import unnamed.CameraBaseActivity;
import unnamed.CameraHelper;
import unnamed.CloseEvent;
import unnamed.DialogHelper;
import unnamed.DiagnoseHardware;
import unnamed.DismissEvent;
import de.greenrobot.event.EventBus;
import unnamed.ExitEvent;
import unnamed.FinishEvent;
import unnamed.Logger;
import unnamed.SelectionEntry;
import unnamed.StatusEvent;

public class CameraActivity extends CameraBaseActivity implements View.OnClickListener {
    /**
     * Maps display rotation index 0–3 to degrees: 0 to 90, 1 to 0, 2 to 270, 3 to 180.
     */
    public static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    public ActivityCameraBinding binding;
    /**
     * Holds the EXTRA_CAMERA_ID flag at first, then the id parsed from CameraHelper; openCamera
     * receives it as a string.
     */
    public int aspectRatioNumerator;
    public String type;
    public AutoFitTextureView textureView;
    public CameraManager cameraManager;
    public List<Size> previewSizes;
    public Size previewSize;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder requestBuilder;
    public CaptureRequest previewRequest;
    public ImageReader imageReader;
    public Surface previewSurface;
    public Surface readerSurface;
    public int displayOrientation;
    /**
     * One permit, so closeCamera's close sequence runs for one caller at a time.
     */
    public Semaphore cameraLock = new Semaphore(1);
    public String tag = "CameraActivity";
    /**
     * Set by unbindCameraHelper, so onResume reopens only a camera that onPause released and does
     * nothing on the first resume.
     */
    private boolean cameraUnbound;
    public TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            return false;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // Opening is deferred to this point when the texture was not ready in initData or
            // onResume.
            openCameraDevice();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            configureTransform(width, height);
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };
    public CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice device) {
            // The reader is built first because its surface is one of the two session outputs; it
            // depends on previewSize from initView.
            createImageReader();
            cameraDevice = device;
            try {
                SurfaceTexture surface = textureView.getSurfaceTexture();
                // With no surface texture the device stays open but no session is created, so no
                // preview appears.
                if (surface == null) {
                    return;
                }
                surface.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                previewSurface = new Surface(surface);
                // Template 1 is CameraDevice.TEMPLATE_PREVIEW; only the preview surface is a
                // target, so the repeating request built from it sends no frames to the reader.
                requestBuilder = cameraDevice.createCaptureRequest(1);
                requestBuilder.addTarget(previewSurface);
                previewRequest = requestBuilder.build();
                // Both surfaces must be listed when the session is created for any later request
                // to target the reader.
                cameraDevice.createCaptureSession(Arrays.asList(previewSurface, readerSurface), sessionStateCallback, null);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            device.close();
        }

        @Override
        public void onError(CameraDevice device, int error) {
            device.close();
        }
    };
    public CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession cameraCaptureSession) {
            // The device may have been closed or unbound while the session was configuring; in
            // that case no repeating request is started.
            if (cameraDevice == null) {
                return;
            }
            captureSession = cameraCaptureSession;
            try {
                cameraCaptureSession.setRepeatingRequest(previewRequest, null, null);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        }
    };
    public CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult result) {
            try {
                captureSession.setRepeatingRequest(previewRequest, null, null);
            } catch (CameraAccessException cameraAccessException) {
                cameraAccessException.printStackTrace();
            }
        }
    };
    public ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // Each available image is written to disk by saveImage.
            saveImage();
        }
    };

    static {
        ORIENTATIONS.append(0, 90);
        ORIENTATIONS.append(1, 0);
        ORIENTATIONS.append(2, 270);
        ORIENTATIONS.append(3, 180);
    }

    public final void closeCamera() {
        try {
            // Holding the lock across all three closes keeps a concurrent close from seeing a
            // half-released camera; the session is closed before the device, and the surface last.
            cameraLock.acquire();
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (previewSurface != null) {
                previewSurface.release();
                previewSurface = null;
            }
            Logger.log("cameraDevice release");
        } catch (InterruptedException e) {
            // An interrupted wait becomes an unchecked exception, which onDestroy catches and
            // answers with finish.
            throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
        } finally {
            cameraLock.release();
        }
    }

    /**
     * For rotation 1 or 3 the buffer rectangle, with height and width swapped, is centred on the
     * view and mapped to it. It is then scaled by the larger of the height and width ratios and
     * rotated by (rotation − 2) × 90, which is −90 for 1 and 90 for 3. Example: a 1920×1080 view
     * with a 1280×720 preview gives a scale of max(1080/720, 1920/1280) = 1.5. Rotation 2 only
     * turns 180 degrees, and 0 keeps the identity.
     */
    public final void configureTransform(int width, int height) {
        // Until initView has set both, no transform is applied.
        if (textureView != null && previewSize != null) {
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            Matrix matrix = new Matrix();
            RectF viewRectF = new RectF(0.0f, 0.0f, (float) width, (float) height);
            RectF bufferRectF = new RectF(0.0f, 0.0f, (float) previewSize.getHeight(), (float) previewSize.getWidth());
            float centerX = viewRectF.centerX();
            float centerY = viewRectF.centerY();
            if (1 != rotation && 3 != rotation) {
                if (2 == rotation) {
                    matrix.postRotate(180.0f, centerX, centerY);
                }
            } else {
                bufferRectF.offset(centerX - bufferRectF.centerX(), centerY - bufferRectF.centerY());
                matrix.setRectToRect(viewRectF, bufferRectF, Matrix.ScaleToFit.FILL);
                float scale = Math.max(((float) height) / ((float) previewSize.getHeight()), ((float) width) / ((float) previewSize.getWidth()));
                matrix.postScale(scale, scale, centerX, centerY);
                matrix.postRotate((float) ((rotation - 2) * 90), centerX, centerY);
            }
            textureView.setTransform(matrix);
        }
    }

    public final void createImageReader() {
        // Format 256 is ImageFormat.JPEG; with maxImages 2, at most two images can be held before
        // one is closed.
        imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), 256, 2);
        imageReader.setOnImageAvailableListener(imageAvailableListener, null);
        readerSurface = imageReader.getSurface();
    }

    @SuppressLint("MissingPermission")
    public final void openCameraDevice() {
        try {
            // For index 0 and 2 the aspect ratio is height to width, so a 1920×1080 preview gives
            // 1080:1920; otherwise it is width to height.
            this.displayOrientation = getWindowManager().getDefaultDisplay().getOrientation();
            if (this.displayOrientation == 0 || this.displayOrientation == 2) {
                this.textureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
            } else {
                this.textureView.setAspectRatio(previewSize.getWidth(), previewSize.getHeight());
            }
            configureTransform(this.textureView.getWidth(), this.textureView.getHeight());
            // With a null handler, the device callbacks arrive on this thread's looper.
            this.cameraManager.openCamera(String.valueOf(this.aspectRatioNumerator), this.deviceStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public final void unbindCameraHelper() {
        CameraHelper.getInstance().closeImageReader(imageReader);
        CameraHelper.getInstance().closeSession(captureSession);
        CameraHelper.getInstance().closeCamera(cameraDevice);
        imageReader = null;
        captureSession = null;
        cameraDevice = null;
        cameraUnbound = true;
    }

    @Override
    public void initData() {
        this.binding.hardwareCameraYes.setOnClickListener(this);
        this.binding.hardwareCameraNo.setOnClickListener(this);
        // Opens now if the texture already exists; otherwise the listener opens the camera once
        // the surface becomes available.
        if (this.textureView.isAvailable()) {
            openCameraDevice();
        } else {
            this.textureView.setSurfaceTextureListener(this.surfaceTextureListener);
        }
    }

    @Override
    public void initView() {
        this.binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.type = getIntent().getStringExtra("EXTRA_TYPE");
        this.aspectRatioNumerator = getIntent().getIntExtra("EXTRA_CAMERA_ID", 0);

        TextView titleText = findViewById(R.id.hard_camera_activity_title);
        TextView descText = findViewById(R.id.hard_camera_activity_message);
        CameraHelper.init(this);

        cameraManager = CameraHelper.getInstance().getCameraManager();
        // 0 selects the rear camera; any other value selects the front one.
        if (this.aspectRatioNumerator == 0) {
            titleText.setText(getString(R.string.hardware_camera_back_check));
            descText.setText(getString(R.string.hardware_camera_top_tip_rear));
            // The flag is replaced by the real id parsed as an integer, so a non-numeric id throws
            // NumberFormatException.
            aspectRatioNumerator = Integer.parseInt(CameraHelper.getInstance().getBackCameraId());
        } else {
            titleText.setText(getString(R.string.hardware_camera_front_check));
            descText.setText(getString(R.string.hardware_camera_top_tip_front));
            aspectRatioNumerator = Integer.parseInt(CameraHelper.getInstance().getFrontCameraId());
        }
        previewSizes = CameraHelper.getInstance().getSortedOutputSizes(String.valueOf(this.aspectRatioNumerator), SurfaceTexture.class);
        // Takes the first entry of CameraHelper's sorted list; an empty list throws here.
        previewSize = previewSizes.get(0);
        textureView = (AutoFitTextureView) findViewById(R.id.hard_camera_surface);
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hardware_camera_no:
                reportResult(false);
                break;
            case R.id.hardware_camera_yes:
                reportResult(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("onDestroyView");
        try {
            // Any failure while closing ends in finish.
            closeCamera();
        } catch (Exception e) {
            finish();
        }
    }

    public void onEventMainThread(StatusEvent statusEvent) {
        // Only a non-Neutral status ends the check; Neutral is ignored here.
        if (statusEvent.status != StatusEvent.EventStatus.Neutral) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back presses skip the superclass handler and are reported as unhandled.
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        // Releases the camera before the superclass pause.
        unbindCameraHelper();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraUnbound) {
            // The flag is cleared first, so a second resume without a pause does not reopen the
            // camera.
            cameraUnbound = false;
            if (this.textureView.isAvailable()) {
                openCameraDevice();
            } else {
                this.textureView.setSurfaceTextureListener(this.surfaceTextureListener);
            }
        }
    }

    public void onEventMainThread(DismissEvent dismissEvent) {
        finish();
    }

    public void onEventMainThread(ExitEvent exitEvent) {
        finish();
    }

    public void onEventMainThread(FinishEvent finishEvent) {
        finish();
    }

    public void onEventMainThread(CloseEvent closeEvent) {
        finish();
    }

    /**
     * type must name a DiagnoseItem constant; valueOf throws for any other string and for null.
     * Yes posts Success and finishes; No posts Failure and keeps the activity open behind a
     * failure dialog whose click listener does nothing.
     */
    public final void reportResult(final boolean succeeded) {
        if (succeeded) {
            EventBus.getDefault().post(new SelectionEntry(DiagnoseHardware.DiagnoseItem.valueOf(this.type), DiagnoseHardware.CheckResult.Success));
            finish();
        } else {
            EventBus.getDefault().post(new SelectionEntry(DiagnoseHardware.DiagnoseItem.valueOf(this.type), DiagnoseHardware.CheckResult.Failure));
            DialogHelper.showFailureDialog(this, DiagnoseHardware.DiagnoseItem.valueOf(this.type), (dialog, which) -> {
            });
        }
    }

    public final void saveImage() {
        //保存文件路径+名字
        String imagePath = android.os.Environment.getExternalStorageDirectory() + "/DCIM/Camera/001.jpg";
        Image image = this.imageReader.acquireNextImage();
        // acquireNextImage returns null when no new image is queued, and then nothing is written.
        if (image != null) {
            // For a JPEG image the first plane holds the whole compressed file, so its bytes are
            // written out unchanged.
            ByteBuffer imageBuf = image.getPlanes()[0].getBuffer();
            byte[] imageBytes = new byte[imageBuf.remaining()];
            imageBuf.get(imageBytes);

            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(new File(imagePath));
                fileOutputStream.write(imageBytes);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed even after a failed write; IO errors are only printed.
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    image.close();//这里一定要调用image.close()，否则不能继续获取图片
                }
            }
        }
    }
}
