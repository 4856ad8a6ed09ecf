// Stand-in for the account SDK's server client (a sign-in service that is not served here): every request answers that the service could not be reached.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Map;

public final class AccountApi {
    /** Code of a request that got no answer; the tasks show their network error for it. */
    public static final int UNREACHABLE = -203;
    public static final String UNREACHABLE_CODE = "USS-0999";

    private AccountApi() {
    }

    /** Always fails: the account server is not available in this build. */
    public static HttpResponse request(Context context, HttpMethod method, String serverUrl, String path,
                                       String[] params, Map<String, String> headers) throws ErrorCodeException {
        throw new ErrorCodeException("account service not available: " + path, UNREACHABLE);
    }

    /** The code in a response body ("<Code>USS-0105</Code>" gives 105), 0 when it has none. */
    public static Integer getResultCode(HttpResponse response) {
        return getErrorCode(response);
    }

    public static int getErrorCode(HttpResponse response) {
        if (response == null) {
            return UNREACHABLE;
        }
        String code = UssUtils.parseCodeFromResponse(response);
        if (code == null || code.length() < 5) {
            return 0;
        }
        try {
            return Integer.parseInt(code.substring(4));
        } catch (NumberFormatException e) {
            return UNREACHABLE;
        }
    }

    public static String encryptPassword(Context context, String password) {
        try {
            return ProgressDialogUtil.encryptLegacyNoSave(password, context);
        } catch (Exception e) {
            return null;
        }
    }

    public static Integer checkAccountRegistered(Context context, String account) {
        return UNREACHABLE;
    }

    public static Integer checkAccountName(Context context, String account) {
        return UNREACHABLE;
    }

    public static UkiResult getAccountInfo(Context context, String realm, String st) {
        return failedUki();
    }

    public static UkiResult getExtendedAccountInfo(Context context, String realm, String st) {
        return failedUki();
    }

    public static ErrorResult getAccountBindInfo(Context context, String accountName, String realm) {
        ErrorResult result = new ErrorResult();
        result.setError(UNREACHABLE_CODE);
        return result;
    }

    public static PortraitInfo getPortraitInfo(Context context, String realm, String st) {
        return new PortraitInfo(UNREACHABLE_CODE, null, null);
    }

    public static Drawable fetchCaptcha(Context context, String captchaKey) {
        return null;
    }

    public static Integer sendCaptcha(Context context, String account, int type, String areaCode, String tgt,
                                      String captchaKey, String captchaCode) {
        return UNREACHABLE;
    }

    public static AppException sendCaptcha(Context context, String email, String captchaCode, String captchaToken) {
        return new AppException(UNREACHABLE_CODE);
    }

    public static int requestCaptcha(Context context, String account, int type, String areaCode, String tgt,
                                     String tgtCode, String tgtSign) {
        return UNREACHABLE;
    }

    public static Integer requestCode(Context context, String account, int type, String areaCode, String tgt,
                                      String captchaKey, String captchaCode) {
        return UNREACHABLE;
    }

    public static Integer requestVerifyCode(Context context, String account, int type, String areaCode,
                                            String target, String captchaTicket, String captchaCode) {
        return UNREACHABLE;
    }

    public static Integer checkImgCode(Context context, String account, int type, String areaCode, String tgt,
                                       String captchaKey, String captchaCode) {
        return UNREACHABLE;
    }

    public static AppException sendVerifyCode(Context context, String account, String captchaKey, String captchaCode) {
        return new AppException(UNREACHABLE_CODE);
    }

    public static int sendVerifyCode(Context context, String account, String captchaKey, String captchaCode, int type) {
        return UNREACHABLE;
    }

    public static Integer requestVoiceCode(Context context, String phone, String captchaKey, String captchaCode, int type) {
        return UNREACHABLE;
    }

    public static Integer changePassword(Context context, String tgt, String password, String account) {
        return UNREACHABLE;
    }

    public static Integer findPassword(Context context, String account, int type, String code, String password,
                                       String areaCode) {
        return UNREACHABLE;
    }

    public static int bindAccount(Context context, String tgt, String newAccount, String accountName, String areaCode) {
        return UNREACHABLE;
    }

    /** Null means success; here the error code. */
    public static String loginWithTicket(Context context, String qrValue, String ticket) {
        return UNREACHABLE_CODE;
    }

    private static UkiResult failedUki() {
        UkiResult result = new UkiResult();
        result.setError(UNREACHABLE_CODE);
        return result;
    }
}
