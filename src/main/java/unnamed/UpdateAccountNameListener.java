/*
 * Passes account-name selection results to the UpdateAccountNameActivityStepThird reached through
 * a CaptchaTask. onResult stores the chosen name and type on that activity, then calls
 * updateAccountName. onCancel clears both fields and refreshes the activity's captcha helper.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.UpdateAccountNameActivityStepThird;

public class UpdateAccountNameListener implements AccountNameCallback {
   public final CaptchaTask stepThirdHolder;

   public UpdateAccountNameListener(CaptchaTask stepThirdHolder) {
      this.stepThirdHolder = stepThirdHolder;
   }

   @Override
   public void onResult(String accName, String strAccType) {
      this.stepThirdHolder.activity.accountName = accName;
      this.stepThirdHolder.activity.accountType = strAccType;
      UpdateAccountNameActivityStepThird.updateAccountName(this.stepThirdHolder.activity);
   }

   @Override
   public void onCancel() {
      // Clearing both fields keeps a cancelled pick from leaving an earlier name and type on the
      // activity.
      this.stepThirdHolder.activity.accountName = null;
      this.stepThirdHolder.activity.accountType = null;
      UpdateAccountNameActivityStepThird.getCaptchaHelper(this.stepThirdHolder.activity).refresh();
   }

}
