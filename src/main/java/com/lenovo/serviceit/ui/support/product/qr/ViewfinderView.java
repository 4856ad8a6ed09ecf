/*
 * Draws the overlay above the camera preview, reading the framing rectangle from CameraManager on
 * every draw and drawing nothing until one exists. Outside the rectangle it shades the screen.
 * With no result bitmap it draws black corner brackets, a scan line image that moves down 5 px per
 * draw, and a tip text under the frame. It then schedules a redraw of the frame area after 10 ms,
 * which drives the animation. With a result bitmap, it draws that bitmap in the frame and
 * schedules no redraw.
 */
package com.lenovo.serviceit.ui.support.product.qr;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.lenovo.serviceit.R;

import java.util.Collection;
import java.util.HashSet;

import unnamed.CameraManager;
import unnamed.ScanPoint;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the scan line
 * animation.
 */
public final class ViewfinderView extends View {
    /**
     * Static, so each constructed view overwrites it with the screen density; it scales the corner
     * length, the text size and the text offset.
     */
    public static float density;

    public final int maskColor;
    public final int resultMaskColor;
    public Bitmap resultBitmap;
    public Paint paint;
    /**
     * Filled only through addPossibleResultPoint; being a HashSet, points equal under ScanPoint's
     * equals and hashCode are kept once.
     */
    public Collection<ScanPoint> possibleResultPoints = new HashSet<ScanPoint>(5);
    public int cornerLength;
    /**
     * Current top of the scan line band, first set to frame.top on the first draw that has a
     * frame.
     */
    public int scanLineY;
    public boolean initialized;
    public Rect scanLineRect = new Rect();
    public Context context;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        density = context.getResources().getDisplayMetrics().density;

        // Corner bracket length of 15 dp; at density 2.0 this is 30 px.
        cornerLength = (int) (15 * density);

        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.gray_dark_half_a);
        resultMaskColor = resources.getColor(R.color.gray_dark);
        resources.getColor(R.color.main_color_gold);
        possibleResultPoints = new HashSet<ScanPoint>(5);
        scanLineRect = new Rect();
        this.context = context;
    }

    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing waits until the camera manager and its framing rect exist; initialized stays
        // false until then, so the scan line starts at the top of the first real frame.
        if (CameraManager.get() == null) {
            return;
        }
        Rect frame = CameraManager.get().getFramingRect();
        if (frame == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            scanLineY = frame.top;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // draw mask outside the framing rect
        paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);
        // Four mask strips: above, left, right and below the frame. The +1 keeps the frame's right
        // and bottom edge pixels unshaded; for frame (100,200,500,600) the right strip starts at
        // x=501 and the bottom strip at y=601.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(255);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            paint.setColor(Color.BLACK);

            // draw top corners
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + 5, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + 5, frame.top + cornerLength, paint);
            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + 5, paint);
            canvas.drawRect(frame.right - 5, frame.top, frame.right, frame.top + cornerLength, paint);

            // draw bottom corners
            canvas.drawRect(frame.left, frame.bottom - 5, frame.left + cornerLength, frame.bottom,
                    paint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + 5, frame.bottom,
                    paint);
            canvas.drawRect(frame.right - cornerLength, frame.bottom - 5, frame.right, frame.bottom,
                    paint);
            canvas.drawRect(frame.right - 5, frame.bottom - cornerLength, frame.right,
                    frame.bottom, paint);

            // The line moves 5 px per draw and wraps to the top once it reaches the bottom; with
            // top 200 and bottom 600 one sweep takes 80 draws.
            scanLineY += 5;
            if (scanLineY >= frame.bottom) {
                scanLineY = frame.top;
            }
            scanLineRect.left = frame.left;
            scanLineRect.right = frame.right;
            scanLineRect.top = scanLineY;
            scanLineRect.bottom = scanLineY + 18;

            // draw scan line
            Drawable lineDrawable = getResources().getDrawable(R.drawable.qrcode_scan_line);
            canvas.drawBitmap(((BitmapDrawable) lineDrawable).getBitmap(), null, scanLineRect,
                    paint);

            paint.setColor(context.getResources().getColor(R.color.main_text_color_green));
            paint.setTextSize(16 * density);
            // Alpha is set after setColor because setColor also replaces the alpha; 0x40 draws the
            // tip at about a quarter opacity.
            paint.setAlpha(0x40);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));

            String tip = context.getResources().getString(R.string.codescan_tip_text);
            // Centers the tip by its measured width, with the baseline 30 dp below the frame.
            canvas.drawText(tip, (width - paint.measureText(tip)) / 2, frame.bottom + 30 * density,
                    paint);

            // Invalidates only the frame rectangle after 10 ms, which keeps the animation going;
            // the result branch posts nothing, so the animation stops there.
            postInvalidateDelayed(10, frame.left, frame.top, frame.right, frame.bottom);
        }

    }

    public void addPossibleResultPoint(ScanPoint point) {
        possibleResultPoints.add(point);
    }

}
