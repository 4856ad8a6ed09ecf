/*
 * Background task that submits an account rename. onPreExecute disables the submit button and
 * loads the stored TgtData for the old account into the activity. doInBackground collects the old
 * and new names, password, code and device details, sends a form POST, and returns a result code.
 * onPostExecute dismisses the progress dialog and clears the activity's task reference. On code 0
 * it shows success, deletes the photo cached under the old name and starts an AccountRefreshTask.
 * Otherwise it re-enables submit and shows an error dialog.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.ui.UpdateAccountNameActivityStepForth;

import java.io.File;
import java.util.HashMap;

public class ChangeAccountNameTask extends AsyncTask<String, Integer, Integer> {


    public final UpdateAccountNameActivityStepForth activity;

    public ChangeAccountNameTask(UpdateAccountNameActivityStepForth activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(String... params) {
        String oldid = UpdateAccountNameActivityStepForth.getAccountName(activity);
        UpdateAccountNameActivityStepForth.l(activity);
        String pwd = UpdateAccountNameActivityStepForth.getPassword(activity);
        String oldAreacode = Utility.getDialingCode();
        String newid = UpdateAccountNameActivityStepForth.getNewAccountName(activity);
        String code = UpdateAccountNameActivityStepForth.getCode(activity);
        String deviceId = SourceTracker.getDeviceId(this.activity);
        // Without a device id no request is sent. -201 reaches the default branch in
        // onPostExecute, where the resource name built from it ends in "_0-201".
        if (deviceId == null) {
            return -201;
        } else {
            String lang = SourceTracker.getLanguage(this.activity);
            String source = SourceTracker.getSource(activity);
            String osversion = Build.VERSION.RELEASE;
            // Keys and values alternate: even indexes are names and odd indexes are values. The
            // password is encrypted before sending, and passwordEncryptionType is sent alongside
            // it.
            String[] requestParams = new String[]{"oaccount", oldid,
                    "naccount", newid, "password", AccountApi.encryptPassword(this.activity, pwd), "ncode", code, "oareacode", oldAreacode, "nareacode", "+86", "deviceidtype", "uuid", "deviceid", deviceId, "source", source, "lang", lang, "osversion", osversion, "passwordEncryptionType", "1"};
            String serverUrl = UssUtils.getUssServerUrl(this.activity);
            HttpResponse response;

            try {
                response = AccountApi.request(this.activity,
                        HttpMethod.POST,
                        serverUrl,
                        "accounts/1.4/changeAccount", requestParams,
                        new HashMap<String, String>() {
                            {
                                put("Content-Type", "application/x-www-form-urlencoded");
                            }
                        });
            } catch (ErrorCodeException e) {
                AccountSdkLogger.logDebugWithThrowable("LenovoIdServerApi", "changeAccount", e);
                return -203;
            }

            // The server's result code decides which branch of onPostExecute runs.
            return AccountApi.getResultCode(response);
        }
    }

    @Override
    public void onPostExecute(Integer result) {
        // Both steps run before the branch, so every result dismisses the dialog and frees the
        // task slot.
        UpdateAccountNameActivityStepForth.getProgressDialog(this.activity).dismiss();
        UpdateAccountNameActivityStepForth.setChangeTask(this.activity, null);
        if (result.intValue() == 0) {
            Toast.makeText(this.activity.getBaseContext(), UssUtils.getResourceId(this.activity, "string", "com_lenovo_lsf_string_change_account_success"), Toast.LENGTH_LONG).show();

            try {
                File filesDir = this.activity.getFilesDir();
                if (filesDir != null) {
                    // getAccountName returns the same name doInBackground sent as oaccount, so the
                    // photo cached under the old name is removed.
                    File file = new File(filesDir.getPath() + "/" + ".lenovo" + "/" + UpdateAccountNameActivityStepForth.getAccountName(this.activity) + ".jpg");
                    if (file.isFile()) {
                        file.delete();
                    }
                } else {
                    AccountSdkLogger.logInfo(UpdateAccountNameActivityStepForth.getTag(this.activity), "path of photo is error");
                }
            } catch (Exception e) {
                AccountSdkLogger.logInfo(UpdateAccountNameActivityStepForth.getTag(this.activity), "path of photo is error");
            }

            (new AccountRefreshTask(this.activity, null)).execute(new Void[0]);
        } else if (result.intValue() == 101) {
            // Code 101 shows the wrong-password dialog.
            UpdateAccountNameActivityStepForth.getSubmitButton(this.activity).setClickable(true);
            UssUtils.showErrorDialog(this.activity, "string_wrong_password");
        } else {
            UpdateAccountNameActivityStepForth.getSubmitButton(this.activity).setClickable(true);
            // The message resource name is built from the code, so 105 gives a name ending in
            // "_0105". A non-positive id means no such resource, and the network failure dialog is
            // shown instead.
            int resId = UssUtils.getResourceId(this.activity.getBaseContext(), "string", "com_lenovo_lsf_error_uss_0" + result);
            if (resId > 0) {
                UssUtils.showMessageDialog(this.activity, resId);
            } else {
                UssUtils.showNetworkFailureDialog(this.activity);
            }
        }

    }

    @Override
    public void onPreExecute() {
        // Blocks repeat taps while the task runs. Only the failure branches make the button
        // clickable again.
        UpdateAccountNameActivityStepForth.getSubmitButton(this.activity).setClickable(false);
        UpdateAccountNameActivityStepForth.setTgtData(this.activity, Preferences.getInstance().getValue(this.activity, "TgtData", UpdateAccountNameActivityStepForth.getAccountName(this.activity)));
    }

    /**
     * The tag argument is ignored.
     */
    public ChangeAccountNameTask(UpdateAccountNameActivityStepForth activity, UpdateAccountNameTag tag) {
        this(activity);
    }
}
