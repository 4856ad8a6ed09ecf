/*
 * Draws a touch grid over the given size and marks the cell under each pointer. onTouchEvent
 * records touches in mTouched and invalidates the view; onDraw then fills the marked cells green
 * and draws gray grid lines over them. The first time every cell is marked, the view cancels its
 * hint toast and posts a TouchScreen success CheckDone on the default EventBus. clearAll empties
 * the grid so the check can run and report again.
 */
package com.lenovo.serviceit.diagnose.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.Toast;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.diagnose.event.CheckDone;

import de.greenrobot.event.EventBus;
import unnamed.DiagnoseHardware;

/**
 * Touch screen test: the screen is split into cells of about 50 px; each touched cell turns
 * green, and once all are touched the test reports success.
 */
public class TouchScreenSurfaceView extends SurfaceView {
    private final Paint mPaint = new Paint();
    private final int mColumns;
    private final int mRows;
    private final float mCellWidth;
    private final float mCellHeight;
    private final boolean[] mTouched;
    private final Toast mToast;
    private boolean mDone;

    public TouchScreenSurfaceView(Context context, Point size) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.WHITE);
        // Integer division floors the cell count, and the cell size is then stretched so the cells
        // cover the whole size. For example, 1080 x 1920 gives 21 columns of about 51.4 px and 38
        // rows of about 50.5 px. A side shorter than 50 px still gets one cell.
        mColumns = Math.max(1, size.x / 50);
        mRows = Math.max(1, size.y / 50);
        mCellWidth = (float) size.x / mColumns;
        mCellHeight = (float) size.y / mRows;
        // Cells are stored row by row, at index row * mColumns + column.
        mTouched = new boolean[mColumns * mRows];
        mToast = Toast.makeText(context, R.string.hardware_touch_screen_check_toast, Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public void clearAll() {
        for (int i = 0; i < mTouched.length; i++) {
            mTouched[i] = false;
        }
        // Clearing mDone lets the next complete cover post CheckDone again.
        mDone = false;
        invalidate();
    }

    public void cancelToast() {
        mToast.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GREEN);
        for (int i = 0; i < mTouched.length; i++) {
            if (mTouched[i]) {
                float left = (i % mColumns) * mCellWidth;
                float top = (i / mColumns) * mCellHeight;
                canvas.drawRect(left, top, left + mCellWidth, top + mCellHeight, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        for (int c = 1; c < mColumns; c++) {
            canvas.drawLine(c * mCellWidth, 0, c * mCellWidth, mRows * mCellHeight, mPaint);
        }
        for (int r = 1; r < mRows; r++) {
            canvas.drawLine(0, r * mCellHeight, mColumns * mCellWidth, r * mCellHeight, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each pointer of a multi-touch event marks its own cell. Only current positions are read,
        // not batched historical samples, so a fast swipe can leave cells between samples
        // unmarked.
        for (int p = 0; p < event.getPointerCount(); p++) {
            int column = (int) (event.getX(p) / mCellWidth);
            int row = (int) (event.getY(p) / mCellHeight);
            // Positions outside the grid, which a drag can report past the view's edge, are
            // ignored instead of indexing out of bounds.
            if (column >= 0 && column < mColumns && row >= 0 && row < mRows) {
                mTouched[row * mColumns + column] = true;
            }
        }
        invalidate();
        if (!mDone && allTouched()) {
            mDone = true;
            cancelToast();
            EventBus.getDefault().post(new CheckDone(DiagnoseHardware.DiagnoseItem.TouchScreen,
                    DiagnoseHardware.CheckResult.Success));
        }
        return true;
    }

    private boolean allTouched() {
        for (boolean touched : mTouched) {
            if (!touched) {
                return false;
            }
        }
        return true;
    }
}
