/*
 * Logs in by phone code for the phone-code login activity. onPreExecute records the start time,
 * takes the phone input without its dialing code as the user name and shows progress.
 * doInBackground logs in and returns the error message on failure. Otherwise, unless the
 * activity's login task is cancelled, it saves the user name, optionally requests a service
 * ticket, clears the task and reports the outcome to the activity. onPostExecute dismisses
 * progress, clears the task, resets the verify-code helper and turns the result into an error
 * dialog by mapping codes to resource names.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lenovo.lsf.lenovoid.ui.PsLoginPhoneCodeActivity;

public class PhoneCodeLoginTask extends AsyncTask<String, Void, String> {

    /**
     * Filled by doInBackground; its session token feeds the service ticket request.
     */
    public LoginResultInfo loginResult;
    /**
     * Set in onPreExecute; the logged login and ticket times are measured from it.
     */
    public long startTime;
    /**
     * Written in onPreExecute on the UI thread and read in doInBackground, which AsyncTask always
     * runs afterwards.
     */
    public String userName;
    public String phoneCode;
    public final PsLoginPhoneCodeActivity activity;

    public PhoneCodeLoginTask(PsLoginPhoneCodeActivity activity,
                              String phoneCode) {
        this.activity = activity;
        this.phoneCode = phoneCode;
    }

    @Override
    public String doInBackground(String[] params) {
        this.loginResult = AccountApi2.loginByPhoneCode(this.activity, this.userName,
                PsLoginPhoneCodeActivity.getServiceId(this.activity), this.phoneCode);
        String errorMessage = this.loginResult.getErrorMessage();
        AccountSdkLogger.logInfo("PsLoginPhoneCodeActivity", "ret data:");
        // A failed login returns its error message for onPostExecute to map to a dialog.
        if (this.loginResult.errFlag) {
            AccountSdkLogger.logInfo("PsLoginPhoneCodeActivity", "ret data:" + errorMessage);
            return errorMessage;
        }

        // If the activity's login task was cancelled, nothing is saved or reported and an empty
        // string is returned.
        if (!PsLoginPhoneCodeActivity.getLoginTask(this.activity).isCancelled()) {
            AccountSdkLogger.logWarning("PsLoginPhoneCodeActivity", "Login success !");
            long l = System.currentTimeMillis() - this.startTime;
            AccountSdkLogger.logDebug("PsLoginPhoneCodeActivity", "loginTime:" + l);
            // With a service id, a service ticket is requested using the session token; without
            // one, login is reported as finished with parameters built from true and two nulls.
            if (!TextUtils.isEmpty(PsLoginPhoneCodeActivity.getServiceId(this.activity))) {
                Preferences.getInstance().saveString(this.activity, "UserName", this.userName);

                LoginResult ticketResult = AccountApi2.requestServiceTicket(this.activity,
                        PsLoginPhoneCodeActivity.getServiceId(this.activity),
                        this.loginResult.getSessionToken(), PsLoginPhoneCodeActivity.getSource(this.activity),
                        PsLoginPhoneCodeActivity.getAppPackageName(this.activity),
                        PsLoginPhoneCodeActivity.getAppSignature(this.activity));
                ProgressDialogUtil.dismiss();
                if (ticketResult.isSuccess()) {
                    long st = System.currentTimeMillis() - this.startTime;
                    AccountSdkLogger.logDebug("PsLoginPhoneCodeActivity", "stTime:" + st);
                    // The account is saved only when the ticket request succeeds.
                    Preferences.getInstance().saveAccount(this.activity, "LenovoUser", "UserName", this.userName,
                            SsoAccountHelper.findAccountByName(this.activity, this.userName));
                    // In every branch the activity's login task is cancelled and cleared before
                    // onLoginFinished is called.
                    PsLoginPhoneCodeActivity.getLoginTask(this.activity).cancel(true);
                    PsLoginPhoneCodeActivity.setLoginTask(this.activity, null);
                    PsLoginPhoneCodeActivity.onLoginFinished(this.activity, true, true, ticketResult);
                } else {
                    AccountSdkLogger.logInfo("PsLoginPhoneCodeActivity", "st failed:" + ticketResult.getErrorCode());
                    PsLoginPhoneCodeActivity.getLoginTask(this.activity).cancel(true);
                    PsLoginPhoneCodeActivity.setLoginTask(this.activity, null);
                    // A failed ticket reports false for both flags and passes the ticket result
                    // along.
                    PsLoginPhoneCodeActivity.onLoginFinished(this.activity, false, false, ticketResult);
                }
            } else {
                ProgressDialogUtil.dismiss();
                PsLoginPhoneCodeActivity.getLoginTask(this.activity).cancel(true);
                PsLoginPhoneCodeActivity.setLoginTask(this.activity, null);
                PsLoginPhoneCodeActivity.onLoginFinished(this.activity, true, true,
                        SsoAccountHelper.buildLoginParams(true, null, null));
            }
            return "";
        }

        return "";
    }

    @Override
    public void onPostExecute(String result) {
        // Cleanup runs first, so the dialogs below always appear with progress hidden and the task
        // cleared.
        ProgressDialogUtil.dismiss();
        PsLoginPhoneCodeActivity.setLoginTask(this.activity, null);
        PsLoginPhoneCodeActivity.getVerifyCodeHelper(this.activity).reset();

        int i = 0;
        // Results starting with "USS" in any case use this chain: "uss-0101" matches through
        // equalsIgnoreCase, and an unlisted USS code shows the network failure dialog.
        if (result.regionMatches(true, 0, "USS", 0, 3)) {
            if (result.equalsIgnoreCase("USS-0100")) {
                UssUtils.showErrorDialog(this.activity, "lenovouser_login_error7");
            } else if (result.equalsIgnoreCase("USS-0101")) {
                UssUtils.showErrorDialog(this.activity, "lenovouser_login_error2");
            } else if (result.equalsIgnoreCase("USS-0103")) {
                UssUtils.showErrorDialog(this.activity, "lenovouser_login_error1");
            } else if (result.equalsIgnoreCase("USS-0151")) {
                UssUtils.showErrorDialog(this.activity, "lenovouser_login_error6");
            } else if (result.equalsIgnoreCase("USS-0111")) {
                UssUtils.showErrorDialog(this.activity, "lenovouser_login_error8");
            } else if (result.equalsIgnoreCase("USS-0105")) {
                UssUtils.showErrorDialog(this.activity, "lenovouser_login_error3");
            } else if (result.equalsIgnoreCase("USS-0110")) {
                UssUtils.showErrorDialog(this.activity, "lenovouser_onekey_imeiinvalid");
            } else if (result.equalsIgnoreCase("USS-C0250")) {
                UssUtils.showErrorDialog(this.activity, "webview_ssl_invalid");
            } else {
                UssUtils.showNetworkFailureDialog(this.activity);
            }
        } else {
            // Other results are keyed by the text before the first underscore: "110002_x" gives
            // "110002", index 2 and the wrong-captcha string; a result without an underscore is
            // used whole.
            String temp = result.split("_")[0];
            // The first switch maps a code to an index, and the second maps that index to a
            // resource name.
            switch (temp) {
                case "10001":
                    i = 0;
                    break;
                case "10009":
                    i = 1;
                    break;
                case "110002":
                    i = 2;
                    break;
                case "110004":
                    i = 3;
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                case 0:
                    result = "error_uss_0121";
                    UssUtils.showErrorDialog(this.activity, result);
                    return;
                case 1:
                    result = "error_phone_detail";
                    UssUtils.showErrorDialog(this.activity, result);
                    return;
                case 2:
                    result = "string_wrong_captcha";
                    UssUtils.showErrorDialog(this.activity, result);
                    return;
                case 3:
                    // The resource name is the error-tip prefix joined with the code, giving
                    // "string_errortip_110004".
                    result = "string_errortip_" + "110004";
                    UssUtils.showErrorDialog(this.activity, result);
                    return;
                default:
                    // Unmatched codes are logged in full before the generic error20 login resource
                    // is shown.
                    AccountSdkLogger.logInfo("PsLoginPhoneCodeActivity", "data:" + result);
                    result = "lenovouser_login_error20";
                    UssUtils.showErrorDialog(this.activity, result);
                    return;
            }
        }
    }

    @Override
    public void onPreExecute() {
        this.startTime = System.currentTimeMillis();
        // The trimmed phone input has its dialing code removed, so the saved user name is the bare
        // number.
        this.userName = Utility.removeDialingCode(
                PsLoginPhoneCodeActivity.getPhoneInput(this.activity).getText().toString().trim());
        PsLoginPhoneCodeActivity loginActivity = this.activity;
        // The progress text is looked up by resource name through getLsfResourceId.
        ProgressDialogUtil.show(loginActivity, UssUtils.getLsfResourceId(loginActivity, "string",
                "lenovouser_login_progess"));
    }
}
