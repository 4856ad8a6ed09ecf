/*
 * Checks the image captcha the user typed for the account, then updates the screen from the return
 * code. onPreExecute reads the TgtData preference keyed by the activity's rid, and doInBackground
 * sends it with the account, fixed type 12, prefix +86, and the captcha key and code.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.IdAuthActivtySecond;

public class CheckImgCodeTask extends AsyncTask<String, Void, Integer> {
	public final IdAuthActivtySecond activity;
	public String tgtData;

	public CheckImgCodeTask(IdAuthActivtySecond activity) {
		this.activity = activity;
	}

	@Override
	public Integer doInBackground(String ... params) {
		return AccountApi.checkImgCode(this.activity, IdAuthActivtySecond.getAccount(this.activity), 12,
				"+86", tgtData, IdAuthActivtySecond.getCaptchaKey(this.activity), IdAuthActivtySecond.getCaptchaCode(this.activity));
	}

	@Override
	public void onPostExecute(Integer retCode) {
		IdAuthActivtySecond.setCheckImgCodeTask(this.activity, null);
		AccountSdkLogger.logDebug("IdAuthActivtySecond", "checkImgCode result:" + retCode);
		// On 0 the captcha key and code are cleared, the captcha dialog closes, the countdown
		// starts and the send button is hidden.
		if(retCode == 0){
			IdAuthActivtySecond.setCaptchaKey(this.activity, null);
			IdAuthActivtySecond.setCaptchaCode(this.activity, null);
			IdAuthActivtySecond.getCaptchaHelper(activity).dismiss();
			IdAuthActivtySecond.getCountDownTimer(activity).start();
			IdAuthActivtySecond.getSendCodeView(this.activity).setVisibility(View.INVISIBLE);
			// The tip's "@" placeholder gets the account itself when the account contains "@",
			// otherwise the dialing code followed by the account; an empty account leaves the tip
			// unchanged.
			if (!TextUtils.isEmpty(IdAuthActivtySecond.getAccount(activity))) {
				if (IdAuthActivtySecond.getAccount(activity).contains("@")) {
					IdAuthActivtySecond.getTipsView(this.activity).setText(
							activity.getString(UssUtils.getLsfResourceId(activity, "string", "verify_lenovo_email_tips")).
									replace("@", IdAuthActivtySecond.getAccount(this.activity)));
				} else {
					String curLocState = Utility.getDialingCode();
					IdAuthActivtySecond.getTipsView(this.activity).setText(activity.getString(UssUtils.getLsfResourceId(activity, "string", "string_phone_sms_code")).
							replace("@", curLocState + IdAuthActivtySecond.getAccount(this.activity)));
				}
			}
			IdAuthActivtySecond.setCodeSent(activity, true);
			IdAuthActivtySecond.getCodeInput(this.activity).onCodeSent();
		}else if(retCode == 140){
			IdAuthActivtySecond.getCaptchaHelper(this.activity).showError(140);
		}else if(retCode == 160){
			IdAuthActivtySecond.getCaptchaHelper(this.activity).show();
			IdAuthActivtySecond.getCaptchaHelper(this.activity).setCallback(new IdAuthCaptchaCallback(this));
		} else {
			UssUtils.showNetworkFailureDialog(this.activity);
		}
	}

	@Override
	public void onPreExecute() {
		tgtData = Preferences.getInstance().getString(activity, "TgtData", IdAuthActivtySecond.getRid(activity));
	}
}
