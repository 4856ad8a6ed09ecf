/*
 * Runs a camera barcode scanner and passes each decoded text to CaptureViewModel for verification.
 * initView inflates the layout and gets the view model; initData creates the camera manager and
 * inactivity timer and observes the view model's results. The camera opens only once a surface
 * exists: setupSurface either opens it directly or waits for surfaceCreated, and hasSurface
 * records which case applies. onPause releases the camera and onResume sets it up again.
 * timeoutHandler shows a reminder toast every 10 seconds without a result, and an invalid-code
 * toast at most once per 8 seconds. A verified result is posted on EventBus and the screen closes;
 * a failed one restarts the preview.
 */
package com.lenovo.serviceit.zxing.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ActivityCaptureBinding;
import com.lenovo.serviceit.zxing.view.ViewfinderView;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import unnamed.ActivityEvent;
import unnamed.CaptureActivityBase;
import unnamed.CaptureHandler;
import unnamed.FramingRectProvider;
import unnamed.InactivityTimer;
import unnamed.Logger;
import unnamed.QrEvent;
import unnamed.StatusBarUtils;
import de.greenrobot.event.EventBus;

public class CaptureActivity extends CaptureActivityBase implements SurfaceHolder.Callback {

    public FramingRectProvider cameraManager;
    public CaptureHandler captureHandler;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed, so the camera is opened once per
     * surface and setupSurface knows whether to wait for a callback.
     */
    public boolean hasSurface;
    public InactivityTimer inactivityTimer;
    public Vector<BarcodeFormat> decodeFormats;
    public String characterSet;
    public Map<DecodeHintType, Object> decodeHints = new EnumMap<>(DecodeHintType.class);
    public ActivityCaptureBinding binding;
    public CaptureViewModel viewModel;
    /**
     * Starts at construction time, so no invalid-code toast can appear within the first 8 seconds.
     */
    public long lastMessageTime = System.currentTimeMillis();
    public Handler timeoutHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 10 re-sends itself every 10 seconds while the activity is not finishing. It
            // stops only when removeMessages(10) is called, in onPause or handleDecodeResult.
            switch (msg.what) {
                case 10://扫描10秒仍无结果时提示，并继续计时
                    if (!isFinishing()) {
                        HelpApp.showToast(CaptureActivity.this, R.string.scan_bar_time_out_tips);
                        timeoutHandler.sendEmptyMessageDelayed(10, 10000);
                    }
                    break;
                case 11://距上次提示超过8秒时才再次提示无效
                    long now = System.currentTimeMillis();
                    // For example, a failure 9000 ms after the last toast shows a toast and resets
                    // the time, while another failure 3000 ms later shows nothing.
                    if (now - lastMessageTime > 8000) {
                        HelpApp.showToast(CaptureActivity.this, R.string.repair_status_check_imei_number_invalid);
                        lastMessageTime = now;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean isStatusBarSkipped() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The transparent status bar theme is applied before super.onCreate.
        StatusBarUtils.setStatusBarTheme(this, R.color.transparent, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // inactivityTimer is created in initData, so this relies on initData having run.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
        // Pausing cancels the pending reminder; onResume schedules a fresh 10 second one.
        timeoutHandler.removeMessages(10);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupSurface();
        timeoutHandler.sendEmptyMessageDelayed(10, 10000);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A repeated surfaceCreated while the surface is already known does not open the camera
        // again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return binding.viewfinderView;
    }

    public void resetViewfinder() {
        binding.viewfinderView.resetScanner();
    }

    public Handler getCaptureHandler() {
        return captureHandler;
    }

    public void handleDecodeResult(Result decodeResult, Bitmap barcode) {
        // The reminder stops while the code is being verified; handleScanResult restarts it if
        // verification fails.
        timeoutHandler.removeMessages(10);
        String result = decodeResult.getText();
        Logger.log("qr-->" + result);
        viewModel.submitQrCode(result);
    }

    public final void initCamera(SurfaceHolder surfaceHolder) {
        // A null holder means there is no camera preview, so the user is told and the screen
        // closes.
        if (surfaceHolder == null) {
            HelpApp.showLongToast(this, R.string.hardware_camera_not_available);
            finish();
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
        } catch (Exception e) {
            Logger.logError(e.getCause());
            return;
        }
        // An existing handler is reused. decodeFormats and characterSet are null here because
        // setupSurface clears them.
        if (captureHandler == null) {
            captureHandler =
                    new CaptureHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
        }
    }


    public final void applyStatusBarMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.ivBack.getLayoutParams();
        // Adds the status bar height to the back button's top margin. It runs through post so the
        // view has its layout params, and each call adds the height again.
        layoutParams.topMargin += StatusBarUtils.getStatusBarHeight(this);
        binding.ivBack.setLayoutParams(layoutParams);
    }

    public final void releaseCamera() {
        if (captureHandler != null) {
            // The decode handler is stopped and dropped before the camera driver closes, so a
            // later initCamera builds a new one.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        cameraManager.closeDriver();
    }

    public final void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //振动200ms
        vibrator.vibrate(200);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Rebuilds the camera manager and inactivity timer from scratch, then opens the camera again
     * through setupSurface; onScreenChanged uses this when a surface already exists.
     */
    public final void restartCamera() {
        releaseCamera();
        cameraManager = new FramingRectProvider(this);
        binding.viewfinderView.setCameraManager(cameraManager);
        inactivityTimer.shutdown();
        inactivityTimer = new InactivityTimer(this);
        setupSurface();
    }

    public final void setupSurface() {
        SurfaceHolder surfaceHolder = binding.surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // These are cleared on every setup, so each CaptureHandler created afterwards receives
        // null formats and character set.
        decodeFormats = null;
        characterSet = null;
    }

    public final void handleScanResult(@NonNull QrEvent qrEvent) {
        Logger.log("qr-->" + qrEvent);
        if (qrEvent.success) {//校验成功
            inactivityTimer.onActivity();
            vibrate2();
            //需要在页面销毁之前
            EventBus.getDefault().post(qrEvent);
            finish();
        } else {//校验失败，重新计时并继续扫描
            if (captureHandler != null) {
                // The reminder is scheduled again only while a decode handler exists. The
                // invalid-code toast request is always sent and is throttled by message 11.
                timeoutHandler.sendEmptyMessageDelayed(10, 10000);
            }
            timeoutHandler.sendEmptyMessage(11);
            // Continue capturing.
            if (captureHandler != null) {
                // restart_preview asks the decode handler to keep scanning after a rejected code.
                Message.obtain(captureHandler, R.id.restart_preview).sendToTarget();
            }
        }
    }

    @Override
    public void initData() {
        hasSurface = false;
        cameraManager = new FramingRectProvider(this);
        binding.viewfinderView.setCameraManager(cameraManager);
        inactivityTimer = new InactivityTimer(this);
        // The observer is tied to this activity's lifecycle, so results arrive only while it is
        // active.
        viewModel.getResultLiveData().observe(this, this::handleScanResult);
    }

    @Override
    public void initView() {
        binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(CaptureViewModel.class);
        setContentView(binding.getRoot());
        // An empty child view added to the root receives configuration changes, logs them and
        // calls updateScreenMetrics.
        binding.getRoot().addView(new View(this) {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                Logger.log("onScreenChanges-->" + newConfig);
                updateScreenMetrics();
            }
        });
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.ivBack.post(this::applyStatusBarMargin);
    }

    @Override
    public void onScreenChanged(ActivityEvent event) {
        super.onScreenChanged(event);
        // Without a surface, the camera opens in surfaceCreated instead, so there is nothing to
        // restart.
        if (hasSurface) {
            restartCamera();
        }
    }
}
