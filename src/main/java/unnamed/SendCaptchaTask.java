/*
 * Requests a verification code for the phone number given as the first execute argument, then acts
 * on the server's reply. onPreExecute shows a sending progress, doInBackground calls
 * sendVerifyCode with the activity's captcha key and code, and onPostExecute closes the progress
 * and parses the returned error code.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivity;
import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivitySecondStep;

import java.util.Locale;

public class SendCaptchaTask extends AsyncTask<String, Void, AppException> {
	public final RegistByPhoneActivity activity;
	public int retCode;

	public SendCaptchaTask(RegistByPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public AppException doInBackground(String... params) {
		return AccountApi.sendVerifyCode(
				activity.getBaseContext(), params[0], RegistByPhoneActivity.getCaptchaKey(activity), RegistByPhoneActivity.getCaptchaCode(activity));
	}

	@Override
	public void onPostExecute(AppException e) {
		RegistByPhoneActivity.setSendCaptchaTask(activity, null);
		RegistByPhoneActivity.updateProgress(activity, 1, "close");
		// The returned exception must be non-null, since its code is read without a check.
		String strErrCode = e.getErrorCode();
		// Lower-casing and swapping dashes for underscores turns "USS-0160" into "uss_0160";
		// regionMatches ignores case, and substring(4) skips prefix and separator, giving 160.
		String lowerCase = strErrCode.toLowerCase(Locale.US).replace("-", "_");
		AccountSdkLogger.logInfo(RegistByPhoneActivity.getTag(activity), strErrCode);
		// Everything from index 4 on must parse as an integer.
		if (lowerCase != null && lowerCase.regionMatches(true, 0, "USS", 0, 3)) {
			retCode = Integer.valueOf(lowerCase.substring(4));
		} else {
			// Codes without the USS prefix count as success.
			retCode = 0;
		}
		AccountSdkLogger.logInfo(RegistByPhoneActivity.getTag(activity), "ret--" + retCode);
		if (0 == retCode) {
			// Success clears the captcha and opens the second step for result with request code 1,
			// passing rid, app package name and the trimmed account input.
			if (null != RegistByPhoneActivity.getCaptchaHelper(activity)) {
				RegistByPhoneActivity.getCaptchaHelper(activity).dismiss();
			}
			RegistByPhoneActivity.setCaptchaKey(activity, null);
			RegistByPhoneActivity.setCaptchaCode(activity, null);

			Intent intent = new Intent(activity, RegistByPhoneActivitySecondStep.class);
			intent.putExtra("rid", RegistByPhoneActivity.getRid(activity));
			intent.putExtra("appPackageName", RegistByPhoneActivity.getAppPackageName(activity));
			intent.putExtra("current_account", RegistByPhoneActivity.getAccountInput(activity).getText().toString().trim());
			activity.startActivityForResult(intent, 1);
		} else if (140 == retCode) {
			RegistByPhoneActivity.getCaptchaHelper(activity).showError(retCode);
		} else if (160 == retCode) {
			RegistByPhoneActivity.getCaptchaHelper(activity).show();
			RegistByPhoneActivity.getCaptchaHelper(activity).setCallback(new PhoneCaptchaCallback(this));
		} else {
			UssUtils.showNetworkFailureDialog(activity);
		}
	}

	@Override
	public void onPreExecute() {
		RegistByPhoneActivity.updateProgress(activity, 0, "string_sending_captch");
	}
}
