/*
 * Sends a verification code for the account given as the first execute argument and updates the
 * email registration screen from the reply. onPreExecute shows a sending progress, doInBackground
 * calls sendVerifyCode with the activity's captcha key and code, and onPostExecute closes the
 * progress and parses the returned error code into retCode.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailSecondActivity;

import java.util.Locale;

public class SendEmailCodeTask extends AsyncTask<String, Void, AppException> {
    public final RegistByEmailSecondActivity activity;
    public int retCode;

    public SendEmailCodeTask(RegistByEmailSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public AppException doInBackground(String... params) {
        AppException e = AccountApi.sendVerifyCode(activity.getBaseContext(), params[0],
                RegistByEmailSecondActivity.getCaptchaKey(activity), RegistByEmailSecondActivity.getCaptchaCode(activity));
        return e;
    }

    @Override
    public void onPostExecute(AppException e) {
        RegistByEmailSecondActivity.setSendCodeTask(activity, null);
        RegistByEmailSecondActivity.updateProgress(activity, 1, "close");
        // The returned exception must be non-null, since its code is read without a check.
        String strErrCode = e.getErrorCode();
        // Lower-casing and swapping dashes for underscores turns "USS-0140" into "uss_0140";
        // regionMatches ignores case, and substring(4) skips prefix and separator, giving 140.
        String lowerCase = strErrCode.toLowerCase(Locale.US).replace("-", "_");
        AccountSdkLogger.logInfo("PsSendCommonVerificationCodeActivity", strErrCode);
        // A non-numeric tail makes valueOf throw NumberFormatException.
        if (lowerCase != null && lowerCase.regionMatches(true, 0, "USS", 0, 3)) {
            retCode = Integer.valueOf(lowerCase.substring(4));
        } else {
            // Codes without the USS prefix count as success.
            retCode = 0;
        }
        AccountSdkLogger.logInfo("PsSendCommonVerificationCodeActivity", "ret--" + retCode);
        // Success clears the captcha, shows and starts the countdown, closes the captcha dialog,
        // hides the send button and tells the code input a code was sent.
        if (0 == retCode) {
            RegistByEmailSecondActivity.setCaptchaKey(activity, null);
            RegistByEmailSecondActivity.setCaptchaCode(activity, null);
            RegistByEmailSecondActivity.getCountDownView(activity).setVisibility(View.VISIBLE);
            RegistByEmailSecondActivity.getCountDownTimer(activity).start();
            activity.captchaHelper.dismiss();
            RegistByEmailSecondActivity.getSendCodeView(activity).setVisibility(View.INVISIBLE);
            RegistByEmailSecondActivity.getCodeInput(activity).onCodeSent();
        } else if (140 == retCode) {
            activity.captchaHelper.showError(retCode);
        } else if (160 == retCode) {
            activity.captchaHelper.show();
            activity.captchaHelper.setCallback(new RegisterEmailCallback(this));
        } else {
            UssUtils.showNetworkFailureDialog(activity);
        }

    }


    @Override
    public void onPreExecute() {
        RegistByEmailSecondActivity.updateProgress(activity, 0, "string_sending_captch");
    }
}
