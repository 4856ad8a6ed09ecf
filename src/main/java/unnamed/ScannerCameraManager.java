/*
 * Owns the single camera used for code scanning and turns its preview frames into cropped image
 * data. A caller runs init once, then openDriver and startPreview, then repeated
 * requestPreviewFrame and requestAutoFocus calls that take a Handler and message id; stopPreview
 * and closeDriver undo these. getFramingRect picks a centered square on screen,
 * getCameraResolution scales it into preview coordinates, and buildLuminanceSource crops each
 * frame to it. Every instance method is synchronized, so calls from different threads do not
 * interleave.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.IOException;

public final class ScannerCameraManager {
	/**
	 * Bounds for the framing square's side, in pixels. All four start at 800, and init replaces
	 * them with 240dp converted to pixels.
	 */
	public static int minWidth;
    public static int minHeight;
    public static int maxWidth;
    public static int maxHeight;
    
    /**
     * True above SDK level 3; each preview frame then needs its own request through
     * setOneShotPreviewCallback.
     */
    public final boolean useOneShotPreviewCallback;
    
    public static ScannerCameraManager instance;
    public final CameraConfigurationManager configManager;
    public volatile Camera camera;
    public boolean initialized;
    public boolean previewing;
    public Rect framingRect;
    public Rect cameraResolution;
    public  final AutoFocusHandler autoFocusHandler;
    public  final PreviewCallbackHandler previewCallbackHandler;
    static {
        minWidth = 800;
        minHeight = 800;
        maxWidth = 800;
        maxHeight = 800;

        try {
            Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            ;
        }
    }

    /**
     * Only the first call builds the instance and sets the bounds. Later calls, even with another
     * context, change nothing until destroy clears it.
     */
    public static synchronized void init(Context context) {
        if(instance == null) {
            instance = new ScannerCameraManager(context);
            minWidth = Utility.dpToPx(context, 240.0F);
            minHeight = Utility.dpToPx(context, 240.0F);
            maxWidth = Utility.dpToPx(context, 240.0F);
            maxHeight = Utility.dpToPx(context, 240.0F);
        }

    }

    public static synchronized ScannerCameraManager get() {
        return instance;
    }

    /**
     * Only drops the reference; releasing the camera is done by closeDriver.
     */
    public static synchronized void destroy() {
        instance = null;
    }

    public ScannerCameraManager(Context context) {
        this.initialized = false;
        this.configManager = new CameraConfigurationManager(context);
        if(Integer.parseInt(Build.VERSION.SDK) > 3) {
            this.useOneShotPreviewCallback = true;
        } else {
            this.useOneShotPreviewCallback = false;
        }

        this.previewCallbackHandler = new PreviewCallbackHandler(this.configManager, this.useOneShotPreviewCallback);
        this.autoFocusHandler = new AutoFocusHandler();
    }

    public synchronized boolean isOpen() {
        return this.camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder, Activity activity, View view) throws IOException {
        AccountSdkLogger.logDebug("CameraManager", "openDriver() ...");
        // A second open while the camera is held does nothing, so configuration is not repeated.
        if(this.camera == null) {
            this.camera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera, which surfaces
            // here as IOException.
            if(this.camera == null) {
                throw new IOException();
            } else {
                // Rotation values map to preview orientation: 0 to 90 degrees, 1 to 0, 2 to 270, 3
                // to 180.
                int displayOrientation = activity.getWindowManager().getDefaultDisplay().getRotation();
                if(displayOrientation == 1) {
                    this.camera.setDisplayOrientation(0);
                } else if(displayOrientation == 0) {
                    this.camera.setDisplayOrientation(90);
                } else if(displayOrientation == 2) {
                    this.camera.setDisplayOrientation(270);
                } else if(displayOrientation == 3) {
                    this.camera.setDisplayOrientation(180);
                }

                this.camera.setPreviewDisplay(holder);
                // Parameters are read from the camera once per manager, while the desired
                // parameters are applied on every open.
                if(!this.initialized) {
                    this.initialized = true;
                    this.configManager.initFromCameraParameters(this.camera, view);
                }

                this.configManager.setDesiredCameraParameters(this.camera);
            }
        }
    }

    public synchronized void startPreview() {
        AccountSdkLogger.logDebug("CameraManager", "startPreview() ...");
        // The previewing flag keeps a second start from reaching the camera.
        if(this.camera != null && !this.previewing) {
            this.camera.startPreview();
            this.previewing = true;
        }
    }

    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if(this.camera != null && this.previewing) {
            this.previewCallbackHandler.setPreviewHandler(handler, message);
            // With one-shot callbacks a scan loop must call this again after each frame. With the
            // continuous callback, frames keep going to the handler until stopPreview clears it.
            if(this.useOneShotPreviewCallback) {
                this.camera.setOneShotPreviewCallback(this.previewCallbackHandler);
            } else {
                this.camera.setPreviewCallback(this.previewCallbackHandler);
            }
        }

    }

    public synchronized void stopPreview() {
        AccountSdkLogger.logDebug("CameraManager", "stopPreview() ...");
        if(this.camera != null && this.previewing) {
            if(!this.useOneShotPreviewCallback) {
                this.camera.setPreviewCallback(null);
            }

            this.camera.stopPreview();
            // Both handlers are reset to null and 0, dropping the targets stored during this
            // preview.
            this.previewCallbackHandler.setPreviewHandler((Handler)null, 0);
            this.autoFocusHandler.setHandler((Handler)null, 0);
            this.previewing = false;
        }

    }

    public synchronized void requestAutoFocus(Handler handler, int message) {
        if(this.camera != null && this.previewing) {
            this.autoFocusHandler.setHandler(handler, message);

            // Exceptions from autoFocus are printed and swallowed, so a focus failure does not
            // propagate to the caller.
            try {
                this.camera.autoFocus(this.autoFocusHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public synchronized void closeDriver() {
        AccountSdkLogger.logDebug("CameraManager", "closeDriver() ...");
        if(this.camera != null) {
            // Nulling the field makes isOpen report false and lets the next openDriver open again.
            // The cached framing and camera rectangles are kept.
            this.camera.release();
            this.camera = null;
        }

    }

    public synchronized Rect getFramingRect() {
        Point screenResolution = this.configManager.getScreenResolution();
        int width;
        int height;
        // Computed once and cached; before the camera is open nothing is cached and null is
        // returned.
        if(this.framingRect == null) {
            if(this.camera == null) {
                return null;
            }

            // Example: a 1080x1920 screen with all bounds at 720 gives width 810, clamped to 720,
            // and height 1440, clamped to 720. The square is then Rect(180, 600, 900, 1320).
            width = screenResolution.x * 3 / 4;
            height = minWidth;
            if(width < height) {
                width = height;
            } else if(width > maxWidth) {
                width = maxWidth;
            }

            height = screenResolution.y * 3 / 4;
            int minHeight = ScannerCameraManager.minHeight;
            if(height < minHeight) {
                height = minHeight;
            } else if(height > maxHeight) {
                height = maxHeight;
            }

            // The side is the smaller of the two, and width is used for both axes, so the
            // rectangle is a square.
            if(width > height) {
                width = height;
            }

            int leftOffset = (screenResolution.x - width) / 2;
            int topOffset = (screenResolution.y - width) / 2;
            this.framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + width);
            new StringBuilder().append("Calculated framing rect: ").append(this.framingRect);
        }

        return this.framingRect;
    }

    public synchronized Rect getCameraResolution() {
        Rect framingRect = this.getFramingRect();
        // Cached after the first success; it stays null while no framing rectangle exists.
        if(this.cameraResolution == null && framingRect != null) {
            Rect rect = new Rect(framingRect);
            Point cameraResolution = this.configManager.getCameraResolution();
            Point screenResolution = this.configManager.getScreenResolution();
            Rect finalRect = new Rect(framingRect);
            Point finalScreen = new Point(screenResolution.x, screenResolution.y);
            // On a landscape screen the rectangle's axes and the screen size are swapped, so the
            // scaling below works in portrait terms.
            if(screenResolution.x > screenResolution.y) {
                finalRect.left = rect.top;
                finalRect.top = rect.left;
                finalRect.right = rect.bottom;
                finalRect.bottom = rect.right;
                finalScreen = new Point(screenResolution.y, screenResolution.x);
            }

            // All edges are scaled by one ratio, chosen from the smaller of the two aspect comparisons
            int scaleNumerator = cameraResolution.y;
            int scaleDenominator = finalScreen.x;
            int screenHeight = finalScreen.y;
            int cameraWidth = cameraResolution.x;
            // Example: a 1600x1200 preview on a 1080x1920 screen starts with 1200/1080. Since
            // 1200*1920 exceeds 1600*1080, the ratio becomes 1600/1920, turning Rect(180, 600,
            // 900, 1320) into Rect(150, 500, 750, 1100).
            if(scaleNumerator * screenHeight > cameraWidth * scaleDenominator) {
                scaleDenominator = screenHeight;
                scaleNumerator = cameraWidth;
            }

            // Multiplying before dividing keeps integer precision, and results are truncated.
            rect.left = finalRect.left * scaleNumerator / scaleDenominator;
            rect.right = finalRect.right * scaleNumerator / scaleDenominator;
            rect.top = finalRect.top * scaleNumerator / scaleDenominator;
            rect.bottom = finalRect.bottom * scaleNumerator / scaleDenominator;
            this.cameraResolution = rect;
        }

        return this.cameraResolution;
    }

    public synchronized CroppedLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = this.getCameraResolution();
        int previewFormat = this.configManager.getPreviewFormat();
        String previewFormatString = this.configManager.getPreviewFormatString();
        CroppedLuminanceSource source = null;
        // A null rectangle, as before the camera is opened, throws the same unsupported-format
        // exception.
        if(rect == null) {
            throw new IllegalArgumentException("Unsupported picture format: " + previewFormat + '/' + previewFormatString);
        } else {
            // Formats 16 and 17, and any format described as yuv420p, share one crop; every other
            // format throws.
            switch(previewFormat) {
                case 16:
                case 17:
                    source = new CroppedLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height());
                    return source;
                default:
                    if("yuv420p".equals(previewFormatString)) {
                        source = new CroppedLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height());
                        return source;
                    } else {
                        throw new IllegalArgumentException("Unsupported picture format: " + previewFormat + '/' + previewFormatString);
                    }
            }
        }
    }

}
