/*
 * Registers an account by phone number in the background for the third registration step, then
 * returns the outcome to the previous screen. onPreExecute captures the entered text and shows a
 * wait dialog. doInBackground calls the registration API; on failure it records the error and
 * cancels itself so onCancelled shows a message. On success it builds a LoginResult, and
 * onPostExecute closes the dialog and finishes the activity with RESULT_OK and the token or error
 * code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lenovo.lsf.lenovoid.ui.RegistByPhoneActivityThirdStep;

import java.util.Locale;

public class RegisterPhoneTask extends AsyncTask {

    public final RegistByPhoneActivityThirdStep activity;
    /**
     * Value returned by a successful registration, used as the token when login parameters are
     * built from it.
     */
    public String authToken;
    /**
     * Error text from a failed registration, which onCancelled turns into a string resource name.
     */
    public String errorCode;
    public LoginResult loginResult;
    /**
     * Captured on the main thread in onPreExecute, so doInBackground never reads the view.
     */
    public String inputText;

    public RegisterPhoneTask(RegistByPhoneActivityThirdStep registByPhoneActivityThirdStep) {
        activity = registByPhoneActivityThirdStep;
    }

    @Override
    public Object doInBackground(Object[] postData) {
        AccountSdkLogger.logInfo("RegistByPhoneActivityThirdStep", (new StringBuilder("regLogin")).append(activity.registerMode).toString());
        LoginResultInfo loginResultInfo = AccountApi2.registerByPhone(activity, RegistByPhoneActivityThirdStep.getAccountName(activity), RegistByPhoneActivityThirdStep.getVerifyCode(activity), activity.registerMode, activity.registerSource, inputText);
        if (loginResultInfo.errFlag) {
            AccountSdkLogger.logDebug("RegistByPhoneActivityThirdStep", "regist: fail");
            errorCode = loginResultInfo.getErrorMessage();
            // cancel(false) makes the framework call onCancelled instead of onPostExecute once
            // doInBackground returns.
            cancel(false);
        } else {
            AccountSdkLogger.logDebug("RegistByPhoneActivityThirdStep", "regist: success");
            // On success the message field of the result carries the token, not an error.
            authToken = loginResultInfo.getErrorMessage();
            // With a realm id, the task logs in with the current account and returns straight
            // away, with no progress update.
            if (RegistByPhoneActivityThirdStep.getRealmId(activity) != null) {
                String currentAccount = AccountNameProvider.getCurrentAccount(activity);
                loginResult = AccountNameProvider.loginWithAccount(activity, RegistByPhoneActivityThirdStep.getRealmId(activity), currentAccount, null, true, RegistByPhoneActivityThirdStep.getLoginSource(activity), null);
                // Fall back to the registration token when the login did not succeed
                if (!loginResult.isSuccess())
                    loginResult = SsoAccountHelper.buildLoginParams(true, authToken, null);
                return loginResult;
            } else {
                // Without a realm id the token alone becomes the result. publishProgress then
                // switches the wait dialog text on the main thread.
                loginResult = SsoAccountHelper.buildLoginParams(true, authToken, null);
                publishProgress(new Boolean[]{
                        Boolean.valueOf(true)
                });
            }
        }
        return loginResult;
    }

    @Override
    public void onCancelled() {
        // Clearing the activity's reference to this task, which onPostExecute also does, lets a
        // new task be started.
        RegistByPhoneActivityThirdStep.setRegistTask(activity, null);
        RegistByPhoneActivityThirdStep.updateWaitDialog(activity, 1, "colse");
        if (!TextUtils.isEmpty(errorCode)) {
            // The error code becomes part of a resource name: dashes turn into underscores and
            // letters are lower-cased, so AB-12 becomes ab_12 after the prefix.
            String errorCode = this.errorCode.replace("-", "_").toLowerCase(Locale.US);
            int resId = UssUtils.getResourceId(activity.getBaseContext(), "string", (new StringBuilder("com_lenovo_lsf_error_")).append(errorCode).toString());
            // A non-positive id means no such string exists, so the generic network-exception
            // message is used instead.
            if (resId <= 0)
                resId = UssUtils.getResourceId(activity.getBaseContext(), "string", "com_lenovo_lsf_error_net_exception");
            if ("".equalsIgnoreCase(this.errorCode)) {
                Intent intent = new Intent();
                intent.putExtra("", inputText);
                activity.setResult(140, intent);
                activity.finish();
            } else {
                UssUtils.showMessageDialog(activity, resId);
            }
        }
    }

    @Override
    public void onPostExecute(Object taskResult) {
        // The cast holds because doInBackground only returns the loginResult field.
        LoginResult result = (LoginResult) taskResult;
        RegistByPhoneActivityThirdStep.setRegistTask(activity, null);
        RegistByPhoneActivityThirdStep.updateWaitDialog(activity, 1, "colse");
        if (result != null) {
            String curActivity = "";
            // The token on success, or the error code on failure, goes back in the same extra.
            if (result.isSuccess())
                curActivity = result.getToken();
            else
                curActivity = result.getErrorCode();
            Intent intent = new Intent();
            intent.putExtra("", true);
            intent.putExtra("", curActivity);
            // The result's ttl is passed back with it.
            intent.putExtra("ttl", result.getTtl());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onPreExecute() {
        // Runs on the main thread before doInBackground, so reading the edit text here is allowed.
        inputText = RegistByPhoneActivityThirdStep.getInputEdit(activity).getText().toString();
        RegistByPhoneActivityThirdStep.updateWaitDialog(activity, 0, "string_is_registing");
    }

    @Override
    public void onProgressUpdate(Object[] viewPager) {
        // Called after publishProgress in the branch with no realm id. The argument is ignored.
        RegistByPhoneActivityThirdStep.updateWaitDialog(activity, 0, "string_regist_sucess_and_login_with_point");
    }

    /* synthetic constructor */
    public RegisterPhoneTask(RegistByPhoneActivityThirdStep registByPhoneActivityThirdStep, RegistByPhoneListener registByPhoneListener) {
        // Delegates to the one-argument constructor; the listener argument is not used.
        this(registByPhoneActivityThirdStep);
    }
}
