// Stand-in for the native library "app-security" behind NEncryption, which can't be had here.
package com.lenovo.security;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * NEncryption whose methods use the native library when it is loaded and otherwise do the work in
 * Java, in plain, documented forms (for the web API stand-in to read):
 * <ul>
 * <li>getAccessAuth: lower-case hex SHA-256 of accessKeyId + ":" + nonce + ":" + timeStamp;</li>
 * <li>accessEncrypt: Base64 (no wrap) of the message's UTF-8 bytes;</li>
 * <li>netEncrypt: Base64 of the key's cipher (AES keys: AES/CBC/PKCS5Padding with a zero IV) over
 * the payload;</li>
 * <li>netEncryptDynamicIv: the same with a random 16-byte IV, sent as Base64(IV) + ":" +
 * Base64(cipher text).</li>
 * </ul>
 */
public class NEncryptionStandIn extends NEncryption {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public synchronized String getAccessAuth(Context context, String accessKeyId, String nonce, String timeStamp) {
        try {
            return super.getAccessAuth(context, accessKeyId, nonce, timeStamp);
        } catch (UnsatisfiedLinkError e) {
            return sha256Hex(accessKeyId + ":" + nonce + ":" + timeStamp);
        }
    }

    @Override
    public synchronized String accessEncrypt(Context context, String message) {
        try {
            return super.accessEncrypt(context, message);
        } catch (UnsatisfiedLinkError e) {
            return Base64.encodeToString(message.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }

    @Override
    public synchronized String netEncrypt(Context context, Key key, String price, String encodeStr, String flag) {
        try {
            return super.netEncrypt(context, key, price, encodeStr, flag);
        } catch (UnsatisfiedLinkError e) {
            return Base64.encodeToString(encrypt(key, new byte[16], flag), Base64.NO_WRAP);
        }
    }

    @Override
    public synchronized String netEncryptDynamicIv(Context context, Key key, String price, String encodeStr, String flag) {
        try {
            return super.netEncryptDynamicIv(context, key, price, encodeStr, flag);
        } catch (UnsatisfiedLinkError e) {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            return Base64.encodeToString(iv, Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(encrypt(key, iv, flag), Base64.NO_WRAP);
        }
    }

    private static byte[] encrypt(Key key, byte[] iv, String payload) {
        try {
            byte[] data = payload.getBytes(StandardCharsets.UTF_8);
            if ("AES".equalsIgnoreCase(key.getAlgorithm())) {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
                return cipher.doFinal(data);
            }
            Cipher cipher = Cipher.getInstance(key.getAlgorithm());
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot encrypt with " + key.getAlgorithm(), e);
        }
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
