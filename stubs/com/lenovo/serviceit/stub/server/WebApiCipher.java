/*
 * Part of the web API stand-in (see WebApiServer): reads the bodies and signs that the app
 * encrypts. CryptoUtils.encrypt goes through AppSecurity.netEncrypt to the NEncryption stand-in
 * (stubs/com/lenovo/security/NEncryptionStandIn), which writes AES/CBC/PKCS5Padding as
 * Base64(IV) + ":" + Base64(cipher text), or Base64(cipher text) with a zero IV; the key is
 * CryptoUtils.getKey(): the first 16 characters of AppSecurity.getMsgDigest(package name).
 */
package com.lenovo.serviceit.stub.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class WebApiCipher {

    /** The app's package name, which its key is made from. */
    static final String PACKAGE = "com.lenovo.serviceit";

    private WebApiCipher() {
    }

    /** The plain text, or null when the text is not the app's cipher text. */
    static String decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            int colon = text.indexOf(':');
            byte[] iv = colon > 0 ? Base64.getDecoder().decode(text.substring(0, colon)) : new byte[16];
            byte[] data = Base64.getDecoder().decode(colon > 0 ? text.substring(colon + 1) : text);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(iv));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** As CryptoUtils.getKey: SHA-256 over two zero bytes and the package name, in hex, cut to 16. */
    static SecretKeySpec key() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(new byte[]{0x00, 0x00});
        byte[] hash = digest.digest(PACKAGE.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b));
        }
        return new SecretKeySpec(hex.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES");
    }
}
