/*
 * Forwards account-name results to the real-name auth activity's handler, passing the result and
 * skin source; a cancel only dismisses that activity's loading dialog.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.RealnameAuthSecondActivity;

public class RealnameAuthCallback implements AccountNameCallback{

    public final RealnameAuthSecondActivity activity;
    public RealnameAuthCallback(RealnameAuthSecondActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResult(String result, String skinsource) {
        RealnameAuthSecondActivity.handleAuthResult(activity,result,skinsource);
    }

    @Override
    public void onCancel() {
        RealnameAuthSecondActivity.getLoadingDialog(activity).dismiss();
    }
}
