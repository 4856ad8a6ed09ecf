/*
 * Forwards a camera preview frame to a registered handler as a message carrying the preview width,
 * height and raw bytes. The handler is cleared after each delivery, so setPreviewHandler must be
 * called again for every further frame wanted.
 */
package unnamed;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

public final class PreviewCallbackHandler implements Camera.PreviewCallback {
    public final CameraConfigurationManager configManager;
    public Handler previewHandler;
    public int previewMessage;
    public final boolean useOneShotPreviewCallback;

    public PreviewCallbackHandler(CameraConfigurationManager configManager, boolean useOneShot) {
        this.configManager = configManager;
        this.useOneShotPreviewCallback = useOneShot;
    }

    public void setPreviewHandler(Handler handler, int message) {
        this.previewHandler = handler;
        this.previewMessage = message;
    }

    @Override // android.hardware.Camera.PreviewCallback
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = this.configManager.getCameraResolution();
        // Outside one-shot mode the repeating callback is removed so no more frames arrive.
        if (!this.useOneShotPreviewCallback) {
            camera.setPreviewCallback(null);
        }
        Handler handler = this.previewHandler;
        if (handler != null) {
            handler.obtainMessage(this.previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
            // Clearing the handler drops any later frame until a new handler is set.
            this.previewHandler = null;
        }
    }
}
