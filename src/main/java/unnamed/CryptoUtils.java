package unnamed;

import android.util.Base64;

import com.lenovo.serviceit.HelpApp;
import com.lenovo.serviceit.common.cipher.AppSecurity;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

/**
 * Request signing and encryption. A sign is the JSON of the request's parameters (the
 * interceptor encrypts it on the way out); encryption goes through AppSecurity's native
 * netEncrypt with the app's AES key and the request's random IV.
 */
public class CryptoUtils {

    public static String randomIv;

    public static String sign(Map<String, ?> params) {
        return JsonUtils.toJson(params == null ? new HashMap<String, Object>() : params);
    }

    public static String createSign(Map<String, ?> params) {
        return sign(params);
    }

    public static String toJson(Object object) {
        return JsonUtils.toJson(object);
    }

    /** Base64 of the UTF-8 text, with no line breaks. */
    public static String encode(Object data) {
        return Base64.encodeToString(JsonUtils.toJson(data).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static synchronized String generateRandomIv() {
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        randomIv = AppSecurity.asHex(bytes);
        return randomIv;
    }

    public static synchronized void clearRandomIv() {
        randomIv = null;
    }

    public static Key getKey() {
        byte[] digest = AppSecurity.getMsgDigest(HelpApp.getAppContext().getPackageName()).getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[16];
        System.arraycopy(digest, 0, key, 0, 16);
        return new SecretKeySpec(key, "AES");
    }

    /** Encrypts a String as is and anything else as its JSON. */
    public static String encrypt(Object data) {
        String iv = randomIv == null ? generateRandomIv() : randomIv;
        return AppSecurity.getInstance().netEncrypt(HelpApp.getAppContext(), getKey(), "AES", iv, JsonUtils.toJson(data));
    }

    public static String encryptObject(Object data) {
        return encrypt(data);
    }

    public static String encryptBody(Object data) {
        return encrypt(data);
    }

    public static String encryptRequest(Object data) {
        return encrypt(data);
    }

    public static String encryptParams(Object data) {
        return encrypt(data);
    }

    public static String encryptCheckSign(String sign) {
        return AppSecurity.getInstance().accessEncrypt(HelpApp.getAppContext(), sign);
    }
}
