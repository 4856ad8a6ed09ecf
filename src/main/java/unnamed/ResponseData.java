package unnamed;

import com.google.zxing.common.BitMatrix;

/**
 * Pairs a BitMatrix with its Point2 entries. getEntries returns the stored array itself.
 */
public class ResponseData {

    public final  BitMatrix target;
    public final  Point2[] entries;

    public ResponseData(BitMatrix target, Point2[] entries) {
        this.target = target;
        this.entries = entries;
    }

    public final BitMatrix getTarget() {
        return target;
    }

    public final Point2[] getEntries() {
        return entries;
    }
}
