/*
 * Works out a camera preview size for a scanner and applies it. initFromCameraParameters records
 * the camera's preview format and picks a supported preview size close to the view or display
 * size. setDesiredCameraParameters later writes that size back to the camera, with auto focus
 * where the camera offers it. It reads cameraResolution, so it must come after
 * initFromCameraParameters; until then that field is null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.List;

/**
 * Reads the screen size and the camera's preview sizes, and picks the preview size nearest to the
 * screen (compared in landscape, as the camera reports them).
 */
public final class CameraConfigurationManager {
    public final Context context;
    public Point screenResolution;
    public Point cameraResolution;
    public int previewFormat;
    public String previewFormatString;

    public CameraConfigurationManager(Context context) {
        this.context = context;
    }

    public void initFromCameraParameters(Camera camera, View view) {
        Camera.Parameters parameters = camera.getParameters();
        previewFormat = parameters.getPreviewFormat();
        previewFormatString = parameters.get("preview-format");
        // A null view, or one not yet laid out, reports no size, so the display metrics are used
        // instead; a 0x0 view before layout falls back to the full display size.
        int width = view != null ? view.getWidth() : 0;
        int height = view != null ? view.getHeight() : 0;
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        screenResolution = new Point(width, height);
        cameraResolution = findPreviewSize(parameters, screenResolution);
    }

    public void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // getSupportedFocusModes may return null; auto focus is set only when listed, otherwise
        // the camera keeps its current mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
    }

    public static Point findPreviewSize(Camera.Parameters parameters, Point screen) {
        // Sizes are compared in landscape. The score is the sum of the width and height gaps, in
        // long to avoid overflow; for a 1080x1920 screen the target is 1920x1080, so 1920x1080
        // scores 0 and 1280x720 scores 640+360=1000. The strict < keeps the first of equal scores.
        int wantX = Math.max(screen.x, screen.y);
        int wantY = Math.min(screen.x, screen.y);
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Point best = null;
        long bestDiff = Long.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                long diff = Math.abs(size.width - wantX) + (long) Math.abs(size.height - wantY);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = new Point(size.width, size.height);
                }
            }
        }
        // With no list, or an empty one, the camera's current preview size is used, and failing
        // that the landscape screen size itself.
        if (best == null) {
            Camera.Size size = parameters.getPreviewSize();
            best = size != null ? new Point(size.width, size.height) : new Point(wantX, wantY);
        }
        return best;
    }

    public Point getScreenResolution() {
        return screenResolution;
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public int getPreviewFormat() {
        return previewFormat;
    }

    public String getPreviewFormatString() {
        return previewFormatString;
    }
}
