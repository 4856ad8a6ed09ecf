/*
 * Looks up accounts of the type given by Utility.getAccountType through AccountManager, and packs
 * login outcomes into LoginResult objects. getStatus and getAccountName both rely on
 * findAccountByType choosing the first such account.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class SsoAccountHelper {

    private final static String TAG = "SSOSingleUserAuth";

    /**
     * Returns 1 when no account of the app's type exists, and 2 when at least one does.
     */
    public static int getStatus(Context ctx) {
        Account primaryOrActiveAccount = findAccountByType(ctx, Utility.getAccountType(ctx));

        //logout
        if (primaryOrActiveAccount == null) {
            AccountSdkLogger.logDebug(TAG, "getStatus offline");
            return 1;
        }
        return 2;
    }


    /**
     * On success, settingUid goes to setSt and errMsg to setTtl. On failure, settingUid becomes
     * the error code and errMsg is dropped.
     */
    public static LoginResult buildLoginParams(boolean result, String settingUid, String errMsg) {
        LoginResult ssoLoginRequest = new LoginResult();
        ssoLoginRequest.setSuccess(result);

        if (result) {
            ssoLoginRequest.setSt(settingUid);
            ssoLoginRequest.setTtl(errMsg);
        } else {
            ssoLoginRequest.setErrorCode(settingUid);
        }
        return ssoLoginRequest;
    }

    public static Account findAccountByType(Context ctx, String accountType) {
        AccountManager acctMgr = AccountManager.get(ctx);
        Account accounts[] = acctMgr.getAccountsByType(accountType);
        // When several accounts share the type, the first one AccountManager returns is used.
        if (accounts != null && accounts.length > 0) {
            return accounts[0];
        }
        return null;
    }

    public static Account findAccountByName(Context ctx, String accountName) {
        AccountManager acctMgr = AccountManager.get(ctx);
        Account[] accounts = acctMgr.getAccountsByType(Utility.getAccountType(ctx));
        new StringBuilder().append("getAccountByName:accounts.length ==").append(accounts.length);
        for (Account account : accounts) {
            // Matching is exact and case-sensitive. With no match, or with a null name, the method
            // returns null.
            if (account.name.equals(accountName)) {
                return account;
            }
        }
        return null;
    }

    public static String getAccountName(Context mContext) {
        Account account = SsoAccountHelper.findAccountByType(mContext, Utility.getAccountType(mContext));
        if (null == account) {
            return null;
        }

        return account.name;
    }
}
