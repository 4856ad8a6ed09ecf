package unnamed;

import com.lenovo.lsf.lenovoid.ui.IncludeAreaCodeActivity;

/**
 * The captcha asked for by {@link CaptchaFetchTask}: the code is requested again with it.
 */
public class CaptchaRefreshListener implements AccountNameCallback {
    public final CaptchaFetchTask task;

    public CaptchaRefreshListener(CaptchaFetchTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String captchaKey, String captchaCode) {
        CaptchaFetchTask retry = new CaptchaFetchTask(task.activity);
        IncludeAreaCodeActivity.setCaptchaTask(task.activity, retry);
        retry.execute(captchaKey, captchaCode);
    }

    @Override
    public void onCancel() {
    }
}
