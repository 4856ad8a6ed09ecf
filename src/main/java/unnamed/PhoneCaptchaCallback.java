package unnamed;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivity;

/**
 * The captcha asked for by {@link SendCaptchaTask}: key and answer are kept on the screen for the
 * next send; cancel drops them.
 */
public class PhoneCaptchaCallback implements AccountNameCallback {
    public final SendCaptchaTask task;

    public PhoneCaptchaCallback(SendCaptchaTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String captchaKey, String captchaCode) {
        RegistByPhoneActivity.setCaptchaKey(task.activity, captchaKey);
        RegistByPhoneActivity.setCaptchaCode(task.activity, captchaCode);
    }

    @Override
    public void onCancel() {
        RegistByPhoneActivity.setCaptchaKey(task.activity, null);
        RegistByPhoneActivity.setCaptchaCode(task.activity, null);
    }
}
