package unnamed;

import com.google.zxing.common.BitMatrix;

/**
 * Pairs a BitMatrix with its BarcodePoint entries. getEntries returns the stored array itself.
 */
public class ResponseData {

    public final  BitMatrix target;
    public final  BarcodePoint[] entries;

    public ResponseData(BitMatrix target, BarcodePoint[] entries) {
        this.target = target;
        this.entries = entries;
    }

    public final BitMatrix getTarget() {
        return target;
    }

    public final BarcodePoint[] getEntries() {
        return entries;
    }
}
