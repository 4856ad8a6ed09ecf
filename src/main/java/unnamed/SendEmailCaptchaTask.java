/*
 * Sends an email captcha in the background during email registration. doInBackground calls the
 * account API with the first argument and the activity's verify code and token. onPostExecute
 * clears the activity's task reference, closes the progress shown by onPreExecute, and turns the
 * returned error code into a number that decides what happens next.
 */
package unnamed;

import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailActivity;

import java.util.Locale;

public class SendEmailCaptchaTask extends AsyncTask<String, Void, AppException> {
    public final RegistByEmailActivity activity;
    public int resultCode;

    public SendEmailCaptchaTask(RegistByEmailActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public AppException doInBackground(String... params) {
        return AccountApi.sendCaptcha(this.activity.getBaseContext(), params[0], RegistByEmailActivity.getVerifyCode(this.activity), RegistByEmailActivity.getVerifyToken(this.activity));
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(AppException result) {
        RegistByEmailActivity.setCaptchaTask(this.activity, null);
        RegistByEmailActivity.updateProgress(this.activity, 1, "close");
        String error = result.getErrorCode();
        // The code is lowercased and its hyphens become underscores; the USS prefix check below
        // ignores case.
        String errorCode = error.toLowerCase(Locale.US).replace("-", "_");
        AccountSdkLogger.logInfo("RegistByEmailActivity", error);
        // A USS code needs digits after its fourth character.
        if (errorCode != null && errorCode.regionMatches(true, 0, "USS", 0, 3)) {
            // For example, "USS-0140" becomes "uss_0140", substring(4) gives "0140", and
            // resultCode becomes 140. Any code without the prefix counts as 0.
            String errorCode2 = errorCode.substring(4);
            this.resultCode = Integer.valueOf(errorCode2).intValue();
        } else {
            this.resultCode = 0;
        }
        AccountSdkLogger.logInfo("RegistByEmailActivity", "ret--" + this.resultCode);
        int i = this.resultCode;
        // 0 clears the stored verify code and token, dismisses the captcha view and proceeds. 140
        // shows an error in the captcha view. 160 refreshes the captcha and installs a new
        // callback. Every other code shows the network-failure dialog.
        if (i == 0) {
            RegistByEmailActivity.setVerifyCode(this.activity, null);
            RegistByEmailActivity.setVerifyToken(this.activity, null);
            this.activity.captchaView.dismiss();
            RegistByEmailActivity.onCaptchaSent(this.activity);
        } else if (i == 140) {
            this.activity.captchaView.showError(i);
        } else if (i != 160) {
            UssUtils.showNetworkFailureDialog(this.activity);
        } else {
            this.activity.captchaView.refresh();
            this.activity.captchaView.setCaptchaCallback(new CaptchaCallback(this));
        }
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        RegistByEmailActivity.updateProgress(this.activity, 0, "string_sending_captch");
    }
}
