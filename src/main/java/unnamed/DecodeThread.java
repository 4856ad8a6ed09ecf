/*
 * Runs barcode decoding on its own looper thread: the constructor assembles ZXing decode hints,
 * run() creates a BarcodeDecodeHandler on that looper, and other threads fetch it through
 * getHandler. The latch hands the handler from run() to getHandler, so start() must come first or
 * the caller blocks until interrupted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.lenovo.lsf.account.qrcode.ui.CaptureActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {
    public final CaptureActivity activity;
    public final CountDownLatch handlerLatch;
    public final Hashtable hints;
    public Handler handler;

    public DecodeThread(CaptureActivity activity, Vector decodeFormats, String characterSet, ResultPointCallback resultPointCallback) {
        this.activity = activity;
        this.handlerLatch = new CountDownLatch(1);
        Hashtable hashtable = new Hashtable(3);
        this.hints = hashtable;
        // A null or empty format list falls back to the 1D, QR and Data Matrix sets combined.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.addAll(BarcodeFormats.ONE_D_FORMATS);
            decodeFormats.addAll(BarcodeFormats.QR_CODE_FORMATS);
            decodeFormats.addAll(BarcodeFormats.DATA_MATRIX_FORMATS);
        }
        hashtable.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hashtable.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hashtable.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    // Blocks until run() has created the handler on this thread's looper.
    public Handler getHandler() {
        try {
            this.handlerLatch.await();
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and the handler returned may still be null if run()
            // had not set it.
            Thread.currentThread().interrupt();
        }
        return this.handler;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        Looper.prepare();
        this.handler = new BarcodeDecodeHandler(this.activity, this.hints);
        // The count-down comes only after the field is assigned, so a released getHandler sees the
        // handler; loop() then blocks until the looper quits.
        this.handlerLatch.countDown();
        Looper.loop();
    }
}
