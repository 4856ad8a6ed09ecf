/*
 * Null-tolerant conversions between strings and bytes: a null input returns null instead of
 * throwing. The UTF-8 and US-ASCII helpers look up their Charset by name on every call and
 * delegate to the general methods.
 */
package unnamed;

import java.nio.charset.Charset;

public class StringCodec {
    public static byte[] toBytes(String value, Charset charset) {
        return value == null ? null : value.getBytes(charset);
    }

    public static byte[] toUtf8Bytes(String value) {
        return toBytes(value, Charset.forName("UTF-8"));
    }

    public static String fromBytes(byte[] bytes, Charset charset) {
        return bytes == null ? null : new String(bytes, charset);
    }

    public static String fromAsciiBytes(byte[] bytes) {
        return fromBytes(bytes, Charset.forName("US-ASCII"));
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return fromBytes(bytes, Charset.forName("UTF-8"));
    }
}
