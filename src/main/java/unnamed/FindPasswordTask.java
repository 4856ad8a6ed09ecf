/*
 * Signs the user in again on a worker thread with the name, password and realm held by a
 * FindPasswordFinalActivity, then closes that activity with a result. onPreExecute shows a
 * progress dialog. doInBackground logs out a different stored account, resolves the sign-in type,
 * logs in and, when a realm id exists, requests a token into sessionInfo. onPostExecute dismisses
 * both dialogs, clears the activity's task reference and reports back; AsyncTask runs it after the
 * worker step, so sessionInfo is already filled.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.ui.FindPasswordFinalActivity;

public class FindPasswordTask extends AsyncTask<Void, Void, LoginResultInfo> {
   public final FindPasswordFinalActivity activity;
   public LoginResult sessionInfo = new LoginResult();
   public String stToken = null;
   public String ttlToken = null;

   public FindPasswordTask(FindPasswordFinalActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPreExecute() {
      ProgressDialogUtil.show(this.activity, UssUtils.getResourceId(this.activity, "string", "com_lenovo_lsf_lenovouser_login_progess"));
   }

   @Override
   public LoginResultInfo doInBackground(Void... params) {
      int type = 0;
      String accName = AccountNameProvider.getLoginName(this.activity);
      // A stored login name is logged out first only if it is non-empty and differs, ignoring
      // case, from the name being used.
      if (!FindPasswordFinalActivity.getUserName(this.activity).equalsIgnoreCase(accName) && !TextUtils.isEmpty(accName)) {
         AccountSdkLogger.logDebug("FindPasswordFinalActivity", "user use different account find password logout");
         AccountApi2.logout(this.activity, accName, false);
      }

      // The stored type is looked up with the user name as its default and parsed as an integer; 0
      // means no known type.
      String sType = Preferences.getInstance().getString(this.activity, "Signintype", FindPasswordFinalActivity.getUserName(this.activity));
      if (sType != null) {
         type = Integer.valueOf(sType);
      }

      AccountSdkLogger.logDebug("FindPasswordFinalActivity", "type:  " + type);
      // With no known type, the type is derived from the user name itself.
      if (type == 0) {
         type = Utility.getLoginIdType(FindPasswordFinalActivity.getUserName(this.activity));
         AccountSdkLogger.logDebug("FindPasswordFinalActivity", "after type:  " + type);
      }

      LoginResultInfo resultInfo = AccountApi2.login(this.activity, FindPasswordFinalActivity.getUserName(this.activity), FindPasswordFinalActivity.getPassword(this.activity), type, false, FindPasswordFinalActivity.getRealmId(this.activity));
      // A token is requested only after a successful login with a non-empty realm id; otherwise
      // sessionInfo stays the empty LoginResult created with the task.
      if (!resultInfo.errFlag && !TextUtils.isEmpty(FindPasswordFinalActivity.getRealmId(this.activity))) {
         String cLoginName = AccountNameProvider.getLoginName(this.activity);
         this.sessionInfo = AccountNameProvider.requestToken(this.activity, FindPasswordFinalActivity.getRealmId(this.activity), cLoginName, null, true, FindPasswordFinalActivity.getTokenParam(this.activity), null);
      }

      return resultInfo;
   }

   @Override
   public void onPostExecute(LoginResultInfo resultInfo) {
      ProgressDialogUtil.dismiss();
      FindPasswordFinalActivity.getLoadingDialog(this.activity).dismiss();
      FindPasswordFinalActivity.setFindPasswordTask(this.activity, null);
      if (!resultInfo.errFlag) {
         Intent intent = new Intent();
         intent.putExtra("UserName", FindPasswordFinalActivity.getUserName(this.activity));
         intent.putExtra("Password", FindPasswordFinalActivity.getPassword(this.activity));
         // On success st and ttl are taken; on failure the error code goes into the st extra, and
         // ttl stays null so it is left out.
         if (this.sessionInfo.isSuccess()) {
            this.stToken = this.sessionInfo.getSt();
            this.ttlToken = this.sessionInfo.getTtl();
         } else {
            this.stToken = this.sessionInfo.getErrorCode();
         }

         if (this.stToken != null) {
            intent.putExtra("st", this.stToken);
         }

         if (this.ttlToken != null) {
            intent.putExtra("ttl", this.ttlToken);
         }

         // Result code 3 marks success with credentials and tokens attached; the failure branch
         // uses 2 with no data.
         this.activity.setResult(3, intent);
         this.activity.finish();
      } else {
         Toast toast = Toast.makeText(this.activity, this.activity.getString(UssUtils.getResourceId(this.activity, "string", "com_lenovo_lsf_string_login_failuer")), Toast.LENGTH_SHORT);
         toast.show();
         this.activity.setResult(2);
         this.activity.finish();
      }

   }
}
