/*
 * Background request for an account-binding code. onPreExecute reads the stored token for the
 * activity's realm from Preferences on the UI thread. doInBackground sends it with type 12, the
 * account and the activity's image code and image-code token. onPostExecute then branches on the
 * returned code.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.ui.PreAccountBindingActivity;

/**
 * Requests a binding code using the stored token and the image code from the activity. The
 * arguments passed to execute are not used.
 */
public class PreAccountBindingTask extends AsyncTask{

	public final PreAccountBindingActivity activity;
    /**
     * Filled by onPreExecute, which AsyncTask runs before doInBackground, so the background call
     * sees the value read there.
     */
    public String tgtToken;
	
	public PreAccountBindingTask(PreAccountBindingActivity activity){
		this.activity=activity;
	}
	
	@Override
	public Object doInBackground(Object... params) {
		return AccountApi.requestCode(activity, PreAccountBindingActivity.getAccount(activity), 
				12, 
				"+86",
				this.tgtToken, 
				PreAccountBindingActivity.getImageCode(activity),
				PreAccountBindingActivity.getImageCodeToken(activity));
		
	}

	@Override
	public void onPostExecute(Object result) {
		Integer returnCode=(Integer)result;

        // Cleared before any branch, so it is reset on every outcome.
        PreAccountBindingActivity.setCaptchaTask(activity,null);
        AccountSdkLogger.logDebug("RealnameAuthActivity", "checkImgCode result:" + returnCode);

        // On 0 the bind and verify task references are also cleared and the captcha dialog is
        // closed before the activity continues through onCodeVerified.
        if(returnCode==0){
			PreAccountBindingActivity.setBindTask(activity,null);
			PreAccountBindingActivity.setVerifyTask(activity,null);
			PreAccountBindingActivity.getCaptchaHelper(activity).dismiss();
			PreAccountBindingActivity.onCodeVerified(activity);
		}else if(returnCode==140){
			PreAccountBindingActivity.getCaptchaHelper(activity).showError(returnCode);
		}else if(returnCode==160){
			// Code 160 opens the captcha dialog and routes its callback to a listener that holds
			// this task.
			PreAccountBindingActivity.getCaptchaHelper(activity).show();
			PreAccountBindingActivity.getCaptchaHelper(activity).setCallback(new PreAccountBindingListener(this));
		}else{
			// Any other code is shown raw in a short toast; e.g. 135 appears as the text "135".
			Toast.makeText(activity, returnCode+"", Toast.LENGTH_SHORT).show();
		}
	}

    @Override
    public void onPreExecute() {
        Preferences preference = Preferences.getInstance();
        this.tgtToken = preference.getValue(activity,
                "TgtData",
                PreAccountBindingActivity.getRealmId(activity));

    }

	/**
	 * The access argument is ignored; this constructor only delegates to the one-argument one.
	 */
	public PreAccountBindingTask(PreAccountBindingActivity activity, PreAccountBindingTaskAccess access){
		this(activity);
	}
}
