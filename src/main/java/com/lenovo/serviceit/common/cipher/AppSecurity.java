/*
 * Wraps an NEncryption instance behind a process-wide singleton and loads the app-security native
 * library when the class first initializes. Each encrypt or auth method checks that every argument
 * is present and then delegates. Both missing input and any thrown exception become an empty
 * string after logging, so callers cannot tell the two apart. init makes sure KeyStoreCipher has a
 * key pair, and static helpers provide hex encoding and a SHA-256 digest.
 */
package com.lenovo.serviceit.common.cipher;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.security.NEncryption;
import com.lenovo.security.NEncryptionStandIn;
import com.lenovo.serviceit.HelpApp;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.KeyStoreCipher;
import unnamed.Logger;
import unnamed.NativeLibLoader;

public class AppSecurity {

    private final NEncryption nEncryption = new NEncryptionStandIn();

    static {
        NativeLibLoader.load(HelpApp.getApp(), "app-security");
    }

    private AppSecurity() {}

    public String accessEncrypt(Context context, String id) {
        if (context == null || TextUtils.isEmpty(id)) {
            return "";
        }
        try {
            return nEncryption.accessEncrypt(context, id);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
            return "";
        }
    }

    public String getAccessAuth(Context context, String accessId, String machineSn, String loginName) {
        if (context == null || TextUtils.isEmpty(accessId) || TextUtils.isEmpty(machineSn) || TextUtils.isEmpty(loginName)) {
            return "";
        }
        try {
            return nEncryption.getAccessAuth(context, accessId, machineSn, loginName);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
            return "";
        }
    }

    public void init(Context context) {
        // A failure is only printed, so hasKeyPair stays false and a later call to init tries
        // generation again.
        if (!KeyStoreCipher.hasKeyPair()) {
            try {
                KeyStoreCipher.generateKeyPair(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String netEncrypt(Context context, Key accessKey, String reqType, String url, String payload) {
        if (context == null || accessKey == null || TextUtils.isEmpty(reqType) || TextUtils.isEmpty(url) || TextUtils.isEmpty(payload)) {
            return "";
        }
        try {
            return nEncryption.netEncryptDynamicIv(context, accessKey, reqType, url, payload);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
            return "";
        }
    }

    private static byte[] asBin(final String src) {
        if (src.length() < 1) return null;
        byte[] encrypted = new byte[src.length() / 2];
        for (int i = 0; i < src.length() / 2; i++) {
            int high = Integer.parseInt(src.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(src.substring(i * 2 + 1, i * 2 + 2), 16);

            encrypted[i] = (byte) (high * 16 + low);
        }
        return encrypted;
    }

    public static String asHex(byte[] buf) {
        // Each byte becomes two lowercase hex digits: 5 becomes "05" through the padding branch,
        // and -1, masked to 255, becomes "ff".
        StringBuffer strBuf = new StringBuffer(buf.length * 2);
        for (int i = 0; i < buf.length; i++) {
            if (((int) buf[i] & 0xff) < 0x10) strBuf.append("0");
            strBuf.append(Long.toString((int) buf[i] & 0xff, 16));
        }
        return strBuf.toString();
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which also forces AppSecurity's static
         * block, so the native library is loaded before the instance exists.
         */
        public static final AppSecurity instance = new AppSecurity();

        public static AppSecurity getInstance() {
            return instance;
        }
    }

    public static AppSecurity getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String getMsgDigest(String message) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            // salt (placeholder value)
            byte[] bytes = {0x00, 0x00};
            messageDigest.update(bytes);
            // getBytes uses the platform default charset, and the two bytes passed to update are
            // hashed ahead of the message; the 32-byte result gives a 64-character hex string.
            byte[] shaBytes = messageDigest.digest(message.getBytes());
            return asHex(shaBytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when SHA-256 is unavailable.
        return "";
    }
}
