/*
 * Requests a verification code for binding the account typed into
 * SetSafemailOrBindPhoneNumActivity, then moves to the confirm screen or shows an error.
 * doInBackground reads the sub-account, the typed account and the activity's captcha ticket and
 * code. onPostExecute dismisses the progress dialog, clears the activity's bind task and branches
 * on the returned code.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.SetSafemailOrBindPhoneNumActivity;
import com.lenovo.lsf.lenovoid.ui.SetSafemailOrBindPhoneNumConfirmActivity;

public class SafemailBindTask extends AsyncTask<Void, Void, Integer> {

    public final SetSafemailOrBindPhoneNumActivity activity;

    public SafemailBindTask(SetSafemailOrBindPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(Void... params) {
        String subAcc = SetSafemailOrBindPhoneNumActivity.getSubAccount(this.activity);
        String safemail = SetSafemailOrBindPhoneNumActivity.getInputAccount(this.activity);

        // The literal 5 and "+86" are the same for every call; the captcha fields are read off the
        // main thread as they stand when the task runs.
        return AccountApi.requestVerifyCode(
            this.activity,
            subAcc,
            5,
            "+86",
            safemail,
            this.activity.captchaTicket,
            this.activity.captchaCode
        );
    }

    @Override
    public void onPostExecute(Integer code) {
        ProgressDialogUtil.dismiss();
        SetSafemailOrBindPhoneNumActivity.setBindTask(this.activity, null);

        if (code == 0) {
            // A successful request clears the captcha ticket and code, so a later request made by
            // this task does not send them again.
            this.activity.captchaTicket = null;
            this.activity.captchaCode = null;
            SetSafemailOrBindPhoneNumActivity.getTipsView(this.activity).reset();

            Intent intent = new Intent(this.activity, SetSafemailOrBindPhoneNumConfirmActivity.class);

            intent.putExtra("currentAccount", SetSafemailOrBindPhoneNumActivity.getCurrentAccount(this.activity));
            intent.putExtra("subAccount", SetSafemailOrBindPhoneNumActivity.getSubAccount(this.activity));

            intent.putExtra("bindAccountName", SetSafemailOrBindPhoneNumActivity.getBindAccountName(this.activity));
            intent.putExtra("toSet", SetSafemailOrBindPhoneNumActivity.getToSet(this.activity));

            // Request code 5 lets the activity match the confirm screen's result; the four extras
            // carry the account names and the toSet value.
            this.activity.startActivityForResult(intent, 5);
        } else if (code == 135) {
            UssUtils.showErrorDialog(this.activity, "string_invalid_param_request");
        } else if (code == 140) {
            SetSafemailOrBindPhoneNumActivity.getTipsView(this.activity).showByCode(code);
        } else if (code == 160) {
            SetSafemailOrBindPhoneNumActivity.getTipsView(this.activity).show();
            SetSafemailOrBindPhoneNumActivity.getTipsView(this.activity).setListener(new SafemailCallback(this));
        } else {
            UssUtils.showErrorDialog(this.activity, "string_failed_get_captcha");
        }
    }
}
