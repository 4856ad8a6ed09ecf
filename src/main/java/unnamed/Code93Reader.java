/*
 * Decodes a Code 93 barcode from one row of pixels. decodeRow asks findStartPattern for the start
 * symbol. It then repeatedly measures six alternating bar and space runs, scales them to a
 * nine-module pattern with toNarrowWidePattern, and maps that pattern to a character through two
 * parallel tables, until the stop character appears. It then checks and strips the two trailing
 * check characters, expands shift pairs with decodeExtendedCode, and returns the text with two end
 * points on the row. The counters array and the result builder are fields that every call reuses,
 * so one instance must not decode two rows at once.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class Code93Reader extends BarcodeReader {

    /**
     * ALPHABET and CHARACTER_ENCODINGS are parallel: a pattern equal to the encoding at index i
     * reads as the character at index i. Lowercase a to d are shift characters, and '*' at index
     * 47 is the start and stop symbol.
     */
    public static final char[] ALPHABET =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
    public static final int[] CHARACTER_ENCODINGS = {
            0x114, 0x148, 0x144, 0x142, 0x128, 0x124, 0x122, 0x150, 0x112, 0x10A, // 0-9
            0x1A8, 0x1A4, 0x1A2, 0x194, 0x192, 0x18A, 0x168, 0x164, 0x162, 0x134, // A-J
            0x11A, 0x158, 0x14C, 0x146, 0x12C, 0x116, 0x1B4, 0x1B2, 0x1AC, 0x1A6, // K-T
            0x196, 0x19A, 0x16C, 0x166, 0x136, 0x13A, 0x12E, 0x1D4, 0x1D2, 0x1CA, // U-$
            0x16E, 0x176, 0x1AE, 0x126, 0x1DA, 0x1D6, 0x132, 0x15E, // /-*
    };
    /**
     * Entry 47 pairs with '*' in ALPHABET, so this is the pattern that findStartPattern and the
     * stop test look for.
     */
    public static final int ASTERISK_ENCODING = CHARACTER_ENCODINGS[47];

    /**
     * Reused across decodeRow calls and emptied with setLength(0) at the start of each one.
     */
    public final StringBuilder decodeRowResult;
    /**
     * Holds six run widths, three bars and three spaces, which is one Code 93 character;
     * findStartPattern and decodeRow both overwrite it.
     */
    public final int[] counters;

    public Code93Reader() {
        decodeRowResult = new StringBuilder(20);
        counters = new int[6];
    }

    /**
     * The C check sits second to last and covers all the data; the K check sits last and covers
     * the C check too. Example: for data AB, B (index 11) has weight 1 and A (index 10) has weight
     * 2, total 31, so C = ALPHABET[31] = V. Over ABV the total is 31 + 22 + 30 = 83, and 83 mod 47
     * = 36 gives '-', so ABV- passes.
     */
    public static void checkChecksums(CharSequence result) throws ChecksumException {
        int length = result.length();
        checkChecksum(result, length - 2, 20);
        checkChecksum(result, length - 1, 15);
    }

    public static void checkChecksum(CharSequence result,
                                     int checkPosition,
                                     int weightMax) throws ChecksumException {
        int weight = 1;
        int total = 0;
        // Weights run 1, 2, 3 from the character just left of checkPosition toward the start, and
        // return to 1 after weightMax. With weightMax 20, the 21st character to the left has
        // weight 1 again.
        for (int i = checkPosition - 1; i >= 0; i--) {
            total += weight * "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(result.charAt(i));
            if (++weight > weightMax) {
                weight = 1;
            }
        }
        // A mismatch throws ChecksumException. Every character in the text came from
        // patternToChar, so indexOf finds it in the alphabet.
        if (result.charAt(checkPosition) != ALPHABET[total % 47]) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    /**
     * Each shift character a to d consumes itself and the next character and appends one decoded
     * char; all other characters are copied as they are. For example, dA gives 'A' + 32 = 'a', and
     * aM gives (char) 13.
     */
    private static String decodeExtendedCode(CharSequence extendedCode)
            throws FormatException {
        int length = extendedCode.length();
        StringBuilder decodedCode = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char c = extendedCode.charAt(i);
            if (c >= 'a' && c <= 'd') {
                // shift character, followed by the character it modifies
                if (i >= length - 1) {
                    throw FormatException.getFormatInstance();
                }
                i++;
                int next = extendedCode.charAt(i);
                char decodedChar;
                switch (c) {
                    case 'a':
                        // aA to aZ map to control characters 0x01 to 0x1A
                        if (next < 'A' || next > 'Z') {
                            throw FormatException.getFormatInstance();
                        }
                        decodedChar = (char) (next - 64);
                        break;
                    case 'b':
                        // bA to bE map to ESC to US; bF to bJ to ; to ?; bK to bO to [ to _; bP to bT to { to DEL
                        if (next >= 'A' && next <= 'E') {
                            decodedChar = (char) (next - 38);
                        } else if (next >= 'F' && next <= 'J') {
                            decodedChar = (char) (next - 11);
                        } else if (next >= 'K' && next <= 'O') {
                            decodedChar = (char) (next + 16);
                        } else if (next >= 'P' && next <= 'T') {
                            decodedChar = (char) (next + 43);
                        } else if (next == 'U') {
                            decodedChar = 0;
                        } else if (next == 'V') {
                            decodedChar = '@';
                        } else if (next == 'W') {
                            decodedChar = '`';
                        } else if (next >= 'X' && next <= 'Z') {
                            decodedChar = 127;
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                    case 'c':
                        // cA to cO map to ! to /; cZ maps to :
                        if (next >= 'A' && next <= 'O') {
                            decodedChar = (char) (next - 32);
                        } else if (next == 'Z') {
                            decodedChar = ':';
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                    case 'd':
                        // dA to dZ map to a to z
                        if (next < 'A' || next > 'Z') {
                            throw FormatException.getFormatInstance();
                        }
                        decodedChar = (char) (next + 32);
                        break;
                    default:
                        decodedChar = '\0';
                        break;
                }
                decodedCode.append(decodedChar);
            } else {
                decodedCode.append(c);
            }
        }
        return decodedCode.toString();
    }

    /**
     * Searches all 48 encodings in a straight line; a pattern that matches none means the run
     * widths did not form a valid character.
     */
    private static char patternToChar(int pattern) throws NotFoundException {
        for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
            if (CHARACTER_ENCODINGS[i] == pattern) {
                return ALPHABET[i];
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Scales each run to modules out of nine, then writes 1 bits for bars (even indexes) and 0
     * bits for spaces. Example: runs 2,2,2,2,2,8 sum to 18 and scale to 1,1,1,1,1,4, giving
     * 101010000. A run that rounds outside 1 to 4, such as 10 of 18 rounding to 5, returns -1. If
     * all runs are zero, the NaN rounds to 0 and -1 is returned too.
     */
    public static int toNarrowWidePattern(int[] counters) {
        int sum = 0;
        for (int counter : counters) {
            sum += counter;
        }
        int numCounters = counters.length;
        int pattern = 0;
        for (int i = 0; i < numCounters; i++) {
            // each bar or space is 1 to 4 modules out of 9
            int scaled = Math.round(counters[i] * 9.0f / sum);
            if (scaled < 1 || scaled > 4) {
                return -1;
            }
            if ((i & 1) == 0) {
                for (int j = 0; j < scaled; j++) {
                    pattern = (pattern << 1) | 0x01;
                }
            } else {
                pattern <<= scaled;
            }
        }
        return pattern;
    }

    @Override
    public EncodedPayload decodeRow(int rowNumber,
                                    BinaryBitmap row,
                                    Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        // start holds the first pixel of the start pattern and the pixel just past it; decoding
        // begins at the next bar after that.
        int[] start = findStartPattern(row);
        int nextStart = row.getNextSet(start[1]);
        int end = row.getSize();
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        StringBuilder result = decodeRowResult;
        result.setLength(0);
        int lastStart;
        while (true) {
            // Fills counters with the six run widths found from nextStart.
            BarcodeReader.recordPattern(row, nextStart, counters);
            int pattern = toNarrowWidePattern(counters);
            if (pattern < 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            char decodedChar = patternToChar(pattern);
            result.append(decodedChar);
            lastStart = nextStart;
            // A pattern ends at its start plus its six widths, and the next character begins at
            // the first bar after that.
            int patternEnd = lastStart;
            for (int counter : counters) {
                patternEnd += counter;
            }
            nextStart = row.getNextSet(patternEnd);
            // Should be at least one more black module
            if (decodedChar == '*') {
                // The stop '*' is not part of the text, so it is removed before the checks.
                result.deleteCharAt(result.length() - 1);
                int lastPatternSize = 0;
                for (int counter : counters) {
                    lastPatternSize += counter;
                }
                if (nextStart == end || !row.get(nextStart)) {
                    throw NotFoundException.getNotFoundInstance();
                }
                // At least the two check characters must come before the stop; with fewer,
                // checkChecksum would read at a negative position.
                if (result.length() < 2) {
                    throw NotFoundException.getNotFoundInstance();
                }
                checkChecksums(result);
                // The check characters are removed only after they pass, which leaves just the
                // data for shift expansion.
                result.setLength(result.length() - 2);
                String resultString = decodeExtendedCode(result);
                // left is the middle of the start pattern and right is the middle of the stop
                // pattern. For example, a start pattern of [100, 118] gives left 109.
                float left = (start[1] + start[0]) / 2.0f;
                float right = lastStart + lastPatternSize / 2.0f;
                final BarcodePoint[] points = new BarcodePoint[2];
                points[0] = new BarcodePoint(left, (float) rowNumber);
                points[1] = new BarcodePoint(right, (float) rowNumber);
                BarcodeFormat format = BarcodeFormat.CODE_93;
                final EncodedPayload payload = new EncodedPayload(resultString, null, points, format);
                payload.putAttribute(AttributeKey.SYMBOLOGY_IDENTIFIER, "]G0");
                return payload;
            }
        }
    }

    /**
     * Slides a six-run window along the row from the first bar. At each colour change with the
     * window full, it tests the window against the '*' pattern. On a miss it drops the oldest bar
     * and space, moves patternStart past them, and keeps counting. It returns the start pixel and
     * the pixel where the next run begins.
     */
    public final int[] findStartPattern(BinaryBitmap row) throws NotFoundException {
        int width = row.getSize();
        int rowOffset = row.getNextSet(0);
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        int patternStart = rowOffset;
        boolean isWhite = false;
        int patternLength = counters.length;

        int counterPosition = 0;
        for (int i = rowOffset; i < width; i++) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (toNarrowWidePattern(counters) == ASTERISK_ENCODING) {
                        return new int[]{patternStart, i};
                    }
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, patternLength - 2);
                    counters[patternLength - 2] = 0;
                    counters[patternLength - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The pixel that ended the previous run is the first pixel of the new one, so the
                // new counter starts at 1.
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // Reached when the row ends before any full window matches the start pattern.
        throw NotFoundException.getNotFoundInstance();
    }

}
