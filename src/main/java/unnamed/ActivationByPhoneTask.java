/*
 * Handles a phone activation request: it disables the activity's submit button before the request
 * runs, then on completion turns a nonzero result code into a dialog and clears the activity's
 * task reference.
 */
package unnamed;

import android.content.Context;

import com.lenovo.lsf.lenovoid.ui.ActivationbyPhoneActivity;

public class ActivationByPhoneTask extends VerifyCodeTask {

    public final ActivationbyPhoneActivity activity;


    public ActivationByPhoneTask(ActivationbyPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        ActivationbyPhoneActivity.getSubmitButton(this.activity).setEnabled(false);
    }

    @Override
    public void onPostExecute(Object result) {
        Integer num = (Integer) result;
        AccountSdkLogger.logWarning("ActivationbyPhoneActivity", "result:" + num);
        // A result of 0 shows nothing. Otherwise the resource name is a prefix plus 0 plus the
        // code. A missing resource (id <= 0) shows the network-failure dialog, and code 180 shows
        // an ok-button dialog with a PhoneActivationDialogListener. Any other code that has a
        // resource shows no dialog.
        if (num != 0) {
            Context applicationContext = this.activity.getBaseContext();
            int id = UssUtils.getResourceId(applicationContext, "string", "com_lenovo_lsf_error_uss_0" + String.valueOf(num));
            if (id <= 0) {
                UssUtils.showNetworkFailureDialog(this.activity);
            } else if (num == 180) {
                ActivationbyPhoneActivity activity2 = this.activity;
                DialogUtil.showDialog(activity2, null, UssUtils.getLsfResourceId(activity2, "string", "error_uss_0" + String.valueOf(num)), null, -1, UssUtils.getLsfResourceId(this.activity, "string", "lenovouser_btn_ok"), true, new PhoneActivationDialogListener(this), false);
            }
        }
        // This is reached on every path, including success.
        ActivationbyPhoneActivity.setVerifyCodeTask(this.activity, null);
    }
}
