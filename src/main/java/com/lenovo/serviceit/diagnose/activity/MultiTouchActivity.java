/*
 * Runs a multi-touch check on a SurfaceView. Each touch event repaints the surface black and, for
 * up to ten pointers, draws a coloured ring, the pointer number and an x/y row in a list at the
 * top left. The pointer id picks one of ten paints built in init, so a finger keeps its colour
 * while it stays down. Pressing back asks whether the test passed: yes posts a successful
 * CheckDone and finishes, and no posts a failed one and opens the failure dialog. EventBus
 * registration spans onCreate to onDestroy.
 */
package com.lenovo.serviceit.diagnose.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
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

import com.lenovo.serviceit.R;
import unnamed.DiagnoseHardware;
import com.lenovo.serviceit.diagnose.event.CheckDone;
import com.lenovo.serviceit.diagnose.event.FailureDialogClick;
import com.lenovo.serviceit.diagnose.utils.Utils;
import com.lenovo.serviceit.utils.GAUtils;
import com.lenovo.serviceit.utils.Logger;
import unnamed.CustomDialog;

import de.greenrobot.event.EventBus;

public class MultiTouchActivity extends Activity implements SurfaceHolder.Callback {

    /**
     * Caps both how many pointers are drawn and the size of the paint and colour arrays.
     */
    private final static int MAX_TOUCHPOINTS = 10;
    private String TAG = MultiTouchActivity.class.getSimpleName();

    /**
     * Static, but reloaded from resources on every onCreate, so it follows the current locale;
     * surfaceChanged puts it in the text view.
     */
    private static String START_TEXT;

    private SurfaceView sf;
    private TextView tv;

    private Paint circlePaint = new Paint();
    private Paint[] touchPaints = new Paint[MAX_TOUCHPOINTS];
    private int[] colors = new int[MAX_TOUCHPOINTS];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hardware_multitouch_check);
        START_TEXT = getString(R.string.hardware_multitouch_check_begin);

        sf = (SurfaceView) findViewById(R.id.hardware_multi_touch_surfaceview);
        tv = (TextView) findViewById(R.id.hardware_multi_touch_textview);

        SurfaceHolder holder = sf.getHolder();
        holder.addCallback(this);

        sf.setFocusable(true);
        sf.setFocusableInTouchMode(true);

        init();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Loads ten resource colours and gives each its own Paint, so touchPaints[i] always draws in
     * colors[i].
     */
    private void init() {
        circlePaint.setColor(Color.BLACK);

        colors[0] = getResources().getColor(R.color.paint0);
        colors[1] = getResources().getColor(R.color.paint1);
        colors[2] = getResources().getColor(R.color.paint2);
        colors[3] = getResources().getColor(R.color.paint3);
        colors[4] = getResources().getColor(R.color.paint4);
        colors[5] = getResources().getColor(R.color.paint5);
        colors[6] = getResources().getColor(R.color.paint6);
        colors[7] = getResources().getColor(R.color.paint7);
        colors[8] = getResources().getColor(R.color.paint8);
        colors[9] = getResources().getColor(R.color.paint9);

        for (int i = 0; i < MAX_TOUCHPOINTS; i++) {
            touchPaints[i] = new Paint();
            touchPaints[i].setColor(colors[i]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The start hint disappears on the first touch and stays hidden.
        tv.setVisibility(View.GONE);

        int pointerCount = event.getPointerCount();
        // Clamps the count, so 12 fingers draw only the first 10 pointer indexes.
        pointerCount = pointerCount > MAX_TOUCHPOINTS ? MAX_TOUCHPOINTS : pointerCount;
        int action = event.getAction();

        // lockCanvas can return null while the surface isn't ready; the event is then consumed
        // with nothing drawn.
        Canvas c = sf.getHolder().lockCanvas();
        if (c != null) {
            c.drawColor(Color.BLACK);

            // On ACTION_UP only the black fill is posted, which clears every mark once the last
            // finger lifts.
            if (action != MotionEvent.ACTION_UP) {
                // draw coordinates text
                for (int i = 0; i < pointerCount; i++) {
                    int id = event.getPointerId(i);
                    int x = (int) event.getX(i);
                    int y = (int) event.getY(i);
                    drawCrosshairsAndText(x, y, touchPaints[id], i, id, c);
                }

                // Circles are drawn in a second pass after all the text, so they paint over the
                // coordinate list where the two overlap.
                for (int i = 0; i < pointerCount; i++) {
                    int id = event.getPointerId(i);
                    Logger.d(TAG, "touch event id:" + id);
                    int x = (int) event.getX(i);
                    int y = (int) event.getY(i);

                    // draw bigger circle
                    drawCircle(x, y, touchPaints[id], c);
                    // draw small circle
                    drawCircle2(x, y, c);
                    // draw num
                    drawNum(x, y, touchPaints[id], c, (id + 1) + "");
                }
            }

            sf.getHolder().unlockCanvasAndPost(c);
        }

        // Consuming every event keeps the following move and up events arriving here.
        return true;
    }

    /**
     * Text size is set on the shared per-pointer paint, and drawCrosshairsAndText sets its own
     * size, so each draw fixes the size it needs.
     */
    private void drawNum(int x, int y, Paint paint, Canvas c, String num) {
        paint.setTextSize(30f);
        c.drawText(num, x, y, paint);
    }

    /**
     * Rows follow the pointer index, not the id: index 0 at y 40, index 1 at 75, index 2 at 110,
     * with x values at left 10 and y at 130.
     */
    private void drawCrosshairsAndText(int x, int y, Paint paint, int ptr, int id, Canvas c) {
        paint.setTextSize(25f);
        int textY = 40 + ptr * 35;
        c.drawText("x" + (ptr + 1) + "=" + x, 10, textY, paint);
        c.drawText("y" + (ptr + 1) + "=" + y, 130, textY, paint);
    }

    /**
     * A radius-40 coloured disc under drawCircle2's radius-30 black disc leaves a ring 10 pixels
     * wide.
     */
    private void drawCircle(int x, int y, Paint paint, Canvas c) {
        c.drawCircle(x, y, 40, paint);
    }

    private void drawCircle2(int x, int y, Canvas c) {
        c.drawCircle(x, y, 30, circlePaint);
    }

    /**
     * Every size or format change clears the surface and restores the start text; visibility is
     * not touched, so after a touch hid the hint it stays hidden.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Canvas c = sf.getHolder().lockCanvas();
        if (c != null) {
            c.drawColor(Color.BLACK);
            tv.setText(START_TEXT);
            sf.getHolder().unlockCanvasAndPost(c);
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {

    }

    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Not cancelable, so the user must answer yes or no; back is the only path in this activity
     * that ends the test.
     */
    private void showBackDialog() {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(this);
        builder.setTitle(R.string.hardware_multitouch_check_title);
        builder.setCancelable(false);
        builder.setMessage(R.string.hardware_multitouch_check_ask);
        builder.setPositiveButton(R.string.yes, new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new CheckDone(DiagnoseHardware.DiagnoseItem.MultiTouch, DiagnoseHardware.CheckResult.Success));
                MultiTouchActivity.this.finish();
                GAUtils.sendGAEvent(MultiTouchActivity.this, "Success", "Hardware Diagnostics", "MultiTouch/Yes", null);
            }
        });
        builder.setNegativeButton(R.string.no, new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Failure is posted before the failure dialog opens; its click listener is empty,
                // so what happens next is up to the FailureDialogClick handler below.
                EventBus.getDefault().post(new CheckDone(DiagnoseHardware.DiagnoseItem.MultiTouch, DiagnoseHardware.CheckResult.Failure));
                Utils.showFailureDialog(MultiTouchActivity.this, DiagnoseHardware.DiagnoseItem.MultiTouch, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                GAUtils.sendGAEvent(MultiTouchActivity.this, "Fail", "Hardware Diagnostics", "MultiTouch/No", null);
            }
        });
        builder.show();
    }

    public void onEventMainThread(FailureDialogClick event) {
        // Neutral keeps the activity open for another try; any other button finishes.
        if (event.button != FailureDialogClick.ButtonType.Neutral) {
            finish();
        }
    }

    public void onEventMainThread(CheckDone event) {
        // A successful CheckDone finishes here, including the one the yes button posts.
        if (event.result == DiagnoseHardware.CheckResult.Success) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed and replaced by the pass/fail question rather than leaving
                // directly.
                showBackDialog();
                return true;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
