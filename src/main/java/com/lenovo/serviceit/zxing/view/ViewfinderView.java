/*
 * Draws a scanner overlay: a dark mask outside the framing rectangle from the FramingRectProvider,
 * white corners, and a line bitmap sweeping down the frame. Each draw advances the sweep one step
 * and schedules the next redraw, restarting at the bottom. A set resultBitmap replaces corners and
 * line until resetScanner clears it.
 */
package com.lenovo.serviceit.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.res.ResourcesCompat;

import com.lenovo.serviceit.R;

import java.util.Collection;
import java.util.HashSet;

import unnamed.FramingRectProvider;
import unnamed.BarcodePoint;

public final class ViewfinderView extends View {

    public final Paint paint;
    /**
     * Steps per sweep, shared by all instances since it is static; the delay between steps is 1200
     * / scanDuration, 10 ms at 120.
     */
    public static int scanDuration = 120;
    public int scanFrame = 0;
    public Bitmap resultBitmap;
    public final AccelerateDecelerateInterpolator interpolator;
    public FramingRectProvider cameraManager;


    public Collection<BarcodePoint> possibleResultPoints;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        // 定义基于Accelerate开始而Decelerate结束的插值器
        interpolator = new AccelerateDecelerateInterpolator();

        // A set, so a point equal to one already held is not added twice.
        possibleResultPoints = new HashSet<>(5);
    }

    public void addPossibleResultPoint(BarcodePoint point) {
        possibleResultPoints.add(point);
    }

    public final void drawFrameCorners(Canvas canvas, Rect frame) {
        // Each corner is two bars, 8 by 40 px and 40 by 8 px, forming an L.
        paint.setColor(getResources().getColor(android.R.color.white, null));

        // 左上角
        canvas.drawRect(frame.left, frame.top,
                frame.left + 8,
                frame.top + 40, paint);
        canvas.drawRect(frame.left, frame.top,
                frame.left + 40,
                frame.top + 8, paint);

        // 右上角
        canvas.drawRect(frame.right - 8,
                frame.top,
                frame.right,
                frame.top + 40, paint);
        canvas.drawRect(frame.right - 40,
                frame.top,
                frame.right,
                frame.top + 8, paint);

        // 左下角
        canvas.drawRect(frame.left,
                frame.bottom - 8,
                frame.left + 40,
                frame.bottom, paint);
        canvas.drawRect(frame.left,
                frame.bottom - 40,
                frame.left + 8,
                frame.bottom, paint);

        // 右下角


        canvas.drawRect(frame.right - 8,
                frame.bottom - 40,
                frame.right,
                frame.bottom, paint);
        canvas.drawRect(frame.right - 40,
                frame.bottom - 8,
                frame.right,
                frame.bottom, paint);
    }

    public final void drawViewfinderMask(Canvas canvas, Rect frame, int width, int height) {
        paint.setColor(getResources().getColor(R.color.black_transparent, null));
        // The four rectangles cover above, left, right and below the frame; the +1 offsets leave
        // the column at frame.right and the row at frame.bottom unmasked.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }


    public final void drawLaserScanner(Canvas canvas, Rect frame) {
        // Example: a 400 px high frame at scanFrame 30 gives progress 0.25, an interpolated factor
        // of about 0.146, and a line top about 58 px below frame.top.
        int middle = frame.height();

        //当前帧在一轮扫描中的进度
        float duration = scanFrame * 1f / scanDuration;

        //计算此刻的比例因子
        float factor = interpolator.getInterpolation(duration);

        //扫描线当前的Y坐标
        middle = (int) (middle * factor) + frame.top;

        // A sine fades the line in and out: alpha 0 at the start, 255 halfway (scanFrame 60 of
        // 120), 0 again at the end.
        paint.setAlpha((int) (255 * Math.sin(duration * Math.PI)));

        BitmapDrawable drawable = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(),
                R.drawable.ic_barcode_line,
                null);
        Bitmap barcodeLine;

        if (drawable != null) {
            // 开始绘制横线
            barcodeLine = drawable.getBitmap();

            // 按1200:90的宽高比计算横线的底部
            int height = (int) (frame.width() * 90f / 1200f + middle);

            // While the line fits inside the frame it is drawn and only the frame area is redrawn
            // next; once it would cross frame.bottom, the sweep restarts.
            if (height < frame.bottom) {
                canvas.drawBitmap(barcodeLine, null,
                        new Rect(frame.left, middle, frame.right, height),
                        paint);
                scanFrame++;

                postInvalidateDelayed(1200 / scanDuration,
                        frame.left, frame.top, frame.right, frame.bottom);
            } else {
                resetScanner();
            }
        }

    }

    public void resetScanner() {
        // Also drops any result bitmap, so the next draw shows corners and a sweep from the top.
        resultBitmap = null;
        scanFrame = 0;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }

        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        drawViewfinderMask(canvas, frame, getWidth(), getHeight());
        if (resultBitmap != null) {
            // The mask colour set on the shared paint just before may be translucent, so alpha is
            // restored to opaque for the result bitmap.
            paint.setAlpha(0xFF);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            drawFrameCorners(canvas, frame);
            drawLaserScanner(canvas, frame);
        }
    }

    public void setCameraManager(FramingRectProvider cameraManager) {
        this.cameraManager = cameraManager;
    }
}
