/*
 * Paints a filled band whose lower edge is a downward arc, coloured by a horizontal gradient. The
 * constructor reads the arc height and two colours from styled attributes. onMeasure records the
 * exact width and height into fields. onSizeChanged builds the gradient across the measured width
 * and installs it as the paint's shader. onDraw fills a rectangle and then the curved strip
 * beneath it with that paint.
 */
package com.lenovo.serviceit.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;

import unnamed.ArcViewAttrs;

/**
 * Arc view
 * <p></p>
 * Can set the height of the arc and the beginning and ending color of the left and right sides
 */

public class ArcView extends View {
    /**
     * Depth in pixels of the curved strip below the rectangle; it comes from attribute index 0 and
     * defaults to 0, which leaves a plain rectangle.
     */
    public int arcHeight;
    public int startColor;
    public int endColor;

    public Paint paint;

    public Rect clipRect = new Rect(0, 0, 0, 0);
    public LinearGradient gradient;

    /**
     * draw the arc path
     */
    public Path arcPath = new Path();

    /**
     * the view width
     */
    public int width;

    /**
     * the view height
     */
    public int height;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ArcViewAttrs.ArcView);

        arcHeight = typedArray.getDimensionPixelSize(0, 0);
        // the initial value startColor
        startColor = context.getResources().getColor(R.color.main_color_blue);

        // Indices 1 and 2 hold the start and end colours. The end colour falls back to the start
        // colour, so with only one colour set the gradient has a single colour.
        startColor = typedArray.getColor(1, startColor);
        endColor = typedArray.getColor(2, startColor);

        paint = new Paint();
        paint.setAntiAlias(true);

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(startColor);
        // The rectangle stops arcHeight above the bottom, which leaves room for the curve.
        clipRect.set(0, 0, width, height - arcHeight);
        canvas.drawRect(clipRect, paint);

        arcPath.reset();
        arcPath.moveTo(0, height - arcHeight);
        // The control point sits at the bottom centre, so the quadratic curve dips only halfway to
        // it. With height 200 and arcHeight 40, the rectangle ends at 160 and the curve's midpoint
        // reaches 180. Filling the path closes it with a straight line back to its start.
        arcPath.quadTo(width >> 1, height, width, height - arcHeight);
        canvas.drawPath(arcPath, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only exact specs update the stored size; otherwise the previous value is reused, which
        // is 0 until an exact spec arrives.
        if (widthMode == MeasureSpec.EXACTLY) width = widthSize;
        if (heightMode == MeasureSpec.EXACTLY) height = heightSize;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs left to right over the measured width and is clamped beyond it. As the
        // paint's shader, it supplies the fill colours in place of the startColor set in onDraw.
        gradient = new LinearGradient(0f
                , 0f
                , getMeasuredWidth()
                , 0f
                , startColor
                , endColor
                , Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }
}
