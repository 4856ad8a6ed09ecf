/*
 * Runs on the activity's looper and drives the scan loop between the camera preview and a separate
 * decode thread. The constructor starts that thread and the preview, then sets SUCCESS so that
 * restartPreviewAndDecode takes its branch and asks for the first frame. Each frame request
 * targets the decode thread's handler with the decode code. This handler then receives
 * decode_succeeded or decode_failed, and a failure asks for the next frame at once.
 * quitSynchronously ends the loop: it marks DONE, stops the preview, tells the thread to quit and
 * drops results still queued.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.zxing.activity.CaptureActivity;

import java.util.Collection;
import java.util.Map;

public final class CaptureHandler extends Handler {

    public static final String sPrefix = "" ;

    public final CaptureActivity activity;
    public final CaptureDecodeThread decodeThread;
    /**
     * PREVIEW while a frame is out for decoding, SUCCESS after a result, DONE after
     * quitSynchronously; only SUCCESS lets restartPreviewAndDecode request a new frame.
     */
    public State state;
    public final FramingRectProvider framingRectProvider;

    public enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    public CaptureHandler(CaptureActivity cp, Collection<BarcodeFormat> formats, Map<DecodeHintType, ?> hints, String characterSet, FramingRectProvider mHelper) {
        this.activity = cp;
        decodeThread = new CaptureDecodeThread(activity, formats, hints, characterSet, new ViewfinderCallbackAdapter(cp.getViewfinderView()), mHelper);
        decodeThread.start();
        // Must be set before restartPreviewAndDecode, whose guard checks for SUCCESS; with any
        // other state no first frame would be requested.
        state = State.SUCCESS;
        framingRectProvider = mHelper;
        mHelper.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case R.id.restart_preview:
            Logger.log(sPrefix + "restart_preview");
            restartPreviewAndDecode();
            break;
        case R.id.decode_succeeded:
            Logger.log(sPrefix + "decode_succeeded");
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            // Stays null when the message has no bundle or no barcode_bitmap bytes, and the
            // activity then receives a null bitmap.
            Bitmap barcode = null;
            if (bundle != null) {
                byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
                if (compressedBitmap != null) {
                    barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                    // The copy flag true gives a mutable ARGB_8888 bitmap in place of the decoded
                    // one.
                    barcode = barcode.copy(Bitmap.Config.ARGB_8888, true); 
                }

                Logger.log("Decode_success:scaleFactor:" + bundle.getFloat("barcode_scaled_factor") +
                    ";result:" + message.obj);
            }
            // message.obj is read as a Result here but as an Intent for return_scan_result, so
            // senders must attach the type that matches each code.
            activity.handleDecodeResult((Result) message.obj, barcode);
            break;
        case R.id.decode_failed:// When one decode fails, request the next frame.
            Logger.log(sPrefix + "decode_failed");
            state = State.PREVIEW;
            // Unlike restartPreviewAndDecode, this path does not reset the viewfinder before
            // asking for the next frame.
            framingRectProvider.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            break;
        case R.id.return_scan_result:
            Logger.log(sPrefix + "return_scan_result");
            activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
            activity.finish();
            break;
        default:
            break;
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        framingRectProvider.stopPreview();
        // The quit code goes to the decode thread's own handler, not to this one.
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // Wait at most half a second
            decodeThread.join(500L);
        } catch (InterruptedException exc) {
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    /**
     * Acts only from SUCCESS: in PREVIEW a frame is already pending, and after DONE nothing
     * restarts.
     */
    public final void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
           framingRectProvider.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            activity.resetViewfinder();
        }
    }
}
