/*
 * Hands a captcha answer back to the image-code check: both values are stored on the task's
 * activity, then a new check task is registered there and executed. Cancelling clears both values
 * instead.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.IdAuthActivtySecond;

/**
 * The captcha asked for by {@link CheckImgCodeTask}: with key and answer set, the check runs again.
 */
public class IdAuthCaptchaCallback implements AccountNameCallback {
    public final CheckImgCodeTask task;

    public IdAuthCaptchaCallback(CheckImgCodeTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String captchaKey, String captchaCode) {
        IdAuthActivtySecond.setCaptchaKey(task.activity, captchaKey);
        IdAuthActivtySecond.setCaptchaCode(task.activity, captchaCode);
        CheckImgCodeTask retry = new CheckImgCodeTask(task.activity);
        // The task is registered before execute, so the activity holds the running retry rather
        // than the earlier task.
        IdAuthActivtySecond.setCheckImgCodeTask(task.activity, retry);
        retry.execute();
    }

    @Override
    public void onCancel() {
        IdAuthActivtySecond.setCaptchaKey(task.activity, null);
        IdAuthActivtySecond.setCaptchaCode(task.activity, null);
    }
}
