/*
 * Square gauge that draws a gradient progress arc over a grey track, with an optional filled
 * circle in the centre. Colours, sizes and angles come from XML attributes layered over
 * initDefaults. setProgress only records a clamped target; ProgressHandler then moves progress
 * toward it by 5 units every 300 ms and invalidates on each step, so the arc animates. The handler
 * keeps only a weak reference, so a pending message does not keep the view alive.
 */
package com.lenovo.serviceit.support.diagnose.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.lenovo.serviceit.R;

import java.lang.ref.WeakReference;

import unnamed.ArcViewAttrs;

public class CompassProgress extends View {
    /**
     * Created on the constructing thread, so its messages run on that thread's looper.
     */
    public ProgressHandler handler = new ProgressHandler(this);
    /**
     * setProgress ignores calls from any thread other than this one.
     */
    public long uiThreadId = Thread.currentThread().getId();
    /**
     * Used both as the total sweep in degrees (270 by default) and, halved, as the arc's starting
     * angle.
     */
    public float startAngle;
    public int startColor;
    public int middleColor;
    public int endColor;
    public int centerColor;
    public int trackColor;
    /**
     * progress is the value drawn; targetProgress is where the handler is heading.
     * setTargetProgress keeps the target within 0 to max.
     */
    public int progress;
    public int targetProgress;
    public int max;
    public int strokeWidth;
    public float textSize;
    /**
     * Fraction of half the width used as the centre circle's radius.
     */
    public float circlePercent;
    public RectF arcBounds;

    public CompassProgress(Context context) {
        this(context, null);
    }

    public CompassProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults(context);
        // Numeric indexes select entries of the ArcViewAttrs.CompassProgress styleable; any
        // missing attribute keeps the default set just before.
        TypedArray a = context.obtainStyledAttributes(attrs, ArcViewAttrs.CompassProgress);
        startAngle = a.getFloat(3, startAngle);
        strokeWidth = a.getDimensionPixelSize(12, strokeWidth);
        textSize = a.getDimension(14, textSize);
        trackColor = a.getColor(0, trackColor);
        startColor = a.getColor(4, startColor);
        middleColor = a.getColor(1, middleColor);
        endColor = a.getColor(2, endColor);
        centerColor = a.getColor(5, centerColor);
        progress = a.getInt(7, progress);
        // Values above 0.5 become 0, which hides the circle; 0.5 gives a radius of half the width.
        setmCirclePercent(a.getFloat(6, circlePercent));
        setProgress(a.getColor(7, 0));
        a.recycle();
    }

    private void setmCirclePercent(float f) {
        if (f > 0.5) circlePercent = 0F;
        else circlePercent = f;
    }

    /**
     * Clamps, then records the target. With max 100, 130 becomes 100 and -5 becomes 0. A message
     * is sent only when none is pending, so only one stepping chain runs; Message.obtain() has
     * what 0, which hasMessages(0) detects.
     */
    public final synchronized void setTargetProgress(int progress) {
        if (progress < 0) progress = 0;
        if (progress > max) progress = max;
        if (progress != this.progress) {
            this.targetProgress = progress;
            if (!handler.hasMessages(0)) handler.sendMessage(Message.obtain());
        }
    }

    synchronized public void setProgress(int progress) {
        if (uiThreadId == Thread.currentThread().getId()) setTargetProgress(progress);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller side for both dimensions; drawProgressArcs relies on this by using the
        // width for the height too.
        width = (width > height) ? height : width;
        setMeasuredDimension(width, width);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressArcs(canvas);
        drawCenterCircle(canvas);
    }

    public final void drawProgressArcs(Canvas canvas) {
        // A tenth of the width is left on each side as padding.
        int padding = canvas.getWidth() / 10;
        arcBounds = new RectF(padding, padding,
                canvas.getWidth() - padding,
                canvas.getWidth() - padding);
        // The sweep scales by 100 rather than by max. With startAngle 270 and progress 40, the
        // sweep is 108 degrees.
        final float progressSweep = (startAngle * progress / 100);
        drawSweepArc(canvas, progressSweep);
        drawRemainderArc(canvas, progressSweep);
    }

    public final void drawSweepArc(Canvas canvas, float progressSweep) {
        final Paint progressPaint = new Paint();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Despite its name, this is the centre coordinate on both axes.
        final float angle = canvas.getWidth() / 2;
        // The null positions spread the five colours evenly around the full circle.
        Shader shader = new SweepGradient(angle, angle, new int[]{startColor, startColor, middleColor, endColor, endColor}, null);
        Matrix localMatrix = new Matrix();
        // Rotating 90 degrees about the centre moves the gradient seam from 3 o'clock to 6
        // o'clock. With the defaults, that falls in the gap between 45 and 135 degrees, outside
        // the drawn arc.
        localMatrix.setRotate(90F, angle, angle);
        shader.setLocalMatrix(localMatrix);
        progressPaint.setShader(shader);
        // Begins at startAngle/2, which is 135 degrees clockwise from 3 o'clock by default.
        canvas.drawArc(arcBounds, startAngle / 2, progressSweep, false, progressPaint);
    }

    public final void drawRemainderArc(Canvas canvas, float progressSweep) {
        // Continues where the progress arc ends. For example, with progress 40 it starts at
        // 135+108 = 243 and sweeps the remaining 162 degrees.
        final float remainderSweep = startAngle - progressSweep;
        final float startFrom = startAngle / 2 + progressSweep;
        final Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(trackColor);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcBounds, startFrom, remainderSweep, false, backgroundPaint);
    }

    public final void drawCenterCircle(Canvas canvas) {
        final int rectCenter = canvas.getWidth() / 2;
        final float radius = rectCenter * circlePercent;
        final Paint centerCirclePaint = new Paint();
        centerCirclePaint.setColor(centerColor);
        centerCirclePaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawCircle(rectCenter, rectCenter, radius, centerCirclePaint);
    }

    public final void initDefaults(final Context context) {
        startColor = Color.GREEN;
        middleColor = Color.YELLOW;
        endColor = Color.RED;
        trackColor = context.getResources().getColor(R.color.gray_light);
        centerColor = context.getResources().getColor(R.color.blue_light);
        startAngle = 270;
        progress = 0;
        max = 100;
        strokeWidth = 20;
        textSize = 10;
        circlePercent = 0;
    }

    /**
     * Steps progress toward targetProgress on the view's thread until the two are equal.
     */
    public static class ProgressHandler extends Handler {

        public final WeakReference<CompassProgress> ownerRef;
        public final int stepSize = 5;

        public ProgressHandler(CompassProgress ownerInstance) {
            this.ownerRef = new WeakReference<>(ownerInstance);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the view has been collected, nothing further is scheduled.
            if (null == ownerRef.get()) return;

            // Each step moves by 5 and snaps to the target once it is closer than that. For
            // example, going from 12 to 0 passes through 7 and 2, then lands on 0. Each move
            // reschedules in 300 ms; when the two are equal, nothing is posted and the chain ends.
            if (ownerRef.get().progress > ownerRef.get().targetProgress) {
                if (ownerRef.get().progress - ownerRef.get().targetProgress < stepSize) {
                    ownerRef.get().progress = ownerRef.get().targetProgress;
                } else {
                    ownerRef.get().progress -= stepSize;
                }
                sendMessageDelayed(Message.obtain(), 300);

            } else if (ownerRef.get().progress < ownerRef.get().targetProgress) {
                if (ownerRef.get().targetProgress - ownerRef.get().progress < stepSize) {
                    ownerRef.get().progress = ownerRef.get().targetProgress;
                } else {
                    ownerRef.get().progress += stepSize;
                }
                sendMessageDelayed(Message.obtain(), 300);
            }
            // Redraws on every message, including the final one that changes nothing.
            ownerRef.get().invalidate();
        }
    }
}
