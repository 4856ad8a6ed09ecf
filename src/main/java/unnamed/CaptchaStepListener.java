/*
 * Moves registration from the captcha step to the next step once a six-character captcha is
 * entered. It passes along account, rid, password and package name read from the second-step
 * activity.
 */
package unnamed;

import android.content.Intent;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivitySecondStep;
import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivityThirdStep;

public class CaptchaStepListener implements UserInputListener {

    public final RegistByPhoneActivitySecondStep captchaStep;

    public CaptchaStepListener(RegistByPhoneActivitySecondStep captchaStep) {
        this.captchaStep = captchaStep;
    }

    @Override
    public void onInputComplete(String captcha, boolean isCompleted) {
        // Only input reported complete and exactly six characters long proceeds; a five-character
        // code, or one not yet marked complete, is ignored.
        if (!isCompleted || "".equals(captcha) || captcha.length() != 6) {
            return;
        }
        Intent intent = new Intent(this.captchaStep, RegistByPhoneActivityThirdStep.class);
        intent.putExtra("current_account",
                Utility.removeDialingCode(
                        RegistByPhoneActivitySecondStep.getAccountInput(this.captchaStep).getText().toString().trim()));
        intent.putExtra("rid", RegistByPhoneActivitySecondStep.getRid(this.captchaStep));
        intent.putExtra("captcha", captcha);
        intent.putExtra("pwd", RegistByPhoneActivitySecondStep.getPassword(this.captchaStep));
        intent.putExtra("appPackageName", RegistByPhoneActivitySecondStep.getAppPackageName(this.captchaStep));
        this.captchaStep.startActivityForResult(intent, 0x1);
    }
}
