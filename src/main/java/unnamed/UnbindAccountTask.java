/*
 * Runs an account binding in the background for the confirm screen, first unbinding any account
 * already bound. onPreExecute, on the UI thread, shows a progress dialog and stores the ticket
 * read from Preferences into the activity before doInBackground reads it. doInBackground returns a
 * result code, and onPostExecute closes the dialog and turns that code into either a finished
 * activity or a toast. All state lives in the activity and is reached through its static
 * accessors.
 */
package unnamed;

import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.SetSafemailOrBindPhoneNumConfirmActivity;

import java.util.HashMap;

public class UnbindAccountTask extends AsyncTask<Void, Void, Integer> {

    public final SetSafemailOrBindPhoneNumConfirmActivity activity;
    public String accountName;

    public UnbindAccountTask(SetSafemailOrBindPhoneNumConfirmActivity activity, String accountName) {
        super();
        this.activity = activity;
        this.accountName = accountName;
    }

    @Override
    public Integer doInBackground(Void... params) {
        int mCode;

        // With an account already bound, the new bind runs only if the unbind request returns 0.
        if (SetSafemailOrBindPhoneNumConfirmActivity.getBoundAccount(activity) != null) {
            // An account is already bound: unbind it first, then bind the new one
            String tgt = SetSafemailOrBindPhoneNumConfirmActivity.getTgt(activity);
            String boundAccount = SetSafemailOrBindPhoneNumConfirmActivity.getBoundAccount(activity);
            String areaCode = Utility.getDialingCode();
            String serverUrl = UssUtils.getUssServerUrl(activity);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            String deviceId = SourceTracker.getDeviceId(activity);
            int unbindCode;
            // Without a device id no request is sent; -201 is nonzero, so it ends in mCode -1.
            if (deviceId == null) {
                unbindCode = -201;
            } else {
                String source = SourceTracker.getSource(activity);
                // Parameters are alternating name and value pairs; areacode is added only when a
                // dialing code is known.
                String[] requestParams = areaCode != null
                        ? new String[]{"lpsutgt", tgt, "asaccount", boundAccount, "source", source, "deviceidtype",
                        "uuid", "deviceid", deviceId, "areacode", areaCode}
                        : new String[]{"lpsutgt", tgt, "asaccount", boundAccount, "source", source, "deviceidtype",
                        "uuid", "deviceid", deviceId};
                try {
                    unbindCode = AccountApi.getResultCode(AccountApi.request(activity, HttpMethod.POST,
                            serverUrl, "accounts/1.4/unbindAccount", requestParams, headers));
                    if (unbindCode != 0) {
                        AccountSdkLogger.logInfo("LenovoIdServerApi", "unbindAccount failed = " + unbindCode);
                    }
                } catch (ErrorCodeException e) {
                    AccountSdkLogger.logInfoWithThrowable("LenovoIdServerApi", "unbindAccount", e);
                    // A thrown ErrorCodeException becomes -203, which also ends in mCode -1.
                    unbindCode = -203;
                }
            }

            if (unbindCode == 0) {
                // The stored bound account is cleared before binding, and the ticket is read again
                // from the activity.
                SetSafemailOrBindPhoneNumConfirmActivity.setBoundAccount(activity, null);
                mCode = AccountApi.bindAccount(activity,
                        SetSafemailOrBindPhoneNumConfirmActivity.getTgt(activity),
                        SetSafemailOrBindPhoneNumConfirmActivity.getNewAccount(activity), accountName,
                        Utility.getDialingCode());
            } else {
                // Any unbind failure collapses to -1, which onPostExecute shows as the generic
                // binding failure toast.
                mCode = -1;
            }

        } else {
            mCode = AccountApi.bindAccount(activity,
                    SetSafemailOrBindPhoneNumConfirmActivity.getTgt(activity),
                    SetSafemailOrBindPhoneNumConfirmActivity.getNewAccount(activity), accountName,
                    Utility.getDialingCode());
        }

        return mCode;
    }

    @Override
    public void onPostExecute(Integer mCode) {
        ProgressDialogUtil.dismiss();
        // Runs for every code: the activity drops its reference to this task and the input view is
        // reset before the outcome is shown.
        SetSafemailOrBindPhoneNumConfirmActivity.setBindTask(activity, null);
        SetSafemailOrBindPhoneNumConfirmActivity.getInputView(activity).reset();
        // 0 means success. The listed server codes each get their own message, e.g. 104 shows
        // string_username_has_exist. Any other code, including -1, falls to
        // string_binging_failure.
        if (mCode == 0) {
            activity.setResult(6);
            activity.finish();
        } else if (mCode == 231) {
            UssUtils.showToast(activity, "string_account_no_match_pattern");
        } else if (mCode == 100) {
            UssUtils.showToast(activity, "string_invalid_username");
        } else if (mCode == 140) {
            UssUtils.showToast(activity, "string_wrong_captcha");
        } else if (mCode == 120) {
            UssUtils.showToast(activity, "string_wrong_tgt");
        } else if (mCode == 135) {
            UssUtils.showToast(activity, "string_invalid_param_request");
        } else if (mCode == 104) {
            UssUtils.showToast(activity, "string_username_has_exist");
        } else if (mCode == 103) {
            UssUtils.showToast(activity, "string_user_not_exist");
        } else {
            UssUtils.showToast(activity, "string_binging_failure");
        }
    }

    @Override
    public void onPreExecute() {
        ProgressDialogUtil.show(activity,
                UssUtils.getResourceId(activity, "string", "modify_setting"));
        // The ticket comes from Preferences under TgtData, with the current account as an
        // argument.
        SetSafemailOrBindPhoneNumConfirmActivity.setTgt(activity, Preferences
                .getInstance().getString(activity, "TgtData",
                        SetSafemailOrBindPhoneNumConfirmActivity.getCurrentAccount(activity)));
    }
}
