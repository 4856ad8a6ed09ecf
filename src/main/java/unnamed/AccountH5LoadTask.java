/*
 * Loads the account page for an AccountH5InfoActivity in three steps. onPreExecute shows a loading
 * dialog. doInBackground creates the account-name provider, stores it on the activity and fetches
 * a URL for that account name. onPostExecute clears the activity's task reference, then either
 * loads the built URL into the activity's WebView or, on a null result, dismisses the dialog and
 * shows a network failure dialog.
 */
package unnamed;

import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.ui.AccountH5InfoActivity;

public class AccountH5LoadTask extends AsyncTask<String ,Object ,String> {
  public final AccountH5InfoActivity activity;

  public AccountH5LoadTask (AccountH5InfoActivity activity) {this.activity=activity;}


  @Override
  public String doInBackground (String... params) {

    // The provider is stored on the activity first, so the fetch that follows reads the account
    // name from the provider just created.
    AccountH5InfoActivity.setAccountNameProvider(this.activity, AccountNameProvider.create(this.activity, "lenovoid_example.lenovo.com", true));

    return LenovoIDLogicImpl.fetchAccountInfoUrl(activity, AccountH5InfoActivity.getAccountNameProvider(this.activity).getAccountName());

  }

  @Override
  public void onPostExecute (String result) {
    // Runs on the main thread; the activity's reference to this task is cleared first, whatever
    // the result.
    AccountH5InfoActivity.setLoadTask(this.activity, null);

    if (result != null) {
      String resource = AccountH5InfoActivity.buildInfoUrl(this.activity, result);
      // The WebView client is set before loadUrl so it is in place for this load.
      AccountH5InfoActivity.getWebView(activity).setWebViewClient(AccountH5InfoActivity.getWebViewClient(this.activity));
      AccountH5InfoActivity.getWebView(activity).loadUrl(resource);

    } else {
      ProgressDialogUtil.dismiss();
      UssUtils.showNetworkFailureDialog(this.activity);
    }

  }

  @Override
  public void onPreExecute () {
    // 显示ProgressDialog
    ProgressDialogUtil.show(this.activity, UssUtils.getLsfResourceId(
            this.activity, "string", "common_msg_loading"));

  }

}
