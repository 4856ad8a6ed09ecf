/*
 * Click handler for the second registration step that submits either the phone form or the email
 * form, depending on the activity's mode.
 */
package unnamed;

import android.view.View;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivitySecondStep;

public class RegistByPhoneNextClickListener implements View.OnClickListener {
    public final RegistByPhoneActivitySecondStep activity;

    public RegistByPhoneNextClickListener(RegistByPhoneActivitySecondStep activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks while a submission is in progress, so repeated taps do not send twice.
        if (RegistByPhoneActivitySecondStep.isSending(this.activity)) {
            return;
        }

        if (!UssUtils.isNetworkAvailable(this.activity)) {
            // Without a network connection nothing is submitted; a failure dialog is shown
            // instead.
            UssUtils.showNetworkFailureDialog(this.activity);
        } else {
            if (RegistByPhoneActivitySecondStep.isPhoneMode(this.activity)) {
                RegistByPhoneActivitySecondStep.submitPhone(this.activity);
            } else {
                RegistByPhoneActivitySecondStep.submitEmail(this.activity);
            }
        }

    }
}
