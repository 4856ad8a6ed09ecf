/*
 * Relays an account-name lookup to the second id-auth activity: a result and its user name go to
 * the activity's handler, while a cancel only dismisses its loading dialog.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.IdAuthActivtySecond;

/**
 * 实现认证回调接口
 */
public class IdAuthCallbackAdapter implements AccountNameCallback {
    public final IdAuthActivtySecond activity;

    public IdAuthCallbackAdapter(IdAuthActivtySecond activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result, String userName) {
        IdAuthActivtySecond.handleAuthResult(activity, result, userName);
    }

    @Override
    public void onCancel() {
        IdAuthActivtySecond.getLoadingDialog(activity).dismiss();
    }
}
