/*
 * Receives the outcome of the account-name prompt during phone registration. On a result it stores
 * the password and email on the owning task's activity and continues registration. On cancel it
 * clears both values and dismisses the captcha view.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivitySecondStep;

public class SecondStepCallback implements AccountNameCallback {
    public final PhoneStepTask owner;

    public SecondStepCallback(PhoneStepTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        this.owner.activity.password = null;
        this.owner.activity.email = null;
        RegistByPhoneActivitySecondStep.getCaptchaView(this.owner.activity).dismiss();
    }

    @Override
    public void onResult(String password, String email) {
        this.owner.activity.password = password;
        this.owner.activity.email = email;
        RegistByPhoneActivitySecondStep.continueRegister(this.owner.activity);
    }
}
