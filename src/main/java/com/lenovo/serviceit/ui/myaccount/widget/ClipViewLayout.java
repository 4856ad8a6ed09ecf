/*
 * Lets the user place an image under a square frame with a round window and cut out the framed
 * square. One matrix maps bitmap pixels to view pixels. onSizeChanged places the frame, and
 * fitImage sets the matrix so the image just covers it. Drags and pinches change the matrix, and
 * keepFrameCovered pulls it back whenever the frame would show empty space. onDraw draws through
 * the matrix and darkens everything outside the circle, while getClippedBitmap maps the frame back
 * through the inverse to pick the bitmap pixels.
 */
package com.lenovo.serviceit.ui.myaccount.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import java.io.InputStream;

import unnamed.Logger;

/**
 * Shows an image under a square crop frame with a round window. The image can be dragged and
 * pinched; getClippedBitmap returns the part of the image inside the frame.
 */
public class ClipViewLayout extends FrameLayout {
    // Longest side of the loaded image; larger files are sampled down.
    private static final int MAX_SIDE = 2048;
    // Side of the frame as a share of the view's shorter side.
    private static final float FRAME_RATIO = 0.8f;

    /**
     * The bitmap-to-view transform shared by drawing, gestures and cropping; only fitImage resets
     * it.
     */
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The frame in view coordinates; it stays empty until the first onSizeChanged.
     */
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    /**
     * The last pointer position, so each move adds only the distance since the previous event.
     */
    private float lastX;
    private float lastY;
    /**
     * Set once the frame is known; before that, setImageSrc leaves fitting to onSizeChanged.
     */
    private boolean layoutDone;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this call neither the image nor the mask
        // would be drawn.
        setWillNotDraw(false);
        // An alpha of 160 out of 255 darkens the area outside the window without hiding it.
        maskPaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' focus point. keepFrameCovered may then enlarge or
                // shift the image again, so zooming out stops once the image just covers the
                // frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    /**
     * Loads the image; a URI that cannot be read leaves the view empty.
     */
    public void setImageSrc(Uri uri) {
        // Cleared first, so a failed read leaves the view empty rather than showing the previous
        // image.
        bitmap = null;
        if (uri != null) {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // Doubles the sample size until the longest side fits MAX_SIDE. Example: for a
                // 5000 × 3000 file, 5000 > 2048 at a size of 1 and 2500 > 2048 at 2, then 1250
                // fits at 4, so the image decodes at about 1250 × 750.
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                // A second stream is opened because the bounds pass consumed the first one.
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                Logger.error("ClipViewLayout: cannot read " + uri, e);
            }
        }
        // Before the first layout the frame is empty, so fitting waits for onSizeChanged.
        if (layoutDone) {
            fitImage();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080 × 1920 view gives a side of 864 and a frame from (108, 528) to (972,
        // 1392).
        float side = Math.min(w, h) * FRAME_RATIO;
        frame.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        layoutDone = true;
        // Because the image is refitted on every size change, any zoom or drag the user made is
        // dropped.
        fitImage();
    }

    /**
     * Scales the image so that it just covers the frame, centred on it.
     */
    private void fitImage() {
        matrix.reset();
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // Taking the larger ratio makes both sides cover the frame. Example: a 1250 × 750 image
        // and an 864 frame give max(0.6912, 1.152) = 1.152, so the image becomes 1440 × 864. In
        // the frame above it is then shifted by (-180, 528), so its centre meets the frame's
        // centre at (540, 960).
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f, frame.centerY() - bitmap.getHeight() * scale / 2f);
    }

    /**
     * Undoes a zoom or drag that would leave part of the frame without image.
     */
    private void keepFrameCovered() {
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        // If either side is now smaller than the frame, the image is scaled back up about the
        // frame centre and its bounds are recomputed before the edge checks.
        if (shown.width() < frame.width() || shown.height() < frame.height()) {
            float scale = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
            matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
        }
        float dx = 0;
        float dy = 0;
        // Each edge that leaves a gap moves the image back to the frame. Once the image is at
        // least the frame's size, left and right gaps cannot both occur, so the later line never
        // overwrites a needed shift. Example: a left edge at 120 against a frame left of 108 gives
        // dx = -12.
        if (shown.left > frame.left) dx = frame.left - shown.left;
        if (shown.right < frame.right) dx = frame.right - shown.right;
        if (shown.top > frame.top) dy = frame.top - shown.top;
        if (shown.bottom < frame.bottom) dy = frame.bottom - shown.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed every event first, so pinches are tracked even while drags are handled below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch in progress. The last position is
                // updated either way, so the image does not jump when a pinch ends.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to one that stays: pointer 1 if pointer 0
                // lifted, otherwise pointer 0. The next move is then measured from a finger that
                // is still down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            default:
                // Every event is consumed so the view keeps receiving the gesture.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        // Darkens everything outside the round window inside the frame.
        Path mask = new Path();
        // Even-odd filling turns the circle, which lies inside the rectangle, into a hole, so only
        // the area outside the window is darkened.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, borderPaint);
    }

    /**
     * The square of the image under the frame, or null when there is no image.
     */
    public Bitmap getClippedBitmap() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted has no mapping back to bitmap pixels, so nothing is
        // cut.
        if (!matrix.invert(inverse)) {
            return null;
        }
        RectF source = new RectF(frame);
        // Maps the frame back into pixels of the sampled bitmap. Example with the fit above: (108,
        // 528, 972, 1392) becomes (250, 0, 1000, 750), giving a 750 × 750 crop at (250, 0).
        inverse.mapRect(source);
        // Rounded to whole pixels and clamped inside the bitmap, so createBitmap gets a valid
        // region.
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(source.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(source.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
