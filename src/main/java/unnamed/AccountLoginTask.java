/*
 * Runs one third-party sign-in for a PsLoginActivity off the main thread and reports the outcome
 * back to it. onPreExecute checks the token, app key and login type and shows a progress dialog.
 * doInBackground picks one of two AccountApi2 login calls and, when a request ID exists, also
 * requests a ticket into result. onPostExecute clears the activity's stored task and the dialog,
 * then maps a USS error code to a dialog or the binding screen, or passes result to
 * handleLoginResult. The request ID, package name and app signature come from static accessors on
 * PsLoginActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lenovo.lsf.lenovoid.ui.AccountBindingActivity;
import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

public class AccountLoginTask extends AsyncTask<Void, Void, LoginResultInfo> {
    public final PsLoginActivity activity;
    public String accessToken;
    public String appKey;
    /**
     * Set only when a request ID exists; otherwise it stays null and onPostExecute passes null on.
     */
    public String result = null;
    public String loginType;

    public AccountLoginTask(PsLoginActivity activity, String appKey, String accessToken, String loginType) {
        this.activity = activity;
        this.accessToken = accessToken;
        this.appKey = appKey;
        this.loginType = loginType;
    }

    @Override // android.os.AsyncTask
    public LoginResultInfo doInBackground(Void... voidArr) {
        PsLoginActivity loginActivity = activity;
        String token = this.accessToken;
        String key = this.appKey;
        // Only the exact, case-sensitive type "google" takes the first call. Any other type uses
        // the generic call, which also gets the request ID and the activity's user ID.
        LoginResultInfo loginResult = loginType.equals("google")
            ? AccountApi2.loginWithGoogle(loginActivity, token, key, this.loginType)
            : AccountApi2.loginWithThirdParty(loginActivity, token, key, this.loginType, PsLoginActivity.getRequestId(), PsLoginActivity.getUserId(loginActivity));

        // The ticket request needs the session token from the login just made, so it must come
        // after it; an empty or null request ID skips it.
        if (!TextUtils.isEmpty(PsLoginActivity.getRequestId())) {
            this.result = AccountApi2.requestTicket(
                    activity, 
                    PsLoginActivity.getRequestId(), 
                    loginResult.getSessionToken(), 
                    null, 
                    PsLoginActivity.getAppPackageName(activity), 
                    PsLoginActivity.getAppSign(activity)
            );
            return loginResult;
        }

        return loginResult;
    }

    @Override // android.os.AsyncTask
    public void onCancelled() {
        super.onCancelled();
        // onPostExecute does not run for a cancelled AsyncTask, so the activity's stored task is
        // cleared here as well.
        PsLoginActivity.setThirdLoginTask(this.activity, null);
    }
    
    @Override // android.os.AsyncTask
    public void onPostExecute(LoginResultInfo loginResultInfo) {
        PsLoginActivity.setThirdLoginTask(this.activity, null);
        ProgressDialogUtil.dismiss();
        
        String errorMsg = loginResultInfo.getErrorMessage();
        // Only a message that starts with "USS", in any case, counts as an error, so "uss-0105"
        // matches. A null or other message goes on to the result handling below.
        if (errorMsg != null && errorMsg.regionMatches(true, 0, "USS", 0, 3)) {
            AccountSdkLogger.logDebug("PsLoginActivity", "data thirdpart:" + errorMsg);
            if (errorMsg.equalsIgnoreCase("USS-0111")) {
                PsLoginActivity psLoginActivity = this.activity;
                UssUtils.showMessageDialog(psLoginActivity, UssUtils.getLsfResourceId(psLoginActivity, "string", "lenovouser_login_error8"));
                return;
            }
            if (errorMsg.equalsIgnoreCase("USS-0105")) {
                PsLoginActivity psLoginActivity = this.activity;
                UssUtils.showMessageDialog(psLoginActivity, UssUtils.getLsfResourceId(psLoginActivity, "string", "lenovouser_login_error3"));
                return;
            }
            if (errorMsg.equalsIgnoreCase("USS-0135")) {
                PsLoginActivity psLoginActivity = this.activity;
                UssUtils.showMessageDialog(psLoginActivity, UssUtils.getLsfResourceId(psLoginActivity, "string", "lenovouser_login_error10"));
                return;
            }
            if (errorMsg.equalsIgnoreCase("USS-0210")) {
                PsLoginActivity psLoginActivity = this.activity;
                UssUtils.showMessageDialog(psLoginActivity, UssUtils.getLsfResourceId(psLoginActivity, "string", "lenovouser_login_error11"));
                return;
            }
            if (errorMsg.equalsIgnoreCase("USS-0220")) {
                PsLoginActivity psLoginActivity = this.activity;
                UssUtils.showMessageDialog(psLoginActivity, UssUtils.getLsfResourceId(psLoginActivity, "string", "lenovouser_login_error12"));
                return;
            }
            if (errorMsg.equalsIgnoreCase("USS-0230")) {
                PsLoginActivity psLoginActivity = this.activity;
                UssUtils.showMessageDialog(psLoginActivity, UssUtils.getLsfResourceId(psLoginActivity, "string", "lenovouser_login_error21"));
                return;
            }
            if (errorMsg.equalsIgnoreCase("USS-0104")) {
                PsLoginActivity psLoginActivity = this.activity;
                UssUtils.showMessageDialog(psLoginActivity, UssUtils.getLsfResourceId(psLoginActivity, "string", "error_account_used"));
                return;
            }
            
            // These two codes open the binding screen instead of a dialog. The result's session
            // token goes under "email" and the login type under "name", with request code 8.
            if (errorMsg.equalsIgnoreCase("USS-0214") || errorMsg.equalsIgnoreCase("USS-0213")) {
                Intent intent = new Intent(this.activity, AccountBindingActivity.class);
                intent.putExtra("accesstoken", this.accessToken);
                intent.putExtra("email", loginResultInfo.getSessionToken());
                intent.putExtra("name", this.loginType);
                intent.putExtra("appkey", this.appKey);
                intent.putExtra("rid", PsLoginActivity.getRequestId());
                intent.putExtra("appPackageName", PsLoginActivity.getAppPackageName(this.activity));
                intent.putExtra("appSign", PsLoginActivity.getAppSign(this.activity));
                this.activity.startActivityForResult(intent, 8);
                return;
            }
            
            UssUtils.showNetworkFailureDialog(this.activity);
            return;
        }

        // 接入登录流程
        if (PsLoginActivity.getRequestId() != null) {
            // The flag is the negation of Utility.isUssAccount(result); with no request ID it is
            // always false.
            if (!Utility.isUssAccount(this.result)) {
                this.activity.handleLoginResult(true, SsoAccountHelper.buildLoginParams(true, this.result, null));
            } else {
                this.activity.handleLoginResult(false, SsoAccountHelper.buildLoginParams(false, this.result, null));
            }
        } else {
            this.activity.handleLoginResult(false, SsoAccountHelper.buildLoginParams(false, this.result, null));
        }
    }
    
    @Override // android.os.AsyncTask
    public void onPreExecute() {
        try {
            // When any input is null, the activity's stored task is cancelled and no dialog is
            // shown; the outer catch only logs an exception from that lookup or cancel.
            if (this.accessToken == null || this.appKey == null || this.loginType == null) {
                PsLoginActivity.getThirdLoginTask(this.activity).cancel(true);
                return;
            }

            PsLoginActivity psLoginActivity = this.activity;            
            try {
                // A failure to show the dialog is logged here and does not stop the task.
                ProgressDialogUtil.show(psLoginActivity, UssUtils.getLsfResourceId(psLoginActivity, "string", "login_common_logining"));
            } catch (Exception e) {
                AccountSdkLogger.logDebug("PsLoginActivity", e.toString());
            }
        } catch (Exception e) {
            AccountSdkLogger.logDebug("PsLoginActivity", e.toString());
        }
    }
}
