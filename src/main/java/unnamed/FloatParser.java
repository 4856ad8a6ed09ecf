/*
 * Parses a float starting at an index into a string and records in pos where parsing stopped, so a
 * caller can read numbers one after another. parseFloat reads an optional sign, a mantissa with at
 * most one dot and an optional exponent, then scales the digit value with the tables. pos is the
 * only state, and each call overwrites it.
 */
package unnamed;

/**
 * Parses a float from a range of a string.
 * <p>
 * The significant digits are collected into a long and scaled with pre-computed powers of 10.
 * Returns {@link Float#NaN} when no valid number is found or the value is out of range.
 */
public class FloatParser {

    /** Powers of 10 from 1e0 to 1e38. */
    public static final float[] POW10 = {
            1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f,
            1e11f, 1e12f, 1e13f, 1e14f, 1e15f, 1e16f, 1e17f, 1e18f, 1e19f, 1e20f,
            1e21f, 1e22f, 1e23f, 1e24f, 1e25f, 1e26f, 1e27f, 1e28f, 1e29f, 1e30f,
            1e31f, 1e32f, 1e33f, 1e34f, 1e35f, 1e36f, 1e37f, 1e38f
    };

    /** Negative powers of 10 from 1e0 to 1e-38. */
    public static final float[] NEG_POW10 = {
            1.0f, 1e-1f, 1e-2f, 1e-3f, 1e-4f,
            1e-5f, 1e-6f, 1e-7f, 1e-8f, 1e-9f,
            1e-10f, 1e-11f, 1e-12f, 1e-13f,
            1e-14f, 1e-15f, 1e-16f, 1e-17f,
            1e-18f, 1e-19f, 1e-20f, 1e-21f,
            1e-22f, 1e-23f, 1e-24f, 1e-25f,
            1e-26f, 1e-27f, 1e-28f, 1e-29f,
            1e-30f, 1e-31f, 1e-32f, 1e-33f,
            1e-34f, 1e-35f, 1e-36f, 1e-37f,
            1e-38f
    };

    public int pos; // position after the last parsed character
    /**
     * Returns the position after the last character read by the last parse.
     */
    public int getPosition() { return pos; }

    /**
     * len is compared with absolute indexes starting at from, so it acts as an exclusive end index
     * into source, not a count. A lone sign with no digits gives NaN.
     */
    public float parseFloat(String source, int from, int len) {
        int i = from;
        pos = i;
        if (i >= len) {
            return Float.NaN;
        }
        int sign = 1;
        switch (source.charAt(i)) {
            case '-':
                sign = -1;
                i++;
                pos++;
                break;
            case '+':
                i++;
                pos++;
                break;
        }

        int base = i;
        long num = 0;
        int digc = 0; // significant digits
        int digv = 0; // leading zeros
        int zeros = 0; // zeros not yet applied to num
        int dotidx = 0;
        boolean sawdot = false;

        digits: while ( i < len ) {
            char c = source.charAt(i);
            switch ( c ) {
                // Zeros before the first nonzero digit count only in digv. Later zeros wait in
                // zeros and are multiplied in when another nonzero digit follows, so trailing
                // zeros never enlarge num. Example: "1200" ends with num 12 and zeros 2, and
                // exponent 2 restores 1200.
                case '0':
                    if ( 0 == digc ) {
                        digv++;
                    } else {
                        zeros++;
                    }
                    break;
                case '1': case '2': case '3': case '4': case '5': case '6': case '7': case '8': case '9':
                    int newDigc = digc + zeros;
                    for ( ; 0 < zeros ; zeros-- ) {
                        // Checked before each multiply so num * 10 cannot pass Long.MAX_VALUE; the
                        // sign test after the add covers the final digit.
                        if ( num > 0x0CCCCCCCCCCCCCCCL ) { // (Long.MAX_VALUE / 10) rounded down.
                            return Float.NaN;
                        }
                        num *= 10;
                    }
                    if ( num > 0x0CCCCCCCCCCCCCCCL ) { // (Long.MAX_VALUE / 10) rounded down.
                        return Float.NaN;
                    }
                    num = 10 * num + ( c - '0' );
                    digc = newDigc + 1;
                    if ( 0 > num ) return Float.NaN; // overflow
                    break;
                case '.':
                    if (sawdot) {
                        break digits;  // second dot ends parse
                    } else {
                        dotidx = i - base;
                        sawdot = true;
                        break;
                    }

                default:
                    break digits;
            }
            i += 1;
            pos += 1;
        }

        // A dot must be followed by a digit: "5." and "5.e3" give NaN.
        if ( sawdot && i - base == 1 + dotidx ) {
            return Float.NaN;
        }

        // Only zeros, such as "000", count as one digit, so the result is 0; no digits at all
        // gives NaN.
        if ( 0 == digc ) {
            if ( 0 == digv ) {
                return Float.NaN;
            } else {
                digc = 1;
            }
        }

        int exp = zeros;
        if ( sawdot ) {
            // With a dot, exp is the dot offset minus the leading zeros minus the significant
            // digits. Example: "0.0125" has dotidx 1, digv 2, digc 3 and num 125, so exp = -4.
            // Zeros still pending, as in "12.50", are dropped.
            exp = dotidx - digv - digc;
        }

        // If we saw an "e" or "E", parse the exponent.
        if (i < len) {
            char c = source.charAt(i);
            if (c == 'E' || c == 'e') {
                i += 1;
                pos += 1;
                if (i == len) {
                    return Float.NaN;
                }
                c = source.charAt(i);
                int esign = 1;
                boolean failed = false;
                switch ( c ) {
                    case '-':
                        esign = -1;
                        // fall
                    case '+':
                        i += 1;
                        pos += 1;
                        break;
                    case '0': case '1': case '2': case '3': case '4': case '5': case '6': case '7': case '8': case '9':
                        break;
                    // Any other character after the e steps pos back onto the e and skips the
                    // exponent, so the mantissa is returned and the e stays unread.
                    default: pos -= 1; failed = true;
                }

                int emag = 0;
                if ( ! failed ) {
                    int mstart = i;
                    digits: while ( i < len ) {
                        c = source.charAt(i);
                        switch ( c ) {
                            case '0':
                            case '1': case '2': case '3': case '4': case '5': case '6': case '7': case '8': case '9':
                                if ( emag > (Integer.MAX_VALUE - 9) / 10 ) return Float.NaN;
                                emag = 10 * emag + ( c - '0' );
                                break;
                            default:
                                break digits;
                        }
                        i += 1;
                        pos += 1;
                    }

                    // A sign with no digits after it, as in "1e-", gives NaN.
                    if (i == mstart) {
                        return Float.NaN;
                    }

                    if (esign < 0) {
                        exp = exp - emag;
                    } else {
                        exp = exp + emag;
                    }
                }
            }
        }

        // digc + exp must stay within -44..39, else NaN, so "1e39" fails. Since digc is at least
        // 1, exp is at most 38 for POW10 and at least -45. Example: exp -45 is scaled once by
        // 1e-20 and then uses NEG_POW10[25].
        if (digc + exp <= 39 && digc + exp >= -44) {
            float result = num;
            if (num != 0) {
                if (exp > 0) {
                    result = result * POW10[exp];
                } else if (exp < 0) {
                    while (exp < -38) { // scale in steps so the table index stays in range
                        result *= 1e-20;
                        exp += 20;
                    }
                    result *= NEG_POW10[-exp];
                }
            }
            if ( -1 == sign ) return -result;
            return result;
        }

        return Float.NaN;
    }
}
