/*
 * Task that CaptureActivity runs after a QR code is scanned. It calls AccountApi.loginWithTicket
 * with the scanned value and ticket on a background thread, then handles the returned string on
 * the main thread. A null result opens WebLoginConfirmActivity with the scanned value. Any
 * non-null result is treated as an error code and shown in a persistent dialog with an OK button;
 * the message and dismiss callback depend on the code.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.lenovo.lsf.account.qrcode.ui.CaptureActivity;
import com.lenovo.lsf.account.qrcode.ui.WebLoginConfirmActivity;

public class QrLoginTask extends AsyncTask<Void, Void, String> {

    public final String ticket;

    public final CaptureActivity activity;

    public final String qrValue;

    public QrLoginTask(CaptureActivity activity, String qrValue, String ticket) {
        this.activity = activity;
        this.qrValue = qrValue;
        this.ticket = ticket;
    }

    @Override
    public String doInBackground(Void... voids) {
        return AccountApi.loginWithTicket(activity, qrValue, ticket);
    }

    @Override
    public void onPostExecute(String s) {
        if (s != null) {
            // USS-C0202 is matched case-sensitively and shows qr_tgt_error with TgtErrorCallback.
            // USS-0233 is matched ignoring case and shows qr_scanner_hint_4 with
            // ActivityCloseCallback. Every other code shows lenovouser_login_error21 with
            // LoginErrorCallback.
            if ("USS-C0202".equals(s)) {
                int rid = CaptureActivity.getTgtErrorResId(activity, "qr_tgt_error");
                DialogUtil.showDialogPersistent(activity, null, rid, null, UssUtils.getLsfResourceId(activity, "string", "lenovouser_btn_ok"), -1, false,
                        new TgtErrorCallback(this), false, true);
            } else if ("USS-0233".equalsIgnoreCase(s)) {
                int resId = CaptureActivity.getScannerHintResId(activity, "qr_scanner_hint_4");
                DialogUtil.showDialogPersistent(activity, null, resId, null, UssUtils.getLsfResourceId(activity, "string", "lenovouser_btn_ok"),
                        -1, false, new ActivityCloseCallback(this), false, true);
            } else {
                int resId = CaptureActivity.getLoginErrorResId(activity, "lenovouser_login_error21");
                DialogUtil.showDialogPersistent(activity, null, resId, null, UssUtils.getLsfResourceId(activity, "string", "lenovouser_btn_ok"),
                        -1, false, new LoginErrorCallback(this), false, true);
            }
        } else {
            Intent intent = new Intent(activity, WebLoginConfirmActivity.class);
            intent.putExtra("qrcode_value", qrValue);
            // Request code 11 identifies this launch when its result returns to the activity's
            // onActivityResult.
            activity.startActivityForResult(intent, 11);
        }
    }
}
