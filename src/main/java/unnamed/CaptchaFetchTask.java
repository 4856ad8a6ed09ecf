/*
 * Requests a verification code in the background for the account held by the activity, with fixed
 * type, area code and null arguments plus the two strings passed to execute. The integer result is
 * handled on the main thread. Each result first tidies up, then picks the UI reaction by its code.
 */
package unnamed;

import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.IncludeAreaCodeActivity;

public class CaptchaFetchTask extends AsyncTask {
    public final IncludeAreaCodeActivity activity;

    public CaptchaFetchTask(IncludeAreaCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // The caller must pass at least two strings; they become the last two arguments of
        // sendCaptcha, in order. The raw execute hands them over in an Object array.
        return AccountApi.sendCaptcha(
            activity,
            IncludeAreaCodeActivity.getAccount(activity),
            2,
            "+86",
            null,
            (String) objects[0],
            (String) objects[1]);
    }

    @Override
    public void onPostExecute(Object o) {
        // The background result is the integer returned by sendCaptcha.
        Integer code = (Integer) o;
        // The progress dialog is dismissed only while the activity is not finishing.
        if (!activity.isFinishing()) {
            ProgressDialogUtil.dismissDialog();
        }
        // The activity's task reference is cleared before any branch, so it is reset on every
        // outcome.
        IncludeAreaCodeActivity.setCaptchaTask(activity, null);
        // 0 records where the code went and starts the countdown. 135 and any unmatched code show
        // toasts with different string keys. 140 is passed to the captcha view. 160 reveals the
        // captcha view and installs a listener that holds this task.
        if (code == 0) {
            IncludeAreaCodeActivity.setCodeSentTo(activity, IncludeAreaCodeActivity.getAccount(activity));
            IncludeAreaCodeActivity.getCaptchaView(activity).startCountDown();
        } else if (code == 135) {
            UssUtils.showToast(activity,
                "string_invalid_param_request");
        } else if (code == 140) {
            IncludeAreaCodeActivity.getCaptchaView(activity).showErrorCode(code);
        } else if (code == 160) {
            IncludeAreaCodeActivity.getCaptchaView(activity).showCaptchaView();
            IncludeAreaCodeActivity.getCaptchaView(activity).setOnCaptchaListener(new CaptchaRefreshListener(this));
        } else {
            UssUtils.showToast(activity,
                "string_failed_get_captcha");
        }
    }
}
