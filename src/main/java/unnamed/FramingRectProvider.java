package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The scanner screen's own camera: one ScannerCameraManager per screen (not the process-wide one), so
 * each reopen measures the framing rect anew.
 */
public final class FramingRectProvider {
    public final Activity activity;
    public final ScannerCameraManager manager;

    public FramingRectProvider(Activity activity) {
        this.activity = activity;
        // Sets the framing bounds that ScannerCameraManager reads.
        ScannerCameraManager.init(activity.getApplicationContext());
        this.manager = new ScannerCameraManager(activity.getApplicationContext());
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        manager.openDriver(holder, activity, activity.getWindow().getDecorView());
    }

    public void closeDriver() {
        manager.closeDriver();
    }

    public void startPreview() {
        manager.startPreview();
    }

    public void stopPreview() {
        manager.stopPreview();
    }

    public void requestPreviewFrame(Handler handler, int message) {
        manager.requestPreviewFrame(handler, message);
    }

    public Rect getFramingRect() {
        return manager.getFramingRect();
    }

    public CroppedLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return manager.buildLuminanceSource(data, width, height);
    }
}
