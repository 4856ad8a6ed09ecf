/*
 * Decodes camera preview frames into barcodes on a worker looper. Message 1002 carries a frame
 * (the bytes in obj, the width in arg1 and the height in arg2), which is rotated, turned into a
 * cropped luminance source and passed to the ZXing reader. Message 1008 stops the looper. Results
 * go to the capture activity's handler: a preview bitmap under what 100 for every frame, then
 * either 1004 with the Result and a bitmap or 1003 when nothing was decoded. The reader's hints
 * are set once in the constructor and reused for every frame.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lenovo.lsf.account.qrcode.ui.CaptureActivity;

import java.util.Hashtable;

public final class BarcodeDecodeHandler extends Handler {
    public final MultiFormatReader decoder = new MultiFormatReader();
    public final CaptureActivity activity;

    public BarcodeDecodeHandler(CaptureActivity activity, Hashtable hints) {
        this.decoder.setHints(hints);
        this.activity = activity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        int i = message.what;
        if (i != 1002) {
            if (i == 1008) {
                Looper.myLooper().quit();
            }
        } else {
            try {
                // Any exception from a frame is only printed, so one bad frame does not end the
                // handler's loop.
                decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void decodeFrame(byte[] data, int width, int height) {
        long timeStart = System.currentTimeMillis();
        byte[] rotatedData = new byte[data.length];
        // Rotate the frame 90 degrees clockwise
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source pixel (x, y) lands in row x, column height-1-y of an image that is height
                // pixels wide. For example, with width 4 and height 3, pixel x=0, y=0 goes to
                // index (0*3+3)-0-1 = 2, the end of the first rotated row.
                rotatedData[((x * height) + height) - y - 1] = data[(y * width) + x];
            }
        }
        // Width and height are swapped because the rotated image is height wide and width tall.
        CroppedLuminanceSource source = ScannerCameraManager.get().buildLuminanceSource(rotatedData, height, width);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        // The preview bitmap is sent before decoding, so the activity gets it even when no barcode
        // is found.
        Message message = this.activity.getHandler().obtainMessage(100, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("barcode_bitmap", source.toBitmap());
        message.setData(bundle);
        message.sendToTarget();
        Result rawResult = null;
        try {
            // decodeWithState keeps the hints set in the constructor (decode would clear them).
            rawResult = this.decoder.decodeWithState(bitmap);
        } catch (ReaderException e) {
        } finally {
            // The reset runs in finally, so the reader state from this frame is cleared whether
            // decoding succeeded or threw.
            this.decoder.reset();
        }
        // A null result means the reader threw ReaderException, so control falls through to the
        // 1003 message.
        if (rawResult != null) {
            long timeEnd = System.currentTimeMillis();
            new StringBuilder().append("Found barcode (").append(timeEnd - timeStart).append(" ms):\n").append(rawResult.toString());
            Message message2 = Message.obtain(this.activity.getHandler(), 1004, rawResult);
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("barcode_bitmap", source.toBitmap());
            message2.setData(bundle2);
            message2.sendToTarget();
            // Returning here keeps a found barcode from also sending 1003.
            return;
        }
        Message message3 = Message.obtain(this.activity.getHandler(), 1003);
        message3.sendToTarget();
    }
}
