/*
 * Runs a multi-touch test. Each touch event clears a SurfaceView to white and draws two concentric
 * circles for every active pointer, up to ten, while a label shows the current finger count.
 * Pressing Back asks whether all touches were detected, and the answer is posted as a
 * SelectionEntry for the MultiTouch item. EventBus registration made in initView is undone in
 * onDestroy, and several bus events finish the activity.
 */
package com.lenovo.serviceit.support.diagnose.activity;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.SimpleViewModel;
import com.lenovo.serviceit.databinding.ActivityMultitouchCheckBinding;

import unnamed.BaseMultiTouchActivity;
import unnamed.CloseEvent;
import unnamed.CustomDialog;
import unnamed.DiagnoseHardware;
import unnamed.DialogHelper;
import unnamed.DismissEvent;
import unnamed.DisplayUtils;
import unnamed.ExitEvent;
import unnamed.FinishEvent;
import unnamed.Logger;
import unnamed.SelectionEntry;
import unnamed.StatusEvent;
import de.greenrobot.event.EventBus;

public class MultiTouchActivity extends BaseMultiTouchActivity implements SurfaceHolder.Callback {

    public ActivityMultitouchCheckBinding binding;
    /**
     * Fill for the outer radius-60 circle; its color is set in init().
     */
    public Paint pointerPaint;

    public SimpleViewModel viewModel;

    /**
     * Called from initView after the binding exists; fingerPaint is already non-null from its
     * field initializer, so only its color is set here.
     */
    private void init() {

        pointerPaint = new Paint();
        pointerPaint.setColor(getResources().getColor(R.color.blue_light));

        fingerPaint.setColor(getResources().getColor(R.color.blue));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fill for the inner radius-50 circle, colored in init().
     */
    public Paint fingerPaint = new Paint();

    /**
     * Subtracts the navigation bar height from y, as drawPointer does, so both circles share a
     * center; it is drawn after the pointer, so it sits on top.
     */
    public final void drawFingerMarker(int x, int y, Canvas canvas) {
        canvas.drawCircle(x, y - DisplayUtils.getNavigationBarHeight(), 50, fingerPaint);

    }

/**
 * The dialog is not cancelable, so the user must answer. The "yes" label sits on the negative
 * button and posts Success, then finishes. The "no" label sits on the positive button and posts
 * Failure, then shows the failure dialog, whose click listener does nothing, so the test stays
 * open.
 */
public final void showExitDialog() {
    CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(this);
    dialogBuilder.setTitle(R.string.hardware_multitouch_check_title);
    dialogBuilder.setCancelable(false);
    dialogBuilder.setMessage(R.string.hardware_multitouch_check_ask);
    dialogBuilder.setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            EventBus.getDefault().post(new SelectionEntry(DiagnoseHardware.DiagnoseItem.MultiTouch, DiagnoseHardware.CheckResult.Success));
            finish();
        }
    });
    dialogBuilder.setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            EventBus.getDefault().post(new SelectionEntry(DiagnoseHardware.DiagnoseItem.MultiTouch, DiagnoseHardware.CheckResult.Failure));
            DialogHelper.showFailureDialog(MultiTouchActivity.this, DiagnoseHardware.DiagnoseItem.MultiTouch, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
    });
    dialogBuilder.show();
}

    @Override
    public void onResume() {
        super.onResume();
        //init the surface view to initial background color
        Canvas canvas = binding.hardwareMultiTouchSurfaceview.getHolder().lockCanvas();
        // lockCanvas returns null while the surface is not ready; surfaceChanged clears it to
        // white once it is.
        if (null != canvas) {
            canvas.drawColor(Color.WHITE);
            binding.hardwareMultiTouchSurfaceview.getHolder().unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The hint text is hidden by the first touch and nothing here shows it again.
        binding.hardwareMultiTouchTextview.setVisibility(View.GONE);

        // Caps both the drawing loop and the label at ten pointers; with 12 fingers down, count is
        // 10.
        int count = event.getPointerCount() > 10 ? 10 : event.getPointerCount();
        // hide the count when the finger is lifted
        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.count.setVisibility(View.INVISIBLE);
        } else {
            binding.count.setVisibility(View.VISIBLE);
            String countText = getResources().getQuantityString(R.plurals.multi_touch_count, count, count);
            binding.count.setText(countText);
        }

        // The whole canvas is repainted on every event, so lifted fingers vanish without being
        // tracked. When a secondary finger lifts, getAction() carries the pointer index, so it
        // never equals ACTION_UP and the event is drawn like a move.
        Canvas canvas = binding.hardwareMultiTouchSurfaceview.getHolder().lockCanvas();
        if (null != canvas) {

            canvas.drawColor(Color.WHITE);
            if (event.getAction() != MotionEvent.ACTION_UP) {
                for (int i = 0; i < count; i++) {
                    int id = event.getPointerId(i);
                    int x = (int) event.getX(i);
                    int y = (int) event.getY(i);
                    drawPointer(x, y, pointerPaint, canvas);
                    drawFingerMarker(x, y, canvas);
                }
            }
            binding.hardwareMultiTouchSurfaceview.getHolder().unlockCanvasAndPost(canvas);
        }
        // Consumes every touch event.
        return true;
    }

    /**
     * draw pointer
     */
    public final void drawPointer(int x, int y, Paint pointer, Canvas canvas) {
        canvas.drawCircle(x, y - DisplayUtils.getNavigationBarHeight(), 60, pointer);
    }

    @Override
    public void initView() {

        viewModel = new ViewModelProvider(this).get(SimpleViewModel.class);
        binding = ActivityMultitouchCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Through this callback, surfaceChanged paints the surface white whenever it is created or
        // resized.
        binding.hardwareMultiTouchSurfaceview.getHolder().addCallback(this);
        binding.hardwareMultiTouchSurfaceview.setFocusable(true);
        binding.hardwareMultiTouchSurfaceview.setFocusableInTouchMode(true);
        init();

        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // A bare child view whose onConfigurationChanged logs the new width and refreshes screen
        // metrics on each configuration change.
        binding.flConfig.addView(new View(this) {
            @Override
            public void onConfigurationChanged(@NonNull Configuration newConfig) {

                super.onConfigurationChanged(newConfig);
                Logger.log("onScreenChanges-->" + newConfig.screenWidthDp);
                updateScreenMetrics();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Canvas canvas = binding.hardwareMultiTouchSurfaceview.getHolder().lockCanvas();
        if (null != canvas) {
            canvas.drawColor(Color.WHITE);
            binding.hardwareMultiTouchSurfaceview.getHolder().unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public void onEventMainThread(SelectionEntry event) {
        if (event.dataOption == DiagnoseHardware.CheckResult.Success){
            finish();
            return;
        }
    }

    public void onEventMainThread(DismissEvent event) {
        finish();
    }

    public void onEventMainThread(ExitEvent event) {
        finish();
    }

    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    /**
     * A Neutral status leaves the test running; any other status finishes.
     */
    public void onEventMainThread(StatusEvent event) {
        if (event.status != StatusEvent.EventStatus.Neutral) {
            finish();
        }
    }

    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens the exit dialog and is consumed, instead of closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
