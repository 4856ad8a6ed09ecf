package com.lenovo.serviceit.ui.support.product.qr;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.lenovo.serviceit.R;

import java.io.IOException;
import java.util.Vector;

import unnamed.AppConfig;
import unnamed.CameraManager;
import unnamed.DecodeResult;
import de.greenrobot.event.EventBus;
import unnamed.InactivityTimer;
import unnamed.LanguageWrapper;
import unnamed.ScanFormat;
import unnamed.ScanHandler;
import unnamed.ScanResult;

public class BarcodeActivity extends Activity implements SurfaceHolder.Callback {

    public ScanHandler handler;
    public ViewfinderView viewfinderView;
    public boolean hasSurface;
    public Vector<ScanFormat> decodeFormats;
    public String characterSet;
    public InactivityTimer inactivityTimer;
    public MediaPlayer mediaPlayer;
    public boolean playBeep;
    public boolean vibrate;
    public SurfaceHolder surfaceHolder;

    public final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each playback so that the next start() plays the beep from the
            // beginning instead of from its end.
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // The context is wrapped before any resource lookup, so strings and layouts use the
        // language from AppConfig.
        super.attachBaseContext(LanguageWrapper.wrap(newBase, AppConfig.getLanguage()));
    }

    public Handler getHandler() {
        return handler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public final void initBeepSound() {
        // The player is created only once, and later resumes reuse it. Nothing is built when the
        // ringer was not normal at resume.
        if (playBeep && mediaPlayer == null) {
            // Play the beep on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor is closed right after setDataSource has been given its range.
                file.close();
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // Without a prepared player the beep is skipped, because playBeepSoundAndVibrate
                // checks for null. Vibration still runs.
                try {
                    file.close();
                } catch (IOException ignored) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    public final void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);

        // CameraManager must be initialised before any surface callback calls CameraManager.get().
        CameraManager.init(getApplication());
        viewfinderView = findViewById(R.id.viewfinder_view);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    public void onDestroy() {
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scan handler is discarded and the camera closed on pause, so initCamera opens the
        // camera and builds a new handler on the next resume.
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        if (CameraManager.get() != null) {
            CameraManager.get().stopPreview();
            CameraManager.get().closeDriver();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceView surfaceView = findViewById(R.id.preview_view);
        surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists.
            // Therefore
            // surfaceCreated() won't be called, so init the camera here.
            try {
                initCamera(surfaceHolder);
            } catch (Exception e) {
                // On camera failure the activity closes itself, releases the camera and tells the
                // user. The return skips the beep setup below.
                BarcodeActivity.this.finish();
                CameraManager.close();
                Toast.makeText(this, R.string.camera_no_avalilable_text, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // ScanHandler receives null formats and a null character set when initCamera creates it.
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off. Vibration is switched on regardless
        // of the ringer mode.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // This guard keeps the camera from being opened twice for the same surface.
        // surfaceDestroyed clears it again.
        if (!hasSurface) {
            hasSurface = true;
            try {
                initCamera(holder);
            } catch (Exception e) {
                surfaceHolder.removeCallback(this);
                BarcodeActivity.this.finish();
                CameraManager.close();
                Toast.makeText(this, R.string.camera_no_avalilable_text, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public final void initCamera(SurfaceHolder surfaceHolder) throws IOException {
        CameraManager.get().openDriver(surfaceHolder);
        // An existing handler is kept, so a second call only reopens the driver.
        if (handler == null) {
            handler = new ScanHandler(BarcodeActivity.this, decodeFormats, characterSet);
        }
    }

    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    public void handleDecode(DecodeResult rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String resultString = rawResult.getText();
        // An empty decode keeps the activity open and only shows a hint.
        if (TextUtils.isEmpty(resultString)) {
            Toast.makeText(BarcodeActivity.this, getResources().getString(R.string.codescan_toast_text), Toast.LENGTH_SHORT).show();
        } else {
            ScanResult barcodeEvent = new ScanResult();
            barcodeEvent.result = resultString;
            // The result leaves this screen only through the event bus, and the activity then
            // finishes.
            EventBus.getDefault().post(barcodeEvent);
            finish();
        }
    }

}
