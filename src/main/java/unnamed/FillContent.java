/*
 * Fills the combined paths of the contents that follow it with one animated color and opacity.
 * setContents gathers every PathProvider from the later contents. getBounds and draw each rebuild
 * a single Path from them under the parent matrix. The color and opacity animations report to this
 * object, so any value change invalidates the drawable and leads to a redraw. addValueCallback
 * lets a caller override color or opacity, or add a color filter, picked by property key.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements Content3, KeyframeAnimation.AnimationListener, PathContent {
    public final BaseLayer layer;
    public final String name;
    public final LottieDrawable lottieDrawable;
    /**
     * Left null, together with the opacity animation, when the fill model lacks a color or an
     * opacity; the fill type is then not applied to the path either.
     */
    public final KeyframeAnimation<Integer, Integer> colorAnimation;
    public final KeyframeAnimation<Integer, Integer> opacityAnimation;
    @Nullable
    public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled by setContents, which appends on each call and never clears.
     */
    public final List<PathProvider> paths = new ArrayList();

    public FillContent(LottieDrawable lottieDrawable, BaseLayer layer, FillModel fill) {
        this.layer = layer;
        this.name = fill.getName();
        this.lottieDrawable = lottieDrawable;
        if (fill.getColor() != null && fill.getOpacity() != null) {
            this.path.setFillType(fill.getFillType());
            this.colorAnimation = fill.getColor().createAnimation();
            // Each animation reports to onValueChanged and is also handed to the layer.
            this.colorAnimation.addUpdateListener(this);
            layer.addAnimation(this.colorAnimation);
            this.opacityAnimation = fill.getOpacity().createAnimation();
            this.opacityAnimation.addUpdateListener(this);
            layer.addAnimation(this.opacityAnimation);
        } else {
            this.colorAnimation = null;
            this.opacityAnimation = null;
        }
    }

    @Override
    public void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content2> contentsBefore, List<Content2> contentsAfter) {
        // Only contentsAfter is scanned; contentsBefore plays no part in the fill.
        for(int i = 0; i < contentsAfter.size(); ++i) {
            Content2 content = (Content2)contentsAfter.get(i);
            if (content instanceof PathProvider) {
                this.paths.add((PathProvider)content);
            }
        }

    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        // Reset first so that paths added by an earlier call do not accumulate.
        this.path.reset();

        for(int i = 0; i < this.paths.size(); ++i) {
            this.path.addPath(((PathProvider)this.paths.get(i)).getPath(), parentMatrix);
        }

        this.path.computeBounds(outBounds, false);
        // Widens the bounds by one unit on each side, so (10, 10, 50, 30) becomes (9, 9, 51, 31).
        outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Keys are compared by reference, so the caller must pass the very same ConstantsHolder
        // object, not an equal value.
        if (property == ConstantsHolder.INT_ONE) {
            this.colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == ConstantsHolder.INT_FOUR) {
            this.opacityAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else {
            if (property == ConstantsHolder.colorFilter) {
                // A null callback drops the color filter animation, so draw stops setting a filter
                // from it.
                if (callback == null) {
                    this.colorFilterAnimation = null;
                } else {
                    this.colorFilterAnimation = new ValueCallbackAnimation(callback);
                    this.colorFilterAnimation.addUpdateListener(this);
                    this.layer.addAnimation(this.colorFilterAnimation);
                }
            }

        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        TraceHelper.beginSection("");
        this.paint.setColor((Integer)this.colorAnimation.getCurrentValue());
        // Opacity is a percentage scaled by the parent alpha: parentAlpha 255 and opacity 50 give
        // 1 × 50 / 100 × 255 = 127.5, cast to 127.
        int alpha = (int)((float)parentAlpha / 255.0F * (float)(Integer)this.opacityAnimation.getCurrentValue() / 100.0F * 255.0F);
        // Clamped to 0..255 in case the opacity value lies outside 0..100.
        this.paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        if (this.colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter)this.colorFilterAnimation.getCurrentValue());
        }

        this.path.reset();

        for(int i = 0; i < this.paths.size(); ++i) {
            this.path.addPath(((PathProvider)this.paths.get(i)).getPath(), parentMatrix);
        }

        // All providers are drawn as one path, so overlaps resolve by the single fill type set in
        // the constructor.
        canvas.drawPath(this.path, this.paint);
        TraceHelper.endSection("");
    }

    @Override
    public String getName() {
        return this.name;
    }
}
