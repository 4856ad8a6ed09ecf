/*
 * Handles the confirm button. It ignores taps while the activity reports that it is busy, shows a
 * network-failure dialog when offline, and otherwise confirms either the phone number or the
 * email, depending on the activity's mode.
 */
package unnamed;

import android.view.View;

import com.lenovo.lsf.lenovoid.ui.SetSafemailOrBindPhoneNumConfirmActivity;

public class ConfirmClickListener implements View.OnClickListener {
    public final SetSafemailOrBindPhoneNumConfirmActivity activity;

    public ConfirmClickListener(SetSafemailOrBindPhoneNumConfirmActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Taps made while isBusy returns true are dropped, so repeated clicks start nothing new.
        if (SetSafemailOrBindPhoneNumConfirmActivity.isBusy(this.activity)) {
            return;
        }
        if (!UssUtils.isNetworkAvailable(this.activity)) {
            UssUtils.showNetworkFailureDialog(this.activity);
        } else if (SetSafemailOrBindPhoneNumConfirmActivity.isPhoneMode(this.activity)) {
            SetSafemailOrBindPhoneNumConfirmActivity.confirmPhone(this.activity);
        } else {
            SetSafemailOrBindPhoneNumConfirmActivity.confirmEmail(this.activity);
        }
    }
}
