package unnamed;

import com.google.zxing.common.BitMatrix;

/**
 * Pairs a BitMatrix with its ResultPoint entries. getEntries returns the stored array itself.
 */
public class ResponseData {

    public final  BitMatrix target;
    public final  ResultPoint[] entries;

    public ResponseData(BitMatrix target, ResultPoint[] entries) {
        this.target = target;
        this.entries = entries;
    }

    public final BitMatrix getTarget() {
        return target;
    }

    public final ResultPoint[] getEntries() {
        return entries;
    }
}
