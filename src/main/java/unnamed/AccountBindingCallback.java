/*
 * Passes the outcome of an account-name prompt back to the binding registration screen that the
 * task holds. A chosen name and secret are stored, then the flow proceeds; cancelling clears both
 * instead.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.AccountBindingRegistActivity;

public class AccountBindingCallback implements AccountNameCallback {
    public final AccountBindingTask task;

    public AccountBindingCallback(AccountBindingTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String result, String secret) {
        AccountBindingRegistActivity.setAccountName(this.task.activity, result);
        AccountBindingRegistActivity.setPassword(this.task.activity, secret);
        AccountBindingRegistActivity.proceed(this.task.activity);
    }

    @Override
    public void onCancel() {
        AccountBindingRegistActivity.setAccountName(this.task.activity, (String)null);
        AccountBindingRegistActivity.setPassword(this.task.activity, (String)null);
        // On cancel the flow does not proceed: both values are cleared and only the loading dialog
        // is closed.
        AccountBindingRegistActivity.getLoadingDialog(this.task.activity).dismiss();
    }
}
