/*
 * Feeds the account name and password from an AccountNameCallback into the login activity held by
 * host. A result stores both values and continues the login. A cancel clears both values and
 * resets the activity's controller.
 */
package unnamed;

import com.lenovo.lsf.lenovoid.ui.PsLoginPhoneCodeActivity;

// 手机验证码登录页的回调适配
public class PhoneCodeCallbackAdapter implements AccountNameCallback {

    public final PhoneCodeActivityHolder host;

    public PhoneCodeCallbackAdapter(PhoneCodeActivityHolder host) {
        this.host = host;
    }

    @Override
    public void onResult(String acctname, String passwd) {
        PsLoginPhoneCodeActivity holder = host.activity;
        holder.accountName = acctname;
        holder.password = passwd;
        PsLoginPhoneCodeActivity.continueLogin(holder);
    }

    @Override
    public void onCancel() {
        PsLoginPhoneCodeActivity holder = host.activity;
        holder.accountName = null;
        holder.password = null;
        PsLoginPhoneCodeActivity.getController(holder).reset();
    }
}
