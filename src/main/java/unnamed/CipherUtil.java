/*
 * Static helpers for a 16-round Feistel-style mix of a 64-bit value and a character-wise XOR
 * transform; the class initializer fills the prefix, suffix and tag strings that feistelRound logs
 * its timing with.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 字符串解码与轮函数运算工具
 */
public class CipherUtil {

    public static char[] keyTable;

    public static String prefix;
    public static String suffix;
    public static String tag;

    static {
        initialize(false);
    }

    /**
     * 循环移位函数：将密钥循环左移后与原始数值异或
     *
     * @param srcValue 原始数值
     * @param seed     密钥
     * @param round    当前轮数
     * @return 运算结果，由int类型表示
     */
    public static int mixRound(int srcValue, int seed, int round) {
        // Rotates seed left by round bits; at round 0 the right shift is by 32, which Java reduces
        // to 0, so the result is just srcValue ^ seed.
        int hashResult = seed << round | seed >>> (32 - round);
        return srcValue ^ hashResult;
    }

    /**
     * 对输入的八字节数据进行16轮运算，并记录耗时
     *
     * @param src 源数据
     * @param key 密钥
     * @return 运算结果
     */
    public static long feistelRound(long src, int key) {
        long timeStart = SystemClock.uptimeMillis();

        // Low 32 bits become left and high 32 bits right; the return packs them back the other way
        // round, masking left to stop sign extension.
        int left = (int) src;
        int right = (int) (src >> 32);

        int tmp;
        for (int i = 0; i < 16; i++) {
            tmp = right ^ mixRound(left, key, i);
            right = left;
            left = tmp;
        }

        long timeStop = SystemClock.uptimeMillis();

        long costMillis = timeStop - timeStart;
        LogUtils.info(tag, prefix + costMillis + suffix);

        return ((long) right << 32) | (left & 0xFFFFFFFFL);
    }

    /**
     * 解密字符串
     *
     * @param str 待解密字符串
     * @return 解密结果，为原始明文字符串
     * @apiNote 首次使用时生成密钥表，再根据密钥表对字符串进行逐个字符解密，还原原始明文
     */
    public static String decodeString(String str) {

        if (keyTable == null) {
            // Filled once on first call and reused; the modulo keeps every entry within 0 to 62,
            // and inputs must be shorter than Short.MAX_VALUE characters.
            keyTable = new char[Short.MAX_VALUE];
            int seed = 3;
            for (int i = 0; i < Short.MAX_VALUE; i++) {
                seed = (seed + (seed ^ i) + 77) % 63;
                keyTable[i] = (char) seed;
            }
        }
        char[] chars = new char[str.length()];
        char[] strChars = str.toCharArray();

        for (int i = 0; i < str.length(); i++) {
            // chars starts zeroed, so += stores the XOR of each input char with the table entry at
            // the same position.
            chars[i] += strChars[i] ^ keyTable[i];
        }
        return new String(chars);
    }

    public static void initialize(boolean isDebug) {
        if (isDebug) {
            initialize(false);
        }
        prefix = decodeString("");
        suffix = decodeString("");
        tag = decodeString("");
    }

}
