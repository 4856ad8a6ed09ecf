package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the account SDK keeps between runs: named sections of shared preferences (for example
 * "TgtData" keyed by realm), the last user name, and user data on the system account.
 */
public final class Preferences {
    private static final String DEFAULT_SECTION = "LenovoUser";
    private static final Preferences INSTANCE = new Preferences();

    public static Preferences getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences section(Context context, String name) {
        return context.getSharedPreferences("lsf_" + name, Context.MODE_PRIVATE);
    }

    /** The value under key in the section, or null. */
    public String getString(Context context, String sectionName, String key) {
        if (context == null || key == null) {
            return null;
        }
        return section(context, sectionName).getString(key, null);
    }

    public String getValue(Context context, String sectionName, String key) {
        return getString(context, sectionName, key);
    }

    /** Stores key = value in the default section. */
    public void putString(Context context, String key, String value) {
        if (context != null) {
            section(context, DEFAULT_SECTION).edit().putString(key, value).apply();
        }
    }

    public void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Stores key = value in the section and, when given, as user data of the system account. */
    public void putUserInfo(Context context, String sectionName, String key, String value, Account account) {
        if (context == null) {
            return;
        }
        section(context, sectionName).edit().putString(key, value).apply();
        if (account != null) {
            try {
                AccountManager.get(context).setUserData(account, key, value);
            } catch (SecurityException e) {
                // Only the authenticator that owns the account type may write its user data.
                AccountSdkLogger.logDebug("Preferences", e.toString());
            }
        }
    }

    public void saveAccount(Context context, String sectionName, String key, String value, Account account) {
        putUserInfo(context, sectionName, key, value, account);
    }
}
