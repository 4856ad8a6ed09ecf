/*
 * Draws a square ring gauge: a gradient arc fills sweepAngle degrees in proportion to progress out
 * of 100, and the rest of the arc is drawn in the background color. A filled circle sits in the
 * center. Defaults come from initDefaults and can be overridden by styled XML attributes read by
 * index. setProgress only acts on the thread that built the view: it clamps the value, and
 * ProgressHandler then moves the shown progress 5 units every 300 ms until it reaches the target,
 * redrawing at each step.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.widget;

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

import unnamed.Styleable;

public class CompassProgress extends View
{
    /**
     * Created on the constructing thread, so its messages run on that thread's looper.
     */
    public ProgressHandler handler = new ProgressHandler (this);
    public RectF arcBounds;
    /**
     * Records the constructing thread so setProgress can ignore calls from any other thread.
     */
    public long uiThreadId = Thread.currentThread().getId();
    // default colors
    public int startColor;
    public int midColor;
    public int endColor;
    public int backgroundColor;
    public int centerColor;
    // default constants
    public float sweepAngle;
    public int maxProgress;
    public int strokeWidth;
    public float ringPadding;

    /**
     * Center circle radius as a fraction of half the width; setmCirclePercent turns any value
     * above 0.5 into 0.
     */
    public float cirlePercent;
    public int progress;
    /**
     * progress is the value drawn; targetProgress is where the handler is stepping toward.
     */
    public int targetProgress = 0;

    public CompassProgress(final Context context) {
        this(context, null);
    }

    public CompassProgress(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initDefaults(context);
        // Attributes are read by numeric index into Styleable.CompassProgress, so each index must
        // match that array's order.
        final TypedArray params = context.obtainStyledAttributes(attrs, Styleable.CompassProgress);
        sweepAngle = params.getFloat(3, sweepAngle) ;
        strokeWidth = params.getDimensionPixelSize(12, strokeWidth);
        ringPadding = params.getDimension(14, ringPadding);
        backgroundColor = params.getColor(0, backgroundColor);
        startColor = params.getColor(4, startColor);
        midColor = params.getColor(1, midColor);
        endColor = params.getColor(2, endColor);
        centerColor = params.getColor(5, centerColor);
        progress = params.getInt(7, progress);
        setmCirclePercent(params.getFloat(6, cirlePercent));
        setProgress(params.getColor(7, 0));

        params.recycle();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawCenterCircle(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int measuredWidth = MeasureSpec.getSize (widthMeasureSpec);
        final int measuredHeight = MeasureSpec.getSize (heightMeasureSpec);
        // Uses the smaller size for both sides so the ring stays circular: 600 by 400 gives 400 by
        // 400.
        final int actualSize = measuredWidth > measuredHeight ? measuredHeight : measuredWidth;
        setMeasuredDimension(actualSize, actualSize);
    }

    /**
     * Calls from another thread are dropped without effect, not posted.
     */
    public synchronized void setProgress(final int progress) {
        if (uiThreadId == Thread.currentThread().getId()) {
            animateTo(progress);
        }
    }

    /**
     * 0.3 keeps a circle 0.3 times half the width; 0.6 hides it.
     */
    private void setmCirclePercent(float flag){
        if(flag > 0.5){
            cirlePercent = 0f;
        }
        else{
            cirlePercent = flag;
        }
    }

    public final void initDefaults(final Context context) {
        this.startColor = Color.GREEN;
        this.midColor = Color.YELLOW;
        this.endColor = Color.RED;
        this.backgroundColor = context.getResources().getColor(R.color.gray_light) ;
        this.centerColor = context.getResources().getColor(R.color.blue_light) ;

        this.sweepAngle = 270f;
        progress = 0;
        this.maxProgress = 100;
        strokeWidth = 20;
        ringPadding = 10;
        this.cirlePercent = 0;
    }

    public final void drawBackgroundArc(final Canvas canvas, final float lengthDrawn) {
        // Begins where the filled part ends and covers the remainder, so both arcs together span
        // sweepAngle.
        final float startAngle = sweepAngle / 2 + lengthDrawn;
        final float sweepLength = sweepAngle - lengthDrawn;

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor (backgroundColor);
        backgroundPaint.setStrokeWidth (strokeWidth);
        backgroundPaint.setStyle (Paint.Style.STROKE);

        canvas.drawArc (arcBounds, startAngle, sweepLength, false, backgroundPaint);
    }

    public final void drawProgress(final Canvas canvas) {
        // Uses the width for both axes, relying on onMeasure making the view square; a width of
        // 400 gives bounds from 40 to 360.
        final int padding = canvas.getWidth() / 10;
        final int contentWidth = canvas.getWidth() - padding;
        // arc bounds
        arcBounds = new RectF ((float)padding,(float) padding, (float)contentWidth, (float)contentWidth);
        // Progress 40 with the default 270 fills 108 degrees. The filled arc starts at 135
        // degrees, lower left, because canvas angles run clockwise from three o'clock, and the
        // full gauge ends at 405, lower right, leaving the bottom open.
        final float lengthDrawn = (sweepAngle * progress)/100;
        // arcBounds is rebuilt above on every draw, and both arc methods read it, so they must
        // only run after that assignment.
        drawSweepArc (canvas, lengthDrawn);
        drawBackgroundArc (canvas, lengthDrawn);
    }

    public final void drawCenterCircle(final Canvas canvas){
        int centerX = canvas.getWidth()/2;
        Paint paint = new Paint();
        paint.setColor(centerColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centered at half the width on both axes, which again relies on the square measure.
        canvas.drawCircle(centerX, centerX, cirlePercent * centerX, paint);
    }

    public final void drawSweepArc(final Canvas canvas, final float lengthDrawn) {
        final float startAngle = sweepAngle / 2;
        final float sweepLength = lengthDrawn;

        final Paint sweepPaint = new Paint();
        sweepPaint.setStrokeWidth (strokeWidth);
        sweepPaint.setStyle (Paint.Style.STROKE);
        final int xCenter = canvas.getWidth() / 2;
        final int yCenter = xCenter;
        // After the 90-degree rotation, the colors sit at the bottom, left, top, right and bottom
        // again. Along the gauge the fill runs from green at the left through yellow at the top to
        // red at the right.
        final Shader shader = new SweepGradient(xCenter, yCenter,
                new int[]{startColor, startColor, midColor, endColor, endColor}, null);

        final Matrix matrix = new Matrix();
        matrix.setRotate (90f, xCenter, yCenter);
        shader.setLocalMatrix (matrix);

        sweepPaint.setShader (shader);

        canvas.drawArc (arcBounds, startAngle, sweepLength, false, sweepPaint);
    }

    /**
     * Clamps to 0 through maxProgress, so 130 becomes 100; a target equal to the shown progress
     * does nothing. Only one message chain runs at a time, so a new target set while stepping just
     * changes where the running chain heads.
     */
    public final synchronized void animateTo (final int targetProgress) {
        int target = targetProgress;
        if (targetProgress < 0) {
            target = 0;
        }
        if (targetProgress > maxProgress) {
            target = maxProgress;
        }
        if (target != progress) {
            this.targetProgress = target;
            if (!handler.hasMessages (0)) handler.sendMessage (Message.obtain());
        }
    }

    // Moves the shown progress toward the target in steps of 5 every 300 ms
    public static class ProgressHandler extends Handler {
        public final WeakReference<CompassProgress> progressRef;

        public ProgressHandler (final CompassProgress progress) {
            progressRef = new WeakReference<CompassProgress> (progress);
        }

        @Override
        public void handleMessage (Message msg) {
            // If the view has been collected, the message is dropped and the chain ends.
            if (progressRef.get () != null) {
                // Steps 5 toward the target, or jumps straight to it when less than 5 away: 0 to
                // 12 shows 5, 10, 12. A further message is queued only after a step, so the chain
                // stops once progress equals the target.
                if (progressRef.get ().getProgress () > progressRef.get ().getTargetProgress ()) {
                    if (progressRef.get ().getProgress () - progressRef.get ().getTargetProgress () < 5)
                        progressRef.get ().setCurrentProgress (progressRef.get ().getTargetProgress ());
                    else
                        progressRef.get ().setCurrentProgress (progressRef.get ().getProgress () - 5);
                    this.sendMessageDelayed (Message.obtain (), 300);
                } else if (progressRef.get ().getProgress () < progressRef.get ().getTargetProgress ()) {
                    if (progressRef.get ().getTargetProgress () - progressRef.get ().getProgress () < 5)
                        progressRef.get ().setCurrentProgress (progressRef.get ().getTargetProgress ());
                    else
                        progressRef.get ().setCurrentProgress (progressRef.get ().getProgress () + 5);
                    this.sendMessageDelayed (Message.obtain (), 300);
                }
                // Redraws on every message, including the last one, which finds progress already
                // at the target.
                progressRef.get ().invalidate ();
            }
        }
    }

    /**
     * Changes the value without invalidating, so the handler calls invalidate after it.
     */
    private int setCurrentProgress(final int currentProgress) {
        this.progress = currentProgress;
        return currentProgress;
    }

    private int getTargetProgress() {
        return targetProgress;
    }

    private int getProgress() {
        return progress;
    }
}
