/*
 * Each public action builds a payload and passes it to send with its own URL. send adds the user's
 * email as uid, signs a map holding only that uid, and posts JSON with the common headers and the
 * online token. Each callback turns its outcome into exactly one postResult.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds, updates and deletes entries of the signed-in user's address book. All three share
 * resultLiveData; the caller knows which action it started.
 */
public class MessageDetailViewModel extends RecaptchaRequest<MessageResponse> {

    /**
     * The error factory is replaced with a RecaptchaHelper. Its error and success methods build
     * every result that send posts.
     */
    public MessageDetailViewModel() {
        errorFactory = new RecaptchaHelper();
    }

    public void addAddress(Map<String, Object> address) {
        send(ApiUrls.ADDRESS_ADD, address);
    }

    public void updateAddress(Map<String, Object> address) {
        send(ApiUrls.ADDRESS_UPDATE, address);
    }

    public void deleteAddress(String itemId) {
        // A delete sends only the item id, and send then adds the uid.
        Map<String, Object> body = new HashMap<>();
        body.put("itemId", itemId);
        send(ApiUrls.ADDRESS_DELETE, body);
    }

    /**
     * Logged out (no email) sends nothing. The uid joins the body and the signed map.
     */
    public final void send(String url, Map<String, Object> payload) {
        String email = AccountUtils.getEmail();
        if (email == null || email.isEmpty()) {
            Logger.log("email is empty");
            return;
        }
        // Copying the payload leaves the caller's map unchanged when uid is added.
        Map<String, Object> body = new HashMap<>(payload);
        body.put("uid", email);
        // The sign header covers only the uid, not the rest of the body.
        Map<String, Object> signed = new HashMap<>();
        signed.put("uid", email);
        HttpManager.post(url)
                .addHeaders(AppConfig.getCommonHeaders())
                .addHeader("sign", CryptoUtils.sign(signed))
                .addHeader("online-token", TokenStore.getInstance().getCookieName())
                .setJsonBody(JsonUtils.toJson(body))
                .enqueue(new ResponseCallback<Resource<MessageResponse>>() {
                    @Override
                    public void onFail(int code, String message) {
                        // 5xx looks up message "2500", 4xx "2400", other codes their own digits.
                        String key = code >= 500 ? "2500" : code >= 400 ? "2400" : String.valueOf(code);
                        postResult(errorFactory.error(code, AccountErrorMessages.getErrorMessage(key)));
                    }

                    @Override
                    public void onSuccess(Resource<MessageResponse> data) {
                        MessageResponse res = data == null ? null : data.getRes();
                        // A missing body or res posts an error with code 0 and an empty message. A
                        // res with status false posts its own code and description.
                        if (res == null) {
                            postResult(errorFactory.error(0, ""));
                        } else if (!res.status) {
                            postResult(errorFactory.error(res.messageCode, res.messageDescription));
                        } else {
                            postResult(errorFactory.success(res));
                        }
                    }
                });
    }
}
