/*
 * Converts bytes to standard-alphabet Base64 and back, adding a URL-encoding layer on output and
 * removing it on input. encode packs every three bytes into a 24-bit value, emits it as four 6-bit
 * alphabet indices, pads the tail with '=' and inserts a space after every 15 groups. decodeBase64
 * URL-decodes first, then decodeToStream skips whitespace and reverses the packing through
 * decodeChar. Because decoding skips characters at or below space, the inserted spaces survive a
 * round trip.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Base64编解码算法.
 * */
public class Base64Codec {

    /** 编码字母表 */
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * 字符解码.
     * */
    public static int decodeChar(char character) {
        // Maps a character back to its 6-bit index. '=' maps to 0 so padding adds no bits, and any
        // character outside the alphabet throws a RuntimeException.
        if (character >= 'A' && character <= 'Z')
            return character - 'A';
        else if (character >= 'a' && character <= 'z')
            return (character - 'a') + 26;
        else if (character >= '0' && character <= '9')
            return (character - '0') + 52;
        else {
            switch (character) {
                case '+' :
                    return 62;
                case '/' :
                    return 63;
                case '=' :
                    return 0;
                default :
                    throw new RuntimeException("unexpected code: " + character);
            }
        }
    }

    /**
     * BASE64 编码, 结果再进行URL编码.
     * @param bData1
     *          原始数据;
     * */
    public static String encode(byte[] bData1) {
        int len;
        int i;
        int b0, b1, b2, b;
        len = bData1.length;
        i = 0;
        int count = 0; // 每输出60个字符插入一个空格
        StringBuffer sb = new StringBuffer(bData1.length * 3 / 2);
        // The loop runs while at least three bytes remain. For an empty array, end is -3, so the
        // loop is skipped and nothing is appended.
        int end = len - 3;

        while (i <= end) {
            b0 = bData1[i] & 0xff;
            b1 = bData1[i + 1] & 0xff;
            b2 = bData1[i + 2] & 0xff;

            // Example: the bytes 0x4D 0x61 0x6E give b = 0x4D616E. Its 6-bit slices are 19, 22, 5
            // and 46, which produce "TWFu".
            b = (b0 << 16) | (b1 << 8) | b2;

            sb.append(ALPHABET[(b >> 18) & 0x3f]);
            sb.append(ALPHABET[(b >> 12) & 0x3f]);
            sb.append(ALPHABET[(b >> 6) & 0x3f]);
            sb.append(ALPHABET[b & 0x3f]);

            i += 3;
            // count is tested before it is incremented, so the 15th group (count 14) triggers the
            // space and resets the counter: 15 groups of 4 characters give 60 characters per run.
            if (count++ >= 14) {
                count = 0;
                sb.append(" ");
            }
        }

        // Two leftover bytes give three characters plus one '='. One leftover byte gives two
        // characters plus "==". No leftover bytes add nothing.
        if (i == len - 2) {
            b0 = bData1[i] & 0xff;
            b1 = bData1[i + 1] & 0xff;
            b = (b0 << 16) | (b1 << 8);

            sb.append(ALPHABET[(b >> 18) & 0x3f]);
            sb.append(ALPHABET[(b >> 12) & 0x3f]);
            sb.append(ALPHABET[(b >> 6) & 0x3f]);
            sb.append("=");
        } else if (i == len - 1) {
            b0 = bData1[i] & 0xff;
            b = b0 << 16;

            sb.append(ALPHABET[(b >> 18) & 0x3f]);
            sb.append(ALPHABET[(b >> 12) & 0x3f]);
            sb.append("==");
        }
        String strEncode = sb.toString();

        String result = null;
        try {
            // URL encoding turns '+' and '/' into percent escapes and spaces into '+'. If UTF-8 is
            // reported unsupported, the method returns null.
            result = URLEncoder.encode(strEncode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解码, 跳过空白字符.
     * @param data 编码后的字符串;
     * @param ostream
     *          输出流;
     * */
    public static void decodeToStream(String data, OutputStream ostream) throws IOException {
        int end = data.length();
        int cursor = 0;

        // Leading characters with a code at or below a space, such as spaces, newlines and control
        // characters, are skipped.
        while (cursor < end && data.charAt(cursor) <= ' ')
            cursor++;

        while (cursor != end) {
            int b1;

            // Each pass reads exactly four characters without checking against end. The text
            // between whitespace runs must therefore come in groups of four, or charAt throws.
            b1 = decodeChar(data.charAt(cursor++)) << 18;
            b1 += (decodeChar(data.charAt(cursor++)) << 12);
            b1 += (decodeChar(data.charAt(cursor++)) << 6);
            b1 += decodeChar(data.charAt(cursor++));

            ostream.write((b1 >> 16) & 0xff);
            // '=' in the third position means the group held one real byte, and '=' in the fourth
            // means two. Decoding stops at the first padded group, and anything after it is
            // ignored.
            if (data.charAt(cursor - 2) == '=')
                break;
            ostream.write((b1 >> 8) & 0xff);
            if (data.charAt(cursor - 1) == '=')
                break;
            ostream.write(b1 & 0xff);

            while (cursor < end && data.charAt(cursor) <= ' ')
                cursor++;
        }
    }


    /**
     * 先进行URL解码, 再进行BASE64解码.
     *
     * @param encoded
     *          编码后的字符串;
     *
     *
     */
    public static byte[] decodeBase64(String encoded) {

        // URL解码
        try {
            // This reverses encode's URL layer. Literal '+' characters become spaces here, which
            // decodeToStream then skips. If decoding fails, the input is decoded as given.
            encoded = URLDecoder.decode(encoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 可变长的OutputStream
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            decodeToStream(encoded, baos);
        } catch (IOException e) {
            // An IOException from the in-memory stream is rethrown unchecked, without its cause.
            throw new RuntimeException();
        }

        // 返回字节数组
        byte[] decodedData = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            String errMsg = "Error while decoding BASE64: " + e.toString();
        }

        return decodedData;
    }
}
