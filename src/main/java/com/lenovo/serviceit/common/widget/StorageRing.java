/*
 * A ProgressBar subclass drawn as a circular storage gauge. It paints a background disc, a full
 * track ring, a progress arc from 12 o'clock, a centered multi-line label below the middle, and an
 * optional icon above it. Colors, stroke, label and icon come from styled attributes. The geometry
 * is computed in onSizeChanged and read by each draw step, so drawing depends on that having run.
 * The constructor switches off the base class's indeterminate mode through reflection, so the
 * determinate progress value drives the arc.
 */
package com.lenovo.serviceit.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;

import java.lang.reflect.Field;

import unnamed.ArcViewAttrs;
import unnamed.DisplayUtils;

public class StorageRing extends ProgressBar {

    /**
     * These are set only in onSizeChanged and stay 0 until the view is first laid out.
     */
    public float centerX;
    public float centerY;
    public float radius;

    public int progressColor;
    public int trackColor;
    public int textColor;
    public int backgroundColor;
    public int iconColor;
    public float strokeWidth;

    public float iconSize;
    public String label;
    public float labelSize;
    public boolean isRightToLeft;
    public float iconOffset;

    public Paint.Cap strokeCap;

    public boolean hasIcon;
    @DrawableRes
    public int iconResId;


    /**
     * The square around the circle, inset by half the stroke. Both arcs are drawn in it.
     */
    public final RectF ringBounds = new RectF();
    public final Rect textBounds = new Rect();

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Refreshed at the start of every onDraw and used to lay out and position the label.
     */
    public int viewWidth;

    public StorageRing(Context context) {
        this(context, null);
    }

    /**
     * Indeterminate mode is turned off before the attributes are read, and the paints are built
     * last because they use the parsed colors and stroke.
     */
    public StorageRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableIndeterminate();
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Uses reflection to clear ProgressBar's private indeterminate flags and current drawable. If
     * a field is missing or cannot be accessed, the exception is swallowed and the bar keeps its
     * previous state.
     */
    @SuppressLint("SoonBlockedPrivateApi")
    public final void disableIndeterminate() {
        try {
            Field mOnlyIndeterminateField = ProgressBar.class.getDeclaredField("mOnlyIndeterminate");
            mOnlyIndeterminateField.setAccessible(true);
            mOnlyIndeterminateField.set(this, false);

            Field mIndeterminateField = ProgressBar.class.getDeclaredField("mIndeterminate");
            mIndeterminateField.setAccessible(true);
            mIndeterminateField.set(this, false);

            Field mCurrentDrawableField = ProgressBar.class.getDeclaredField("mCurrentDrawable");
            mCurrentDrawableField.setAccessible(true);
            mCurrentDrawableField.set(this, null);
        } catch (NoSuchFieldException e) {
            // ignored
        } catch (IllegalAccessException e) {
            // ignored
        }
    }

    /**
     * Reads each value by its index in the styled attribute array, with defaults for stroke (4dp),
     * label size (12dp) and icon size (32dp).
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, ArcViewAttrs.StorageRing);

        backgroundColor = attributes.getColor(0, Color.TRANSPARENT);

        progressColor = attributes.getColor(6, Color.parseColor("#FF6681CC"));
        trackColor = attributes.getColor(5, Color.parseColor("#ff203b77"));

        strokeWidth = attributes.getDimensionPixelSize(8, DisplayUtils.dpToPx(4f));
        // The stored integer indexes Paint.Cap.values(), so 0 is BUTT, 1 is ROUND and 2 is SQUARE.
        // Any other value throws.
        strokeCap = attributes.hasValue(7)
                ? Paint.Cap.values()[attributes.getInt(7, 0)]
                : Paint.Cap.BUTT;

        label = attributes.hasValue(1)
                ? attributes.getString(1)
                : "";
        labelSize = attributes.getDimensionPixelSize(3, DisplayUtils.dpToPx(12f));
        textColor = attributes.getColor(2, Color.parseColor("#ffffff"));

        iconSize = attributes.getDimensionPixelSize(11, DisplayUtils.dpToPx(32f));
        iconColor = attributes.getColor(9, Color.parseColor("#ffffff"));
        // -1 marks "no icon". setIcon uses the same sentinel.
        iconResId = attributes.getResourceId(12, -1);
        hasIcon = iconResId != -1;

        Configuration configuration = context.getResources().getConfiguration();
        // The layout direction is read once here, and it decides which side of the center
        // iconOffset shifts the icon toward.
        isRightToLeft = configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        attributes.recycle();
    }

    /**
     * The track and progress paints share the same stroke width and cap, so the two arcs line up
     * exactly.
     */
    public final void initPaints() {
        hintPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextAlign(Paint.Align.CENTER);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(strokeCap);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeCap(strokeCap);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(backgroundColor);
    }

    /**
     * Clears any shader so that the progress arc is drawn in the plain progress color.
     */
    public final void resetProgressPaint() {
        progressPaint.setShader(null);
        progressPaint.setColor(progressColor);
    }

    /**
     * The order sets the z-order: fill, then track and arc, then label, then icon, each painted
     * over the one before.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        viewWidth = getWidth();

        drawFill(canvas);
        drawRing(canvas);
        drawLabel(canvas);
        drawIcon(canvas);
    }

    public final void drawFill(Canvas canvas) {
        // A value of 0 (transparent) skips the disc entirely.
        if (backgroundColor != 0) {
            canvas.drawCircle(
                    centerX, centerY,
                    radius, fillPaint
            );
        }
    }

    public final void drawRing(Canvas canvas) {
        canvas.drawArc(
                ringBounds, -90, 360,
                false,
                trackPaint
        );

        // The sweep is the progress fraction of a full turn, clockwise from -90°. For example,
        // progress 25 with max 100 gives a 90° quarter arc from 12 to 3 o'clock.
        float sweepAngle = getProgress() * 360f / getMax();

        canvas.drawArc(
                ringBounds, -90, sweepAngle,
                false,
                progressPaint
        );
    }

    public final void drawLabel(Canvas canvas) {
        if (!TextUtils.isEmpty(label)) {
            textPaint.setTextSize(labelSize);
            textPaint.setColor(textColor);

            Rect rect = new Rect();
            textPaint.getTextBounds(label, 0, label.length(), rect);

            TextPaint textPaint = new TextPaint();
            textPaint.setColor(this.textColor);
            textPaint.setTextSize(labelSize);
            textPaint.setAntiAlias(true);

            // The layout is 4/5 of the view width and wraps long labels onto more lines.
            StaticLayout staticLayout = new StaticLayout(
                    label,
                    textPaint,
                    viewWidth * 4 / 5,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f,
                    0.0f,
                    true);

            // Use a static layout so that center alignment is applied to the text
            canvas.save();
            // Shifting by 1/10 of the width centers the 4/5-wide layout. For example, width 200
            // gives a 160px layout starting at x=20. The text starts 17dp below center when an
            // icon is shown and 22dp below when it is not.
            canvas.translate(viewWidth / 10, this.centerY + DisplayUtils.dpToPx(hasIcon ? 17f : 22f));
            staticLayout.draw(canvas);
            canvas.restore();

        }
    }

    /**
     * Draws a 24dp-square icon above center, tinted white, and loads the drawable on every draw.
     */
    public final void drawIcon(Canvas canvas) {
        if (!hasIcon) return;

        int iconCenter = DisplayUtils.dpToPx(12f);
        // iconCenter is half the icon size. With iconOffset at 0, startX is centerX minus 12dp,
        // which centers the icon horizontally.
        int startX = (int) ((isRightToLeft
                ? centerX + iconOffset / 2
                : centerX - iconOffset / 2) - iconCenter);

        int startY = (int) (centerY - iconCenter) - DisplayUtils.dpToPx(5f);

        Drawable drawable = getResources().getDrawable(iconResId);
        // The top is startY − 10 and the bottom is startY + 24dp − 10, so the height stays 24dp
        // and the whole box shifts up 10px.
        drawable.setBounds(
                // left
                startX,
                // top
                startY - 10,
                // right
                startX + iconCenter * 2,
                // bottom
                startY - 30 + iconCenter * 2 + 20);
        drawable.setTint(Color.WHITE);
        drawable.draw(canvas);
    }

    /**
     * Fits the largest circle into the view. For example, w=200 and h=160 give center (100,80) and
     * radius 80, so the bounds are (20,0)–(180,160). A 4px stroke then insets these by 2 to
     * (22,2)–(178,158), which keeps the stroke inside the view.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The integer division drops odd pixels, so w=201 gives centerX 100.
        centerX = w / 2;
        centerY = h / 2;
        radius = Math.min(centerX, centerY);

        ringBounds.top = centerY - radius;
        ringBounds.bottom = centerY + radius;
        ringBounds.left = centerX - radius;
        ringBounds.right = centerX + radius;
        resetProgressPaint();

        ringBounds.inset(strokeWidth / 2, strokeWidth / 2);
    }

    /**
     * Stores the color for the drawn disc and repaints, without calling the View implementation.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.fillPaint.setColor(backgroundColor);
        invalidate();
    }

    /**
     * Passing -1 turns the icon off, and any other id shows it on the next draw.
     */
    public void setIcon(@DrawableRes int iconResId) {
        this.iconResId = iconResId;
        this.hasIcon = iconResId != -1;
        invalidate();
    }
}
