/*
 * A layer whose reported bounds are always an empty rectangle and whose drawing step does nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A layer with empty bounds that draws nothing.
 */
public class ZeroBoundsShape extends BaseLayer {

    public ZeroBoundsShape(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        super.getBounds(outBounds, parentMatrix);
        // Runs after the super call, so whatever the base computed is overwritten with 0, 0, 0, 0.
        outBounds.set(0, 0, 0, 0);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // nothing to draw
    }
}
