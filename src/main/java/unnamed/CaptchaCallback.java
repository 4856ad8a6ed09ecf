/*
 * Receives the outcome of a captcha prompt for one of two tasks. The constructor used sets exactly
 * one of sendTask and emailTask, and both onResult and onCancel branch on whether sendTask is set.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailActivity;
import com.lenovo.lsf.lenovoid.ui.SetSafemailOrBindPhoneNumConfirmActivity;

/**
 * The captcha asked for by {@link CaptchaSendTask} (the send runs again with it) or by
 * {@link SendEmailCaptchaTask} (it is kept for the next send).
 */
public class CaptchaCallback implements AccountNameCallback {
    public final CaptchaSendTask sendTask;
    public final SendEmailCaptchaTask emailTask;

    public CaptchaCallback(CaptchaSendTask task) {
        this.sendTask = task;
        this.emailTask = null;
    }

    public CaptchaCallback(SendEmailCaptchaTask task) {
        this.sendTask = null;
        this.emailTask = task;
    }

    @Override
    public void onResult(String captchaKey, String captchaCode) {
        if (sendTask != null) {
            sendTask.activity.captchaKey = captchaKey;
            sendTask.activity.captchaCode = captchaCode;
            // The key and code are stored on the activity first, since the new task is given only
            // the activity. The retry is registered with the activity before it runs, so the
            // activity holds the new task rather than the finished one.
            CaptchaSendTask retry = new CaptchaSendTask(sendTask.activity);
            SetSafemailOrBindPhoneNumConfirmActivity.setCaptchaTask(sendTask.activity, retry);
            retry.execute();
        } else {
            RegistByEmailActivity.setVerifyToken(emailTask.activity, captchaKey);
            RegistByEmailActivity.setVerifyCode(emailTask.activity, captchaCode);
        }
    }

    @Override
    public void onCancel() {
        // Cancel only clears whatever captcha was stored; no retry is started in either branch.
        if (sendTask != null) {
            sendTask.activity.captchaKey = null;
            sendTask.activity.captchaCode = null;
        } else {
            RegistByEmailActivity.setVerifyToken(emailTask.activity, null);
            RegistByEmailActivity.setVerifyCode(emailTask.activity, null);
        }
    }
}
