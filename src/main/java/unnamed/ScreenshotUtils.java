package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.lenovo.serviceit.HelpApp;

import java.io.File;

/**
 * Draws views into bitmaps and joins them, for screenshots of a screen's content.
 */
public final class ScreenshotUtils {

    private ScreenshotUtils() {
    }

    /** The toolbar drawn at its current size. */
    public static Bitmap captureToolbar(View toolbar) {
        return captureView(toolbar);
    }

    /**
     * The whole view, including the part of a scroll view's child that is scrolled out of sight.
     * A view that was never laid out gives a 1x1 bitmap.
     */
    public static Bitmap captureView(View view) {
        View content = view;
        if (view instanceof android.view.ViewGroup && ((android.view.ViewGroup) view).getChildCount() == 1
                && (view instanceof android.widget.ScrollView || view instanceof androidx.core.widget.NestedScrollView)) {
            content = ((android.view.ViewGroup) view).getChildAt(0);
        }
        int width = Math.max(1, content.getWidth());
        int height = Math.max(1, content.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }

    /** top above bottom, as wide as the wider of the two. */
    public static Bitmap mergeBitmaps(Bitmap top, Bitmap bottom) {
        int width = Math.max(top.getWidth(), bottom.getWidth());
        Bitmap merged = Bitmap.createBitmap(width, top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return merged;
    }

    /** The app's external files folder, or its internal files folder when there is no external one. */
    public static String getStoragePath() {
        File dir = HelpApp.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = HelpApp.getContext().getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
