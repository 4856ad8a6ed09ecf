package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.lenovo.serviceit.account.login.LogoutPresenter;

/**
 * The signed-in account: the login session the web API answered (its "account" cookie is the
 * user's email), and the user's profile, kept in the app preferences.
 */
public class AccountUtils {
    public static final String KEY_ACCOUNT = "key_login_account";
    public static final String KEY_LOGIN_RESPONSE = "key_login_response";
    public static final String KEY_PROFILE = "key_user_profile";

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserAccount());
    }

    public static void saveLoginResponse(LoginSessionResponse response) {
        if (response == null) {
            return;
        }
        SharedPrefs.putString2(KEY_LOGIN_RESPONSE, JsonUtils.toJson(response));
        // the session's cookies (online-token, ...) are read back through TokenStore's cookie store
        TokenStore.getInstance().saveCookies(response);
        if (response.getCookies() != null) {
            String account = response.getCookies().get("account");
            if (account != null && account.contains("@")) {
                saveAccount(account);
            }
        }
    }

    public static LoginSessionResponse getLoginResponse() {
        return JsonUtils.fromJson2(SharedPrefs.getString2(KEY_LOGIN_RESPONSE), LoginSessionResponse.class);
    }

    public static void saveAccount(String account) {
        SharedPrefs.putString2(KEY_ACCOUNT, account == null ? "" : account);
    }

    /** The account name (the email the user signed in with), or "" when signed out. */
    public static String getUserAccount() {
        return SharedPrefs.getString2(KEY_ACCOUNT);
    }

    public static String getUsername() {
        return getUserAccount();
    }

    public static String getUserName() {
        return getUserAccount();
    }

    public static String getEmail() {
        UserProfile profile = getUserProfile();
        if (profile != null && !TextUtils.isEmpty(profile.email)) {
            return profile.email;
        }
        return getUserAccount();
    }

    public static String getUserEmail() {
        return getEmail();
    }

    public static String getUserId() {
        UserProfile profile = getUserProfile();
        if (profile != null && !TextUtils.isEmpty(profile.userId)) {
            return profile.userId;
        }
        LoginSessionResponse response = getLoginResponse();
        String id = response == null ? null : response.getId();
        return id == null ? "" : id;
    }

    public static String getAccountId() {
        return getUserId();
    }

    public static void saveProfile(UserProfile profile) {
        SharedPrefs.putString2(KEY_PROFILE, profile == null ? "" : JsonUtils.toJson(profile));
    }

    public static UserProfile getUserProfile() {
        return JsonUtils.fromJson2(SharedPrefs.getString2(KEY_PROFILE), UserProfile.class);
    }

    public static UserProfile getCurrentProfile() {
        return getUserProfile();
    }

    /** Whether the signed-in user's details should be fetched. */
    public static boolean shouldLoadPassword() {
        return isLoggedIn();
    }

    public static void clearAccount() {
        SharedPrefs.putString2(KEY_ACCOUNT, "");
        SharedPrefs.putString2(KEY_LOGIN_RESPONSE, "");
        SharedPrefs.putString2(KEY_PROFILE, "");
        // a null session reads back as none
        TokenStore.getInstance().saveCookies(null);
    }

    public static void clearUserCache() {
        clearAccount();
    }

    /** Asks the user to confirm, then signs out (see LogoutPresenter). */
    public static void logout(Activity activity) {
        new LogoutPresenter(activity).showLogoutDialog();
    }
}
