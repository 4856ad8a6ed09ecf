/*
 * Rounded-rectangle drawable that paints a shimmer: a shape in the mask color, topped by a
 * gradient band (mask, highlight, mask) that slides horizontally. The first draw sizes two bitmaps
 * from the canvas and starts a ValueAnimator that sweeps translateX from -width to width forever,
 * invalidating on each step. attachToView must be called before drawing, since draw reads viewRef.
 * The effect runs only while the drawable is that view's background; detaching the view or
 * replacing the background calls release, which cancels the animator and recycles the bitmaps.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import java.lang.ref.WeakReference;

public class ShimmerDrawable extends ShapeDrawable {
    public int maskColor;
    public int highlightColor;
    public int[] gradientColors;
    /**
     * Left edge of the gradient band, written by the animator through setTranslate.
     */
    public int translateX;
    public float startX;
    public float endX;
    public int width;
    public int height;
    public int duration;
    public TimeInterpolator interpolator;
    /**
     * Weak, so the drawable does not keep the view alive.
     */
    public WeakReference<View> viewRef;
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public Bitmap contentBitmap;
    public Canvas contentCanvas;
    public ValueAnimator animator;

    public ShimmerDrawable(int maskColor, int highlightColor, float cornerRadius, int duration, TimeInterpolator interpolator) {
        this.setShape(createCornerShape(cornerRadius));
        this.init(maskColor, highlightColor, duration, interpolator);
    }

    /**
     * Static setter used by the animator listener; returns the value it stores.
     */
    public static int setTranslate(ShimmerDrawable e, int tranX) {
        e.translateX = tranX;
        return tranX;
    }

    public void attachToView(View view) {
        this.viewRef = new WeakReference<>(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // The listener removes itself, so release runs once per attach call.
                view.removeOnAttachStateChangeListener(this);
                ShimmerDrawable.this.release();
            }
        });
    }

    /**
     * Each resource is checked and nulled, so repeated calls do nothing more. A null animator
     * makes the next qualifying draw start over.
     */
    public void release() {
        if(this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }

        if(this.maskBitmap != null) {
            if(!this.maskBitmap.isRecycled()) {
                this.maskBitmap.recycle();
            }

            this.maskBitmap = null;
        }

        if(this.contentBitmap != null) {
            if(!this.contentBitmap.isRecycled()) {
                this.contentBitmap.recycle();
            }

            this.contentBitmap = null;
        }

    }

    public final RoundRectShape createCornerShape(float corner) {
        // Eight values give the x and y radius for each of the four corners, all equal here.
        return new RoundRectShape(new float[]{corner, corner, corner, corner, corner, corner, corner, corner}, null, null);
    }

    @Override
    public void draw(Canvas canvas) {
        // A zero-sized canvas or missing shape falls back to plain ShapeDrawable drawing.
        if(canvas.getWidth() <= 0 || canvas.getHeight() <= 0 || this.getShape() == null) {
            super.draw(canvas);
            return;
        }

        // Only animate while this drawable is still the background of the attached view
        if(this.viewRef.get() != null && this.viewRef.get().getBackground() == this) {
            // Bitmap size is fixed from the canvas at this point; later size changes only apply
            // after a release.
            if(this.animator == null) {
                this.width = canvas.getWidth();
                this.height = canvas.getHeight();
                this.startAnimation();
            }

            this.getPaint().setColor(this.maskColor);
            // The solid mask-color shape is drawn into the content bitmap and then copied to the
            // canvas.
            this.getShape().draw(this.contentCanvas, this.getPaint());
            canvas.drawBitmap(this.contentBitmap, 0.0F, 0.0F, this.getPaint());
            this.startX = (float)this.translateX;
            // The gradient spans one width starting at translateX. Example: with width 300 and
            // translateX 0, the highlight stop at 0.4 sits at x = 120, and beyond 0.8 CLAMP
            // repeats the mask color.
            this.endX = (float)this.translateX + (float)this.width;
            this.getPaint().setShader(new LinearGradient(this.startX, 0.0F, this.endX, 0.0F, this.gradientColors, new float[]{0.0F, 0.4F, 0.8F}, Shader.TileMode.CLAMP));
            this.getShape().draw(this.maskCanvas, this.getPaint());
            // The mask bitmap is ALPHA_8, so the paint's gradient shader supplies its color when
            // drawn.
            canvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.getPaint());
        } else {
            this.release();
        }

    }

    public final void init(int maskColor, int highlightColor, int duration, TimeInterpolator interpolator) {
        this.duration = duration;
        this.interpolator = interpolator;
        this.maskColor = maskColor;
        this.highlightColor = highlightColor;
        // Three colors matching the 0, 0.4 and 0.8 stop positions used in draw.
        this.gradientColors = new int[]{maskColor, highlightColor, maskColor};
    }

    public final void startAnimation() {
        // Releasing first keeps a restart from leaving the previous bitmaps and animator behind.
        this.release();
        if(this.width != 0 && this.height != 0) {
            this.maskBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ALPHA_8);
            this.maskCanvas = new Canvas(this.maskBitmap);
            this.contentBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            this.contentCanvas = new Canvas(this.contentBitmap);
            this.startX = -this.width;
            // Starting at -width places the band fully off the left edge, and ending at width
            // moves it fully past the right edge.
            this.animator = ValueAnimator.ofInt(new int[]{-this.width, this.width});
            this.animator.setDuration((long)this.duration);
            this.animator.setInterpolator(this.interpolator);
            // Each cycle jumps back to -width instead of reversing.
            this.animator.setRepeatMode(ValueAnimator.RESTART);
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ShimmerDrawable.setTranslate(ShimmerDrawable.this, ((Integer)animation.getAnimatedValue()).intValue());
                    ShimmerDrawable.this.invalidateSelf();
                }
            });
            this.animator.start();
        } else {
            // The animator stays null, so the next draw tries again.
            Logger.error("width and height must be > 0");
        }
    }
}
