/*
 * Feeds the result of an account-name prompt into the second email-registration screen held by the
 * send-code task. A name and secret are stored as email and password and then submit runs;
 * cancelling clears both and closes the loading dialog.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.RegistByEmailSecondActivity;

public class RegisterEmailCallback implements AccountNameCallback {
    public final SendEmailCodeTask task;

    public RegisterEmailCallback(SendEmailCodeTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String result, String secret) {
        RegistByEmailSecondActivity.setEmail(this.task.activity, result);
        RegistByEmailSecondActivity.setPassword(this.task.activity, secret);
        RegistByEmailSecondActivity.submit(this.task.activity);
    }

    @Override
    public void onCancel() {
        RegistByEmailSecondActivity.setEmail(this.task.activity, (String)null);
        RegistByEmailSecondActivity.setPassword(this.task.activity, (String)null);
        this.task.activity.loadingDialog.dismiss();
    }
}
