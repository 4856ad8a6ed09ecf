/*
 * Checks in the background whether the account entered on the PreAccountBindingActivity screen is
 * already registered, then routes the screen by the returned code. doInBackground reads the
 * account from the activity and calls AccountApi. onPostExecute runs on the main thread, clears
 * the activity's task reference and picks the next step.
 */
package unnamed;

import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.PreAccountBindingActivity;

public class AccountCheckTask extends AsyncTask<Void, Void, Integer> {
    public final PreAccountBindingActivity activity;

    public AccountCheckTask(PreAccountBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer doInBackground(Void... params) {
        return AccountApi.checkAccountRegistered(activity, PreAccountBindingActivity.getAccount(activity));
    }

    @Override
    public void onPostExecute(Integer result) {
        // Cleared first, so the activity no longer holds this finished task whichever branch
        // follows.
        PreAccountBindingActivity.setCheckAccountTask(activity, null);
        // 103 leads into binding: an account containing "@" goes to email binding, and anything
        // else goes to phone binding.
        if (result == 103) {
            if (PreAccountBindingActivity.getAccount(activity).contains("@")) {
                PreAccountBindingActivity.goToEmailBinding(activity);
            } else {
                PreAccountBindingActivity.goToPhoneBinding(activity);
            }
        } else if (result == 0) {
            UssUtils.showMessageDialog(activity, UssUtils.getLsfResourceId(activity,
                    "string", "thirdbind_registed"));

        } else if (result == 100){
            UssUtils.showMessageDialog(activity, UssUtils.getLsfResourceId(activity,
                    "string", "string_account_pattern_is_wrong"));
        } else {
            UssUtils.showMessageDialog(activity, UssUtils.getLsfResourceId(activity,
                    "string", "string_account_pattern_is_wrong"));
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
