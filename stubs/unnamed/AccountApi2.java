// Stand-in for the account SDK's login and binding calls (a sign-in service that is not served here): every call fails as unreachable, logout and the saved login state are kept locally.
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class AccountApi2 {
    private AccountApi2() {
    }

    private static LoginResultInfo failedInfo() {
        LoginResultInfo info = new LoginResultInfo();
        info.setErrorMessage(AccountApi.UNREACHABLE_CODE);
        info.errFlag = true;
        return info;
    }

    private static LoginResult failedResult() {
        LoginResult result = new LoginResult();
        result.setSuccess(false);
        result.setErrorCode(AccountApi.UNREACHABLE_CODE);
        return result;
    }

    public static LoginResultInfo login(Context context, String account, String password, int type,
                                        boolean keepLogin, String realm) {
        return failedInfo();
    }

    public static LoginResultInfo loginByPhoneCode(Context context, String phone, String serviceId, String code) {
        return failedInfo();
    }

    public static LoginResultInfo loginWithGoogle(Context context, String token, String appKey, String type) {
        return failedInfo();
    }

    public static LoginResultInfo loginWithThirdParty(Context context, String token, String appKey, String type,
                                                      String requestId, String userId) {
        return failedInfo();
    }

    public static LoginResultInfo registerByPhone(Context context, String account, String code, String mode,
                                                  String source, String password) {
        return failedInfo();
    }

    public static String requestTicket(Context context, String requestId, String sessionToken, String source,
                                       String packageName, String signature) {
        return AccountApi.UNREACHABLE_CODE;
    }

    public static LoginResult getLoginResult(Context context, String requestId, String sessionToken,
                                             String callPackage, String packageName, String signature) {
        return failedResult();
    }

    public static LoginResult requestServiceTicket(Context context, String serviceId, String sessionToken,
                                                   String source, String packageName, String signature) {
        return failedResult();
    }

    public static LoginResult fetchLoginResult(Context context, String realm, String tgt, String source,
                                               String packageName, String signature) {
        return failedResult();
    }

    /** "code:detail"; a USS code is a failure. */
    public static String bindThirdAccount(Context context, String user, String password, String thirdToken,
                                          String thirdType, String tgt, String realm, String deviceId, String realmId) {
        return AccountApi.UNREACHABLE_CODE + ":unreachable";
    }

    public static String bindAccount(Context context, String user, String password, String thirdName,
                                     String thirdToken, String tgt, String realm, String appKey, String realmId) {
        return AccountApi.UNREACHABLE_CODE + ":unreachable";
    }

    public static String requestBinding(Context context, String user, String password, String thirdName,
                                        String thirdToken, String deviceId, String imsi, String appKey,
                                        String source, boolean keepLogin, int type) {
        return AccountApi.UNREACHABLE_CODE + ":unreachable";
    }

    public static String requestBindingWithTgt(Context context, String user, String password, String thirdName,
                                               String thirdToken, String tgt, String realm, String deviceId,
                                               String realmId) {
        return AccountApi.UNREACHABLE_CODE + ":unreachable";
    }

    /** Forgets the saved ticket of the account. */
    public static void logout(Context context, String account, boolean notify) {
        Preferences.getInstance().putUserInfo(context, "TgtData", account, null, null);
    }

    public static void updateLoginState(Context context, String account, boolean loggedIn) {
        if (!loggedIn) {
            logout(context, account, false);
        }
    }

    public static void saveLoginInfo(Context context, String requestId, String userId, String userName,
                                     String source, String tgt, String ttl) {
        Preferences.getInstance().putUserInfo(context, "TgtData", userName, tgt, null);
    }

    public static void saveLoginState(Context context, String userName, String tgt, String ttl, String userId,
                                      int type, boolean keepLogin) {
        Preferences.getInstance().putUserInfo(context, "TgtData", userName, tgt, null);
        Preferences.getInstance().putUserInfo(context, "Signintype", userName, String.valueOf(type), null);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
