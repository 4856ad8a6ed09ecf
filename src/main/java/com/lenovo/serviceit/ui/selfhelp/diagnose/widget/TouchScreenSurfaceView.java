/*
 * Runs a touch-screen check by splitting the screen into a grid of roughly 50-pixel cells,
 * painting each cell green once it has been touched, and showing a completion dialog when every
 * cell is marked. The three-argument constructor sizes the grid from the given screen size, fills
 * touchedCells with false, and shows an instruction toast that is repeated once after three
 * seconds. onTouchEvent maps each touch to a cell index and marks it, while onDraw reads the same
 * list to paint the grid. Accepting the dialog posts a success result on EventBus, and stop()
 * suppresses the pending repeat of the toast.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.widget;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.CustomDialog;
import unnamed.DiagnoseHardware;
import unnamed.SelectionEntry;
import de.greenrobot.event.EventBus;

public class TouchScreenSurfaceView extends SurfaceView {

    public Context context;
    public Paint paint;
    public Toast toast;
    public int columns;
    public int rows;
    /**
     * Holds one flag per cell in row-major order, where index = row * columns + column; it has
     * columns * rows entries.
     */
    public List<Boolean> touchedCells;
    public float cellWidth;
    public float cellHeight;
    public Point screenSize;
    /**
     * Read by the timer task, so setting it to false in stop() keeps the delayed toast from
     * showing again.
     */
    public boolean running = true;

    /**
     * This constructor leaves the grid fields unset, so only the three-argument constructor
     * prepares the view for drawing and touch.
     */
    public TouchScreenSurfaceView(Context context) {
        super(context);
    }

    /**
     * Clears every cell flag and redraws, so the check starts over; touchedCells must already
     * exist.
     */
    public void reset() {
        for (int i = 0; i < columns * rows; i++) {
            touchedCells.set(i, false);
        }
        invalidate();
    }

    /**
     * The dialog cannot be cancelled, so the success result is reported only when the user presses
     * OK.
     */
    public final void showCompletionDialog() {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        builder.setTitle3(R.string.hardware_touch_screen_check);
        builder.setCancelable(false);
        builder.setMessage(R.string.hardware_touch_screen_no_problem);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> EventBus.getDefault().post(new SelectionEntry(DiagnoseHardware.DiagnoseItem.TouchScreen, DiagnoseHardware.CheckResult.Success)
));
        builder.show();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw guide lines
        paint.setColor(Color.BLACK);
        // Vertical lines run from i = 1 up to and including columns, so the last one is drawn on
        // the right edge; horizontal lines stop before rows.
        for (int i = 1; i <= columns; i++) {
            canvas.drawLine(i * cellWidth, 0f, i * cellWidth, screenSize.y, paint);
        }
        for (int i = 1; i < rows; i++) {
            canvas.drawLine(0f, i * cellHeight, screenSize.x, i * cellHeight, paint);
        }
        // draw touched item
        paint.setColor(Color.GREEN);
        for (int i = 0; i < columns * rows; i++) {
            if (touchedCells.get(i)) {
                // Turns the flat index back into grid coordinates, e.g. with 21 columns index 107
                // is column 2 (107 % 21) and row 5 (107 / 21).
                int x = i % columns;
                int y = i / columns;
                canvas.drawRect(
                        x * cellWidth,
                        y * cellHeight,
                        (x + 1) * cellWidth,
                        (y + 1) * cellHeight,
                        paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are relative to the screen, which matches a grid that was sized from the
        // screen size passed to the constructor.
        float xPos = event.getRawX();
        float yPos = event.getRawY();
        // Example on 1080x1920 with 21 columns and 38 rows (cells about 51.43 by 50.53): a touch
        // at (120, 300) gives row 5 and column 2, so position 5 * 21 + 2 = 107.
        int position = ((int) (yPos / cellHeight)) * columns + (int) (xPos / cellWidth);
        // Only the upper bound is checked. Touches past the last row are ignored, and so are
        // cells already touched, so the completion dialog shows once, not on every later move.
        if (position < touchedCells.size() && !touchedCells.get(position)) {
            touchedCells.set(position, true);
            int touchedCount = 0;
            // Counts touched cells from the start and stops at the first untouched one, so the
            // count equals the size only when every cell is touched.
            for (Boolean value : touchedCells) {
                if (value) {
                    touchedCount++;
                } else {
                    break;
                }
            }
            if (touchedCount == touchedCells.size()) {
                showCompletionDialog();
            }
            invalidate();
            postInvalidate();
        }
        super.onTouchEvent(event);
        // Always returns true so the view keeps receiving the move events of the gesture.
        return true;
    }

    public TouchScreenSurfaceView(Context context, Point size, Activity activity) {
        super(context);
        setBackgroundColor(Color.WHITE);
        this.context = context;
        paint = new Paint();
        paint.setStrokeWidth(5f);
        // one cell per 50 pixels in each direction
        screenSize = size;
        // Integer division sets the cell count, e.g. 1080 / 50 = 21 columns and 1920 / 50 = 38
        // rows.
        columns = (screenSize.x / 50);
        rows = (screenSize.y / 50);
        // The width is divided by the cell count so the cells fill the screen exactly, e.g. 1080 /
        // 21 ≈ 51.43 pixels wide.
        cellWidth = ((float) screenSize.x) / columns;
        cellHeight = ((float) screenSize.y) / rows;
        // init touched cells
        touchedCells = new ArrayList<>();
        for (int i = 0; i < columns * rows; i++) {
            touchedCells.add(false);
        }

        toast = Toast.makeText(this.context, R.string.hardware_touch_screen_check_toast, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        scheduleToast(toast);
    }

    /**
     * Uses a one-shot Timer, so the toast is shown once more after 3000 ms unless stop() has run
     * by then.
     */
    public final void scheduleToast(Toast toast) {
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                if (running) {
                    toast.show();
                }
            }

        }, 3000);
    }

    public void stop() {
        running = false;
        toast.cancel();
    }
}
