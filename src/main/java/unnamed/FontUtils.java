package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Text measurements.
 */
public final class FontUtils {

    private FontUtils() {
    }

    /**
     * Height of one line of text (descent minus ascent) at the given size in pixels.
     */
    public static float getFontHeight(float textSizePx, Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        paint.setTypeface(typeface);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
