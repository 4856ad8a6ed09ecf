// Stand-in for Sauron Software's javabase64 Base64, which is not served here; it hands on to java.util.Base64.
package it.sauronsoftware.base64;

public class Base64 {

    public static byte[] encode(byte[] bytes) {
        return java.util.Base64.getEncoder().encode(bytes);
    }

    /** Accepts the line breaks that MIME-style encoders put in. */
    public static byte[] decode(byte[] bytes) {
        return java.util.Base64.getMimeDecoder().decode(bytes);
    }
}
