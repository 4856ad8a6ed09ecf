/*
 * Reacts to two message codes for a capture activity. Code 1 clears pending code-1 messages from
 * the activity's message handler; code 2 clears pending code-2 messages and then, if the activity
 * has a capture handler, sends it an empty message with code 1009. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lenovo.lsf.account.qrcode.ui.CaptureActivity;

public class ScanHandler extends Handler {
    public final CaptureActivity activity;

    public ScanHandler(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                CaptureActivity.getMessageHandler(this.activity).removeMessages(1);
                return;
            case 2:
                CaptureActivity.getMessageHandler(this.activity).removeMessages(2);
                if (CaptureActivity.getCaptureHandler(this.activity) != null) {
                    CaptureActivity.getCaptureHandler(this.activity).sendEmptyMessage(1009);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
