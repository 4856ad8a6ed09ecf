/*
 * Draws a bitmap clipped to a circle by painting the circle with a bitmap shader. The shader is
 * scaled so the bitmap's shorter side spans size, and CLAMP stretches edge pixels past the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A bitmap shown as a circle of the given size (the avatar).
 */
public class RoundedDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public RoundedDrawable(Bitmap bitmap, int size) {
        this.size = size;
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Math.max(1, ...) prevents division by zero for an empty bitmap. Example: a 200×100
        // bitmap with size 50 gives a scale of 0.5 and becomes 100×50, so with bounds at 0,0 the
        // circle shows its left half, not its center.
        float scale = size / (float) Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius comes from size, not the bounds, so larger bounds leave the rest empty and
        // put the circle in their top-left corner.
        float r = size / 2f;
        canvas.drawCircle(getBounds().left + r, getBounds().top + r, r, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
