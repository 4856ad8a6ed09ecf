/*
 * Wraps android.util.Base64 in commons-codec style static methods and turns null input into an
 * empty array or an empty string instead of passing it on.
 */
package com.lenovo.serviceit.common.cipher;

/**
 * Standard Base64 (RFC 4648, no line breaks), in the commons-codec form the callers use.
 */
public class Base64 {

    public static byte[] decodeBase64(String text) {
        if (text == null) {
            return new byte[0];
        }
        // Malformed input makes android.util.Base64.decode throw IllegalArgumentException.
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }

    public static byte[] decodeBase64(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }

    public static String encodeBase64String(byte[] data) {
        if (data == null) {
            return "";
        }
        // NO_WRAP keeps the whole result on one line.
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
