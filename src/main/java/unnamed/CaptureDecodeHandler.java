/*
 * Decodes barcode preview frames on a background looper. Each R.id.decode message carries the
 * frame bytes, with width in arg1 and height in arg2. The frame is rotated, cut to a luminance
 * source by the FramingRectProvider and passed to a MultiFormatReader whose hints are fixed at
 * construction. The outcome goes to the activity's capture handler, looked up again for every
 * frame. After R.id.quit, running is false and any later messages are dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.zxing.activity.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Runs on the decode thread: R.id.decode decodes one preview frame and answers the scanner's
 * CaptureHandler with R.id.decode_succeeded or R.id.decode_failed; R.id.quit ends the thread.
 */
public final class CaptureDecodeHandler extends Handler {
    public final CaptureActivity activity;
    public final FramingRectProvider cameraManager;
    public final MultiFormatReader reader = new MultiFormatReader();
    public boolean running = true;

    public CaptureDecodeHandler(CaptureActivity activity, Hashtable<DecodeHintType, Object> hints,
                                FramingRectProvider cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }

    /**
     * The preview frame comes in landscape; it is turned 90 degrees to match the portrait screen.
     */
    public final void decode(byte[] data, int width, int height) {
        // Only the first width*height bytes are rotated and any further bytes stay zero. With
        // width 4 and height 3, the byte at x=1, y=0 (index 1) lands at 1*3+3-0-1=5. Rows in the
        // output are height long, which is why the source is built with height and width swapped.
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[y * width + x];
            }
        }
        Result rawResult = null;
        CroppedLuminanceSource source = null;
        try {
            source = cameraManager.buildLuminanceSource(rotated, height, width);
            // decodeWithState keeps the hints set in the constructor (decode would clear them).
            rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            // not found in this frame
        } finally {
            // Resetting in finally clears the reader's state after every frame, whether decoding
            // found a code or threw.
            reader.reset();
        }
        Handler handler = activity.getCaptureHandler();
        // If the activity no longer has a capture handler, the result of this frame is dropped.
        if (handler == null) {
            return;
        }
        if (rawResult != null) {
            Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            // source cannot be null here, because rawResult is set only after source was built.
            Bitmap bitmap = source.toBitmap();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is stored as JPEG at quality 50; its scale factor is 1.0 because the
            // bitmap keeps the source's size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            bundle.putByteArray("barcode_bitmap", out.toByteArray());
            bundle.putFloat("barcode_scaled_factor", 1.0f);
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(handler, R.id.decode_failed).sendToTarget();
        }
    }
}
