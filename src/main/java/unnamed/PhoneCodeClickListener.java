/*
 * Handles the send-code click of PsLoginPhoneCodeActivity by running checks in order, returning
 * early on the first failure: a repeated click, no network, or an invalid phone number. Only when
 * all checks pass does it either show a captcha or send the verification code directly.
 */
package unnamed;

import android.view.View;

import com.lenovo.lsf.lenovoid.ui.PsLoginPhoneCodeActivity;

public class PhoneCodeClickListener implements View.OnClickListener {
    public final PsLoginPhoneCodeActivity activity;

    public PhoneCodeClickListener(PsLoginPhoneCodeActivity psPhoneCodeActivity) {
        this.activity = psPhoneCodeActivity;
    }

    @Override
    public void onClick(View view) {
        if (PsLoginPhoneCodeActivity.isRepeatClick(activity)) {
            return;
        }
        if (!UssUtils.isNetworkAvailable(activity)) {
            UssUtils.showNetworkFailureDialog(activity);
            return;
        }
        String phoneStr = PsLoginPhoneCodeActivity.getPhoneInput(activity).getText()
                .toString().trim();
        // The dialing code is stripped before validation, so the check sees the bare number.
        phoneStr = Utility.removeDialingCode(phoneStr);
        if (!UssUtils.isValidUid(phoneStr)) {
            UssUtils.showPhoneDetailError(activity);
            return;
        }
        // When a captcha is required, no code is sent from here.
        if (PsLoginPhoneCodeActivity.isCaptchaRequired(activity)) {
            PsLoginPhoneCodeActivity.showCaptcha(activity);
        } else {
            PsLoginPhoneCodeActivity.sendVerificationCode(activity);
        }
    }
}
