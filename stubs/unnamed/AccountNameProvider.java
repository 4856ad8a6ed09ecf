// Stand-in for the account SDK's access to the signed-in account (a sign-in service that is not served here): names come from the system account and the saved user name; tickets are never granted.
package unnamed;

import android.accounts.Account;
import android.content.Context;

public final class AccountNameProvider {
    private final Context context;
    private final String realm;

    private AccountNameProvider(Context context, String realm) {
        this.context = context;
        this.realm = realm;
    }

    public static AccountNameProvider create(Context context, String realm, boolean refresh) {
        return new AccountNameProvider(context, realm);
    }

    public String getAccountName() {
        return getCurrentAccountName(context);
    }

    /** The signed-in system account of the SDK's type, or null. */
    public static String getCurrentAccountName(Context context) {
        Account account = SsoAccountHelper.findAccountByType(context, Utility.getAccountType(context));
        return account == null ? null : account.name;
    }

    public static String getCurrentAccount(Context context) {
        return getCurrentAccountName(context);
    }

    public static String getLoginName(Context context) {
        return getCurrentAccountName(context);
    }

    public static String getAccountName(Context context, String realm, boolean refresh) {
        return getCurrentAccountName(context);
    }

    public static String getUserId(Context context) {
        return null;
    }

    private static LoginResult noTicket() {
        LoginResult result = new LoginResult();
        result.setSuccess(false);
        result.setErrorCode(AccountApi.UNREACHABLE_CODE);
        return result;
    }

    public static LoginResult acquireResult(Context context, String realm, boolean refresh) {
        return noTicket();
    }

    public static LoginResult requestLoginResult(Context context, String realm, boolean refresh) {
        return noTicket();
    }

    public static LoginResult requestToken(Context context, String realm, String account, String password,
                                           boolean keepLogin, String tokenParam, String source) {
        return noTicket();
    }

    public static LoginResult loginWithAccount(Context context, String realm, String account, String password,
                                               boolean keepLogin, String source, String extra) {
        return noTicket();
    }
}
