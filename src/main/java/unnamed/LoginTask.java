/*
 * Runs a password login off the main thread for the login screen. onPreExecute reads the account
 * and password and shows progress. doInBackground calls the login API and, when a request id is
 * present, exchanges the session token for a login result. onPostExecute maps a returned error
 * code to a dialog. The activity holds a reference to the running task, which this task cancels
 * and clears once a login is handled.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lenovo.lsf.lenovoid.ui.PsLoginActivity;

public class LoginTask extends AsyncTask<String, String, String> {
    public final PsLoginActivity activity;
    public long startTime;
    public String account;
    public String password;
    public int loginType;
    public LoginResultInfo result;

    public LoginTask(PsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        // Captured here so the debug logs can report elapsed login and st times.
        this.startTime = System.currentTimeMillis();
        this.account = PsLoginActivity.getCountryEdit(this.activity).getText().toString().trim();
        this.password = PsLoginActivity.getPasswordEdit(this.activity).getText().toString();
        // The id type is derived from the trimmed account, the same value that is sent to the API.
        this.loginType = Utility.getLoginIdType(this.account);
        ProgressDialogUtil.showProgress(this.activity, UssUtils.getLsfResourceId(this.activity, "string", "lenovouser_login_progess"));
    }

    @Override
    public String doInBackground(String... args) {
        this.result = AccountApi2.login(this.activity, this.account, this.password, this.loginType, false, PsLoginActivity.getRequestId());
        String errorCode = this.result.getErrorMessage();
        // Case-insensitive prefix test: a code such as USS-0101 or uss-0101 counts as a failure.
        // It goes straight back to onPostExecute, which shows lenovouser_login_error2 for it.
        if (errorCode.regionMatches(true, 0, "USS", 0, 3)) {
            return errorCode;
        } else if (PsLoginActivity.getLoginTask(this.activity).isCancelled()) {
            return errorCode;
        } else {
            AccountSdkLogger.logWarning("PsLoginActivity", "Login success !");
            AccountSdkLogger.logDebug("PsLoginActivity", "loginTime:" + (System.currentTimeMillis() - this.startTime));
            // With a request id, the session token is exchanged for a login result bound to the
            // calling and app packages. Without one, success is reported directly with params
            // built from null values.
            if (!TextUtils.isEmpty(PsLoginActivity.getRequestId())) {
                Preferences.getInstance().putString(this.activity, "UserName", this.account);
                LoginResult stResult = AccountApi2.getLoginResult(this.activity, PsLoginActivity.getRequestId(), this.result.getSessionToken(), PsLoginActivity.getCallPackageName(this.activity), PsLoginActivity.getAppPackageName(this.activity), PsLoginActivity.getAppSign(this.activity));
                ProgressDialogUtil.dismissProgress();
                if (stResult.isSuccess()) {
                    AccountSdkLogger.logDebug("PsLoginActivity", "stTime:" + (System.currentTimeMillis() - this.startTime));
                    Preferences.getInstance().putUserInfo(this.activity, "LenovoUser", "UserName", this.account, SsoAccountHelper.findAccountByName(this.activity, this.account));
                    // Cancelling the activity's task, while that is still this one, makes
                    // AsyncTask skip onPostExecute. So no error dialog follows a handled login.
                    PsLoginActivity.getLoginTask(this.activity).cancel(true);
                    PsLoginActivity.setLoginTask(this.activity, (LoginTask)null);
                    this.activity.handleLoginResult(true, stResult);
                } else {
                    AccountSdkLogger.logInfo("PsLoginActivity", "st failed:" + stResult.getErrorMessage());
                    PsLoginActivity.getLoginTask(this.activity).cancel(true);
                    PsLoginActivity.setLoginTask(this.activity, (LoginTask)null);
                    this.activity.handleLoginResult(false, stResult);
                }
            } else {
                ProgressDialogUtil.dismissProgress();
                PsLoginActivity.getLoginTask(this.activity).cancel(true);
                PsLoginActivity.setLoginTask(this.activity, (LoginTask)null);
                this.activity.handleLoginResult(true, SsoAccountHelper.buildLoginParams(true, (String)null, (String)null));
            }

            return errorCode;
        }
    }

    @Override
    public void onPostExecute(String errorCode) {
        ProgressDialogUtil.dismissProgress();
        PsLoginActivity.setLoginTask(this.activity, (LoginTask)null);
        // Comparisons ignore case. Any code not listed, such as USS-0999, shows the network
        // failure message.
        if (errorCode.equalsIgnoreCase("USS-0100")) {
            UssUtils.showErrorDialog(this.activity, "lenovouser_login_error7");
        } else if (errorCode.equalsIgnoreCase("USS-0101")) {
            UssUtils.showErrorDialog(this.activity, "lenovouser_login_error2");
        } else if (errorCode.equalsIgnoreCase("USS-0103")) {
            UssUtils.showErrorDialog(this.activity, "lenovouser_login_error1");
        } else if (errorCode.equalsIgnoreCase("USS-0151")) {
            UssUtils.showErrorDialog(this.activity, "lenovouser_login_error6");
        } else if (errorCode.equalsIgnoreCase("USS-0111")) {
            UssUtils.showErrorDialog(this.activity, "lenovouser_login_error8");
        } else if (errorCode.equalsIgnoreCase("USS-0105")) {
            UssUtils.showErrorDialog(this.activity, "lenovouser_login_error3");
        } else if (errorCode.equalsIgnoreCase("USS-0110")) {
            UssUtils.showErrorDialog(this.activity, "lenovouser_onekey_imeiinvalid");
        } else if (errorCode.equalsIgnoreCase("USS-C0250")) {
            UssUtils.showErrorDialog(this.activity, "webview_ssl_invalid");
        } else {
            UssUtils.showErrorDialog(this.activity, "lenovouser_login_networkfailure");
        }

    }
}
