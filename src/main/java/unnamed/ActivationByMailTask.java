/*
 * Handles the result of a mail activation request: it hides the activity's loading indicator,
 * turns a nonzero result code into a dialog, and then clears the activity's reference to this
 * task.
 */
package unnamed;

import android.content.Context;

import com.lenovo.lsf.lenovoid.ui.ActivationbyMailActivity;

public class ActivationByMailTask extends VerifyCodeTask {

    public final ActivationbyMailActivity activity;

    public ActivationByMailTask(ActivationbyMailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(Object result) {
        Integer num = (Integer) result;
        AccountSdkLogger.logWarning("ActivationbyMailActivity", "result:" + num);
        ActivationbyMailActivity.hideLoading(this.activity);
        // A result of 0 shows no dialog. For any other code, the string resource name is a fixed
        // prefix plus 0 plus the code, so 180 ends in 0180. If that resource does not exist (id <=
        // 0), a network-failure dialog is shown instead.
        if (num != 0) {
            Context applicationContext = this.activity.getBaseContext();
            int id = UssUtils.getResourceId(applicationContext, "string", "com_lenovo_lsf_error_uss_0" + String.valueOf(num));
            if (id <= 0) {
                UssUtils.showNetworkFailureDialog(this.activity);
            } else if (num == 180) {
                // Code 180 gets a dialog with a single ok button wired to a
                // MailActivationDialogListener. Every other code with a resource uses the generic
                // error dialog.
                ActivationbyMailActivity activity2 = this.activity;
                DialogUtil.showDialog(activity2, null, UssUtils.getLsfResourceId(activity2, "string", "error_uss_0" + String.valueOf(num)), null, -1, UssUtils.getLsfResourceId(this.activity, "string", "lenovouser_btn_ok"), true, new MailActivationDialogListener(this), false);
            } else {
                UssUtils.showErrorDialog(this.activity, "error_uss_0" + String.valueOf(num));
            }
        }
        // This runs on every path, whether the request succeeded or failed.
        ActivationbyMailActivity.setVerifyCodeTask(this.activity, null);
    }
}
