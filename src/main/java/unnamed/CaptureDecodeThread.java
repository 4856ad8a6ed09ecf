/*
 * Runs a Looper thread whose CaptureDecodeHandler is created on the thread itself, with hints
 * assembled in the constructor. getHandler blocks on a one-shot latch until run() has made the
 * handler. Other threads must therefore start the thread before asking for the handler, or
 * getHandler waits for good.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.lenovo.serviceit.zxing.activity.CaptureActivity;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Decoding thread of the app's scanner screen (DecodeThread is the account SDK's). Its handler
 * decodes the preview frames that the FramingRectProvider delivers.
 */
public final class CaptureDecodeThread extends Thread {
    public final CaptureActivity activity;
    public final FramingRectProvider cameraManager;
    /**
     * Base hints go in first, so the formats, character set and callback passed explicitly replace
     * any of the same keys.
     */
    public final Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
    public final CountDownLatch handlerLatch = new CountDownLatch(1);
    public Handler handler;

    public CaptureDecodeThread(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                               Map<DecodeHintType, ?> baseHints, String characterSet,
                               ResultPointCallback resultPointCallback, FramingRectProvider cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // Without formats the reader tries all it knows.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        if (resultPointCallback != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        }
    }

    public Handler getHandler() {
        try {
            handlerLatch.await();
        } catch (InterruptedException e) {
            // On interruption the flag is restored and the handler returned may still be null.
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new CaptureDecodeHandler(activity, hints, cameraManager);
        // The latch is released only after handler is assigned, so a waiting getHandler never sees
        // null in the normal case.
        handlerLatch.countDown();
        Looper.loop();
    }
}
