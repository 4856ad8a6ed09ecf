/*
 * Runs the multi-touch check on a SurfaceView. Each touch event repaints the surface black and,
 * for up to ten pointers, draws a colored circle, a black center dot, the pointer number and a
 * line of coordinates in the top-left area. Colors come from a ten-entry palette indexed by
 * pointer ID, built once by initPaints. Back opens a yes/no dialog whose answer posts a Success or
 * Failure TestResultEvent. Success, close, phone, finish and exit events, and non-neutral dialog
 * results, end the activity.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.activity;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseActivity;

import unnamed.ActivityFinishEvent;
import unnamed.AlertDialog2;
import unnamed.CloseEvent;
import unnamed.DialogResultEvent;
import unnamed.DiagnoseModel;
import unnamed.DiagnoseUtils;
import unnamed.ExitEvent;
import unnamed.PhoneStateChangedEvent;
import unnamed.StatusBarHelper;
import unnamed.TestResultEvent;
import unnamed.a90;

public class MultiTouchActivity extends HelpMvpBaseActivity implements SurfaceHolder.Callback {
    public Paint centerPaint = new Paint();
    /**
     * One paint per pointer ID from 0 to 9, looked up by event.getPointerId in onTouchEvent.
     */
    public Paint[] pointPaints = new Paint[10];
    public int[] pointColors = new int[10];
    public SurfaceView surfaceView;
    public TextView statusText;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setupStatusBar(this);
        surfaceView = (SurfaceView) findViewById(R.id.hardware_multi_touch_surfaceview);
        statusText = (TextView) findViewById(R.id.hardware_multi_touch_textview);
        surfaceView.getHolder().addCallback(this);
        surfaceView.setFocusable(true);
        surfaceView.setFocusableInTouchMode(true);
        initPaints();
        this.getPackageManager();
        if (!a90.c().a(this)) {
            a90.c().d(this);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hardware_multitouch_check;
    }

    @Override
    public void onViewClick(View view) {

    }

    public final void initPaints() {
        centerPaint.setColor(Color.BLACK);
        pointColors[0] = Color.parseColor("#e2231a");
        pointColors[1] = Color.parseColor("#ff6a00");
        pointColors[2] = Color.parseColor("#eaf442");
        pointColors[3] = Color.parseColor("#e96baf");
        pointColors[4] = Color.parseColor("#3e8ddd");
        pointColors[5] = Color.parseColor("#4ac0e0");
        pointColors[6] = Color.parseColor("#6abf4a");
        pointColors[7] = Color.parseColor("#7752c1");
        pointColors[8] = Color.parseColor("#c4beb6");
        pointColors[9] = Color.parseColor("#ffffff");
        for (int i = 0; i < 10; i++) {
            pointPaints[i] = new Paint();
            pointPaints[i].setColor(pointColors[i]);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    /**
     * Once the surface has a size, clears it to black and shows the start prompt. lockCanvas
     * returns null when the surface cannot be drawn, and then nothing happens.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.BLACK);
            statusText.setText(R.string.hardware_multitouch_check_begin);
            surfaceView.getHolder().unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Text size is set on the shared per-pointer paint, so drawLabel (30) and drawCoordinates (49)
     * each set it again before drawing.
     */
    public final void drawLabel(int pointX, int pointY, Paint paint, Canvas canvas, String number) {
        paint.setTextSize(30);
        canvas.drawText(number, pointX, pointY, paint);
    }

    /**
     * Row n is drawn at y = 40 + n * 55, with x at column 10 and y at column 200. E.g. rows 2
     * draws "x3=..." and "y3=..." at y 150.
     */
    public final void drawCoordinates(int pointX, int pointY, Paint paint, int rows, Canvas canvas) {
        paint.setTextSize(49);
        final int Y_OFFSET = 40;
        final int PIXELS_OFFSET = 55;
        canvas.drawText("x" + (rows + 1) + "=" + pointX, 10, Y_OFFSET + rows * PIXELS_OFFSET, paint);
        canvas.drawText("y" + (rows + 1) + "=" + pointY, 200, Y_OFFSET + rows * PIXELS_OFFSET, paint);
    }

    public final void drawTouchCircle(int x, int y, Paint paint, Canvas canvas) {
        canvas.drawCircle(x, y, 40, paint);
    }

    public final void drawCenterDot(int x, int y, Canvas canvas) {
        canvas.drawCircle(x, y, 30, centerPaint);
    }

    public final void showExitDialog() {
        AlertDialog2.AlertDialogBuilder builder = new AlertDialog2.AlertDialogBuilder(this);
        builder.setTitle(R.string.hardware_multitouch_check_title);
        // Not cancelable, so the dialog closes only through yes or no.
        builder.setCancelable(false);
        builder.setMessage(R.string.hardware_multitouch_check_ask);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes counts as a pass: it posts Success and closes the check.
                a90.c().b(new TestResultEvent(DiagnoseModel.TestType.MultiTouch, DiagnoseModel.Result.Success));
                MultiTouchActivity.this.finish();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No posts Failure and shows the failure dialog, whose button listener is empty.
                // The activity stays open unless an event closes it.
                a90.c().b(new TestResultEvent(DiagnoseModel.TestType.MultiTouch, DiagnoseModel.Result.Failure));
                DiagnoseUtils.showFailureDialog(MultiTouchActivity.this, DiagnoseModel.TestType.MultiTouch, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        });
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        a90.c().f(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints black on every resume so old touch drawings disappear; nothing is drawn if the
        // surface is not ready yet.
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.BLACK);
            surfaceView.getHolder().unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first touch hides the start prompt, and nothing in this class shows it again.
        statusText.setVisibility(View.GONE);
        int numberOfTouch = event.getPointerCount();
        // Capped at ten to match the ten-entry palette and the ten coordinate rows.
        if (numberOfTouch > 10)
            numberOfTouch = 10;
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.BLACK);
            // ACTION_UP, when the last finger lifts, only clears the surface. Other actions,
            // including ACTION_POINTER_UP, still draw every pointer in the event.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                for (int i = 0; i < numberOfTouch; i++) {
                    int id = event.getPointerId(i);
                    int touchX = (int) event.getX(i);
                    int touchY = (int) event.getY(i);
                    // Drawing order matters: the 40 px colored circle first, then the 30 px black
                    // dot over it, which leaves a 10 px ring. The label, pointer ID plus one, is
                    // drawn on top last.
                    drawCoordinates(touchX, touchY, pointPaints[id], i, canvas);
                    drawTouchCircle(touchX, touchY, pointPaints[id], canvas);
                    drawCenterDot(touchX, touchY, canvas);
                    drawLabel(touchX, touchY, pointPaints[id], canvas, ((id + 1) + ""));
                }
            }
            surfaceView.getHolder().unlockCanvasAndPost(canvas);
        }
        // Returning true keeps the activity receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the confirmation dialog instead of closing the activity.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    public void onEventMainThread(PhoneStateChangedEvent event) {
        finish();
    }

    public void onEventMainThread(ActivityFinishEvent event) {
        finish();
    }

    public void onEventMainThread(ExitEvent event) {
        finish();
    }

    public void onEventMainThread(TestResultEvent event) {
        if (event.result == DiagnoseModel.Result.Success)
            finish();
    }


    public void onEventMainThread(DialogResultEvent event) {
        if (event.result != DialogResultEvent.Result.Neutral)
            finish();
    }
}
