/*
 * Click handler for the final account-name step that runs its guards in order. It ignores clicks
 * while a submit is in progress, and shows the network failure dialog and stops when offline.
 * Otherwise it submits the account name if a verification code was sent, or sends the code if not.
 */
package unnamed;

import android.view.View;

import com.lenovo.lsf.lenovoid.ui.UpdateAccountNameActivityStepThird;

public class UpdateAccountNameClickListener implements View.OnClickListener{
    public final UpdateAccountNameActivityStepThird activity;
    public UpdateAccountNameClickListener(UpdateAccountNameActivityStepThird activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UpdateAccountNameActivityStepThird.isSubmitting(activity)) {
            return;
        }
        if (!UssUtils.isNetworkAvailable(activity)) {
            UssUtils.showNetworkFailureDialog(activity);
            return;
        }
        if (UpdateAccountNameActivityStepThird.isCodeSent(activity)) {
            UpdateAccountNameActivityStepThird.submitAccountName(activity);
        }else{
            UpdateAccountNameActivityStepThird.sendVerifyCode(activity);
        }
    }
}
