package unnamed;

/**
 * Abstract superclass for encoders to the GS1 specification.
 */
public abstract class Gs1Encoder extends BarcodeEncoder {

    public Gs1Encoder(BinaryBitmap code) {
        super(code);
    }

    // Appends the GS1 check digit computed over the 13 digits starting at itemBegin.
    public static void appendCheckDigit(StringBuilder sb, int itemBegin) {
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            int digit = sb.charAt(i + itemBegin) - '0';
            sum += (i & 0x01) == 0 ? 3 * digit : digit;
        }
        sum = (10 - (sum % 10)) % 10;
        sb.append((char) ('0' + sum));
    }

    public final void appendGtin(StringBuilder sb, int bitOffset) {
        sb.append("(01)");
        int itemBegin = sb.length();
        sb.append('9');
        appendDigits(sb, bitOffset, itemBegin);
    }

    // Appends four zero-padded three-digit groups read from 10-bit blocks, then the check digit.
    public final void appendDigits(StringBuilder sb, int bitOffset, int itemBegin) {
        for (int i = 0; i < 4; ++i) {
            int crop = getBitReader().readNumber(bitOffset + i * 10, 10);
            if (crop / 100 == 0) sb.append('0');
            if (crop / 10 == 0) sb.append('0');
            sb.append(crop);
        }

        appendCheckDigit(sb, itemBegin);
    }


}
