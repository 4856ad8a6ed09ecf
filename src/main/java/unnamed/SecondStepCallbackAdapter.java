/*
 * Forwards account-name callback events to the phone registration screen. A result stores the
 * country code and phone number, and a cancel dismisses its captcha view.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivitySecondStep;

public class SecondStepCallbackAdapter implements AccountNameCallback {

    public final RegistByPhoneActivitySecondStep step;

    public SecondStepCallbackAdapter(RegistByPhoneActivitySecondStep step) {
        this.step = step;
    }

    @Override
    public void onResult(String countryCode, String phone) {
        RegistByPhoneActivitySecondStep.setCountryCodeAndPhone(this.step, countryCode, phone);
    }

    @Override
    public void onCancel() {
        RegistByPhoneActivitySecondStep.getCaptchaView(this.step).dismiss();
    }
}
