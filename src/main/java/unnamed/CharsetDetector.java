/*
 * Guesses the charset of a byte array, unless a ZXing hint map names one. UTF-16 byte order marks
 * are checked first. Then one pass over the bytes tracks, in parallel, whether the data can still
 * be UTF-8, ISO-8859-1 or Shift_JIS, keeping counters for each. A fixed order of tests over those
 * flags and counters picks the result, with the platform default as the fallback. The static block
 * resolves the named charsets once, and whether the default is Japanese, before any call.
 */
package unnamed;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 字符集检测相关
 */
public final class CharsetDetector {

    public static final Charset sjisCharset;
    public static final Charset gb2312Charset;
    public static final Charset eucJpCharset;
    public static final Charset defaultCharset;
    public static final boolean japaneseDefault;

    static {
        Charset charsetTemp = Charset.defaultCharset();
        defaultCharset = charsetTemp;
        sjisCharset = Charset.forName("SJIS");
        gb2312Charset = Charset.forName("GB2312");
        eucJpCharset = Charset.forName("EUC_JP");
        // True when the JVM default charset is Shift_JIS or EUC-JP; detectCharset then prefers
        // Shift_JIS for any input that stays valid Shift_JIS.
        boolean japaneseDefaultTemp = sjisCharset.equals(charsetTemp) || eucJpCharset.equals(charsetTemp);
        japaneseDefault = japaneseDefaultTemp;
    }

    public static Charset detectCharset(final byte[] bits, final Map<DecodeHintType, ?> hints) {
        // An explicit hint is used without looking at the bytes; Charset.forName throws if the
        // runtime does not know the hinted name.
        if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
            return Charset.forName(hints.get(DecodeHintType.CHARACTER_SET).toString());
        }
        boolean canBeISO88591 = true;
        boolean canBeShiftJIS = true;
        boolean canBeUTF8 = true;
        // A UTF-8 byte order mark counts only when more than three bytes are present, so a lone
        // three-byte mark is not flagged.
        boolean utf8bom = bits.length > 3 && bits[0] == (byte) 0xEF && bits[1] == (byte) 0xBB && bits[2] == (byte) 0xBF;
        int utf8Bytes = 0;
        int utf8TwoBytes = 0;
        int utf8ThreeBytes = 0;
        int utf8FourBytes = 0;
        int sjisBytes = 0;
        int sjisCurrentDoubleBytesSequenceCount = 0;
        int sjisMaxDoubleBytesSequenceCount = 0;
        int sjisCurrentKatakanaByteCount = 0;
        int sjisMaxKatakanaByteCount = 0;
        int sjisKatakanaBytes = 0;
        int latin1Bytes = 0;
        // Either UTF-16 byte order returns UTF_16, whose decoder reads the mark to choose the byte
        // order; input of two bytes or fewer skips this check.
        if (bits.length > 2) {
            if (bits[0] == (byte) 0xFE && bits[1] == (byte) 0xFF) {
                return StandardCharsets.UTF_16;
            }
            if (bits[0] == (byte) 0xFF && bits[1] == (byte) 0xFE) {
                return StandardCharsets.UTF_16;
            }
        }
        // Each byte goes to every candidate test still open; the loop ends early once all three
        // are ruled out.
        for (int i = 0, length = bits.length; i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {
            final int value = bits[i] & 0xFF;
            if (canBeUTF8) {
                // utf8Bytes counts the continuation bytes still owed; a continuation only needs
                // its top bit set, and a byte below 0x80 here rules out UTF-8.
                if (utf8Bytes > 0) {
                    if ((bits[i] & 0x80) != 0) {
                        utf8Bytes--;
                    } else {
                        canBeUTF8 = false;
                    }
                } else {
                    // The lead byte's leading one bits set how many continuation bytes follow.
                    // Example: E4 B8 AD, where E4 is 1110 0100, so utf8Bytes becomes 2 and
                    // utf8ThreeBytes 1, then B8 and AD bring utf8Bytes back to 0. A lead of
                    // 10xxxxxx or 11111xxx rules UTF-8 out.
                    if ((bits[i] & 0x80) != 0) {
                        if ((bits[i] & 0x40) != 0) {
                            utf8Bytes++;
                            if ((bits[i] & 0x20) == 0) {
                                utf8TwoBytes++;
                            } else {
                                utf8Bytes++;
                                if ((bits[i] & 0x10) == 0) {
                                    utf8ThreeBytes++;
                                } else {
                                    utf8Bytes++;
                                    if ((bits[i] & 0x08) == 0) {
                                        utf8FourBytes++;
                                    } else {
                                        canBeUTF8 = false;
                                    }

                                }
                            }
                        } else {
                            canBeUTF8 = false;
                        }
                    }
                }
            }

            if (canBeISO88591) {
                // Bytes 0x80 to 0x9F are control codes in ISO-8859-1 and end that candidate; 0xA0
                // to 0xBF and the signs 0xD7 and 0xF7 are counted as symbol bytes for the ratio
                // test below.
                if (value > 0x7F && value < 0xA0) {
                    canBeISO88591 = false;
                } else if (value > 0x9F) {
                    if (value < 0xC0 || value == 0xD7 || value == 0xF7) {
                        latin1Bytes++;
                    }
                }
            }
            if (canBeShiftJIS) {
                if (sjisBytes > 0) {
                    // A trail byte after a two-byte lead must lie between 0x40 and 0xFC and must
                    // not be 0x7F.
                    if (value < 0x40 || value == 0x7F || value > 0xFC) {
                        canBeShiftJIS = false;
                    } else {
                        sjisBytes--;
                    }
                } else {
                    // Leads 0x80, 0xA0 and anything above 0xEF are invalid. 0xA1 to 0xDF are
                    // single-byte half-width katakana and extend the katakana run. 0x81 to 0x9F
                    // and 0xE0 to 0xEF start a two-byte character and extend the double-byte run.
                    // ASCII resets both runs. Trail bytes leave the run counters alone, so
                    // adjacent two-byte characters form one run.
                    if (value == 0x80 || value == 0xA0 || value > 0xEF) {
                        canBeShiftJIS = false;
                    } else if (value > 0xA0 && value < 0xE0) {
                        sjisKatakanaBytes++;
                        sjisCurrentKatakanaByteCount++;
                        if (sjisCurrentKatakanaByteCount > sjisMaxKatakanaByteCount) {
                            sjisMaxKatakanaByteCount = sjisCurrentKatakanaByteCount;
                        }
                        sjisCurrentDoubleBytesSequenceCount = 0;
                    } else if (value > 0x7F) {
                        sjisBytes++;
                        sjisCurrentDoubleBytesSequenceCount++;
                        if (sjisCurrentDoubleBytesSequenceCount > sjisMaxDoubleBytesSequenceCount) {
                            sjisMaxDoubleBytesSequenceCount = sjisCurrentDoubleBytesSequenceCount;
                        }
                        sjisCurrentKatakanaByteCount = 0;
                    } else {
                        sjisCurrentDoubleBytesSequenceCount = 0;
                        sjisCurrentKatakanaByteCount = 0;
                    }
                }
            }
        }
        // A sequence still open at the end of the data is a truncated character, which rules that
        // encoding out.
        if (canBeUTF8 && utf8Bytes > 0) {
            canBeUTF8 = false;
        }
        if (canBeShiftJIS && sjisBytes > 0) {
            canBeShiftJIS = false;
        }
        // UTF-8 needs a byte order mark or at least one multi-byte sequence; pure ASCII falls
        // through.
        if (canBeUTF8 && (utf8bom || (utf8TwoBytes + utf8ThreeBytes + utf8FourBytes) > 0)) {
            return StandardCharsets.UTF_8;
        } else if (canBeShiftJIS && (japaneseDefault || (sjisMaxKatakanaByteCount >= 3) || (sjisMaxDoubleBytesSequenceCount >= 3))) {
            return sjisCharset;
        } else if (canBeShiftJIS && (!canBeISO88591 || (sjisMaxKatakanaByteCount == 2 && sjisKatakanaBytes == 2) || 10 * latin1Bytes >= bits.length)) {
            return sjisCharset;
        } else if (canBeISO88591) {
            return StandardCharsets.ISO_8859_1;
        } else if (canBeUTF8) {
            return StandardCharsets.UTF_8;
        }
        // Reached only when all three candidates were ruled out.
        return defaultCharset;
    }

}
