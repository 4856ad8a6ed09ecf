/*
 * Static string helpers for percent-encoding, hex message digests, ASCII character sums and
 * lenient long parsing. The digest algorithm name, the charset and the encoding fallback value are
 * static fields filled by reset(). The static initializer runs reset() before any helper is used.
 * urlEncode depends on the charset and fallback, and digestHex on the algorithm name.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class StringUtils2 {

    public static String digestAlgorithm;
    public static String fallback;
    public static String charset;

    static {
        reset(false);
    }

    public static void reset(boolean isNeed) {
        if (isNeed) reset(false);
        digestAlgorithm = StringDecoder.decode("");
        fallback = StringDecoder.decode("");
        charset = StringDecoder.decode("");
    }

    // Percent-encodes every byte outside printable ASCII and the characters " % ' , \ with upper-case hex digits.
    public static String urlEncode(String t) {
        try {
            byte[] bytes = t.getBytes(StringUtils2.charset);
            StringBuffer buf = new StringBuffer(bytes.length);
            for (byte b : bytes) {
                // Java bytes are signed, so every non-ASCII byte is negative and always takes the
                // escape branch.
                if (b >= 33 && b <= 126 && b != '"' && b != '%' && b != '\'' && b != ',' && b != '\\') buf.append((char) b);
                else {
                    buf.append('%');
                    // forDigit yields lower-case a–f, and subtracting 32 upper-cases them. For
                    // example, byte 0xE9 (-23) gives nibbles 14 and 9, producing %E9, and ','
                    // (0x2C) gives %2C.
                    char ch = Character.forDigit(b >> 4 & 15, 16);
                    if (Character.isLetter(ch)) ch = (char) (ch - 32);
                    buf.append(ch);
                    ch = Character.forDigit(b & 15, 16);
                    if (Character.isLetter(ch)) ch = (char) (ch - 32);
                    buf.append(ch);
                }
            }
            return buf.toString();
        } catch (UnsupportedEncodingException ex) { return StringUtils2.fallback; } catch (Exception e) { return "";}
    }

    // Lower-case hex digest of the UTF-8 bytes; null for null input or on failure.
    public static String digestHex(String data) {
        if (data == null) return null;
        try {
            MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
            byte[] bytes = md.digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xff);
                // Pads single-digit bytes, so 0x0A becomes "0a" rather than "a" and every byte
                // adds exactly two characters.
                if (hex.length() == 1) builder.append('0');
                builder.append(hex);
            }
            return builder.toString();
        } catch (Exception e) { e.printStackTrace();}
        return null;
    }

    /**
     * For example, 12 sums '1' and '2' to 49 + 50 = 99. A negative value also adds '-' (45).
     */
    public static int asciiSumOfInt(int value) {
        return asciiSum(String.valueOf(value));
    }

    // Sum of the ASCII characters of the string; -1 for null or blank input.
    public static int asciiSum(String s) {
        if (s == null || s.trim().equalsIgnoreCase("")) return -1;
        try {
            int result = 0;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c < 128) result += c;
            }
            return result;
        } catch (Exception ignored) {}
        return -2;
    }

    public static long parseLongOrZero(String text) {
        long result = 0;
        // Null, empty, non-numeric and out-of-range text all yield 0, the same result as a literal
        // "0".
        try { result = Long.parseLong(text); } catch (NumberFormatException e) {}
        return result;
    }


}
