/*
 * Background request for a recovery code for the activity's account, with the result handled on
 * the UI thread. doInBackground calls AccountApi.requestCode with type 2 and a fixed dialing
 * prefix. onPostExecute closes the progress dialog, clears the activity's task reference and
 * branches on the returned code: 0 advances the step flow, 140 shows a captcha error, 160 opens
 * the captcha with a callback holding this task, and any other code shows a message dialog.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.lsf.lenovoid.ui.FindPasswordConfirmActivity;

/**
 * Requests a password-recovery code. The first two String arguments given to execute are sent as
 * the last two request arguments.
 */
public class FindPasswordCaptchaTask extends AsyncTask{

	public final FindPasswordConfirmActivity activity;
	
	public FindPasswordCaptchaTask(FindPasswordConfirmActivity activity){
		this.activity=activity;
	}
	
	@Override
	public Object doInBackground(Object... params) {
		return AccountApi.requestCode(activity, FindPasswordConfirmActivity.getAccount(activity), 2, "+86",
				null, (String) params[0], (String) params[1]);
	}

	@Override
	public void onPostExecute(Object result) {
		// The result is cast to Integer and unboxed for each comparison against 0, 135, 140 and
		// 160.
		Integer returnCode=(Integer)result;
		// The dialog is dismissed only while the activity is not finishing.
		if(!activity.isFinishing()){
			ProgressDialogUtil.dismiss();
		}
		
		// Cleared on every outcome, before the branch runs.
		FindPasswordConfirmActivity.setCaptchaTask(activity,null);
		if(returnCode==0){
			FindPasswordConfirmActivity.getResendTimer(activity).start();
			activity.captchaHelper.dismiss();
			FindPasswordConfirmActivity.getHintView(activity).setVisibility(View.INVISIBLE);
            // The tip text replaces the resource's "@" with the account when it contains "@",
            // otherwise with the dialing code plus the account; e.g. account 5551234 with a
            // dialing code of +86 gives +865551234.
            if(!TextUtils.isEmpty(FindPasswordConfirmActivity.getAccount(activity))){
                if(FindPasswordConfirmActivity.getAccount(activity).contains("@")){
                    FindPasswordConfirmActivity.getTipsView(activity).setText(activity.getString(UssUtils.getLsfResourceId(activity,"string", "verify_lenovo_email_tips")).replace("@", FindPasswordConfirmActivity.getAccount(activity)));
                }else{
                    FindPasswordConfirmActivity.getTipsView(activity).setText(activity.getString(UssUtils.getLsfResourceId(activity,"string", "string_phone_sms_code")).replace("@", Utility.getDialingCode() + FindPasswordConfirmActivity.getAccount(activity)));
                }
            }
			
			// The code is marked as sent before the step controller moves forward.
			FindPasswordConfirmActivity.setCodeSent(activity,true);
			FindPasswordConfirmActivity.getStepController(activity).nextStep();
		}else if(returnCode==135){
			UssUtils.showMessageDialog(this.activity, UssUtils.getResourceId(this.activity, "string", "com_lenovo_lsf_string_invalid_param_request"));
		}else if(returnCode==140){
			activity.captchaHelper.showError(returnCode);
		}else if(returnCode==160){
			activity.captchaHelper.show();
			activity.captchaHelper.setCallback(new FindPasswordListener(this));
		}else{
			UssUtils.showMessageDialog(this.activity, UssUtils.getResourceId(this.activity, "string", "com_lenovo_lsf_string_failed_get_captcha"));
		}
	}

	/**
	 * The access argument is ignored; this constructor only delegates to the one-argument one.
	 */
	public FindPasswordCaptchaTask(FindPasswordConfirmActivity activity, FindPasswordCaptchaTaskAccess access){
		this(activity);
	}

}
