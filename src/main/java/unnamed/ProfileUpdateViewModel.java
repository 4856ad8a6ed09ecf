/*
 * updateProfile checks its input, signs a payload that holds only the uid (the stored email), and
 * posts the profile as JSON with the common headers, the signature and the online token. Each path
 * that finishes, including rejected input, ends in a single postResult call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves an edited profile of the signed-in user. On success the profile the server returns is
 * stored as the current one before it is published.
 */
public class ProfileUpdateViewModel extends RecaptchaRequest<UserProfile> {

    public ProfileUpdateViewModel() {
        // Replaces the inherited errorFactory, so results here are built by RecaptchaHelper.
        errorFactory = new RecaptchaHelper();
    }

    public void updateProfile(UserProfile profile) {
        String email = AccountUtils.getEmail();
        // A null profile or a null or empty email ends with error code 0 and an empty message, and
        // no request is sent.
        if (profile == null || email == null || email.isEmpty()) {
            postResult(errorFactory.error(0, ""));
            return;
        }
        Map<String, Object> signed = new HashMap<>();
        signed.put("uid", email);
        HttpManager.post(ApiUrls.UPDATE_PROFILE)
                .addHeaders(AppConfig.getCommonHeaders())
                .addHeader("sign", CryptoUtils.sign(signed))
                .addHeader("online-token", TokenStore.getInstance().getCookieName())
                .setJsonBody(JsonUtils.toJson(profile))
                .enqueue(new ResponseCallback<Resource<ApiResponse>>() {
                    @Override
                    public void onFail(int code, String message) {
                        // Example: 503 gives "2500", 404 gives "2400", and 302 is passed as "302"
                        // to the message lookup.
                        String key = code >= 500 ? "2500" : code >= 400 ? "2400" : String.valueOf(code);
                        postResult(errorFactory.error(code, AccountErrorMessages.getErrorMessage(key)));
                    }

                    @Override
                    public void onSuccess(Resource<ApiResponse> data) {
                        // A null Resource is handled like a null body.
                        ApiResponse res = data == null ? null : data.getRes();
                        if (res == null) {
                            postResult(errorFactory.error(0, ""));
                        } else if (!res.status) {
                            postResult(errorFactory.error(res.messageCode, res.messageDescription));
                        } else {
                            // When the server returns no profile, the submitted one is stored and
                            // published instead.
                            UserProfile saved = res.profile != null ? res.profile : profile;
                            AccountUtils.saveProfile(saved);
                            postResult(errorFactory.success(saved));
                        }
                    }
                });
    }
}
