package unnamed;

/**
 * The remembered password sign-in: e-mail, password (kept only with "remember me") and the last
 * session, stored encrypted in the app preferences. UserDataPrefetcher reads the same keys.
 */
public final class UserPrefs {
    private static final String KEY_EMAIL = "email_address";
    private static final String KEY_PASSWORD = "user_password";
    private static final String KEY_REMEMBER = "remember_me";
    private static final String KEY_LOGIN_INFO = "login_info";

    private UserPrefs() {
    }

    public static String getSavedEmail() {
        return HelpPreferences.getDecryptedString(KEY_EMAIL, "");
    }

    public static String getSavedPassword() {
        return HelpPreferences.getDecryptedString(KEY_PASSWORD, "");
    }

    public static boolean isRememberMe() {
        return HelpPreferences.getBoolean2(KEY_REMEMBER);
    }

    /**
     * Turning it off also forgets a saved password.
     */
    public static void setRememberMe(boolean rememberMe) {
        HelpPreferences.putBoolean(KEY_REMEMBER, rememberMe);
        if (!rememberMe) {
            HelpPreferences.putEncryptedString(KEY_PASSWORD, "");
        }
    }

    public static void saveAccount(String email, String password, boolean rememberMe) {
        HelpPreferences.putEncryptedString(KEY_EMAIL, email == null ? "" : email);
        HelpPreferences.putEncryptedString(KEY_PASSWORD, rememberMe && password != null ? password : "");
        HelpPreferences.putBoolean(KEY_REMEMBER, rememberMe);
    }

    public static void saveLoginInfo(LoginInfo info) {
        HelpPreferences.putEncryptedString(KEY_LOGIN_INFO, info == null ? "" : JsonUtils.toJson(info));
        if (info != null && info.account != null) {
            AccountUtils.saveAccount(info.account);
        }
    }
}
