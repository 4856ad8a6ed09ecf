package unnamed;

/**
 * Pairs a BitGrid with its Point2 entries. getEntries returns the stored array itself.
 */
public class ResponseData {

    public final  BitGrid target;
    public final  Point2[] entries;

    public ResponseData(BitGrid target, Point2[] entries) {
        this.target = target;
        this.entries = entries;
    }

    public final BitGrid getTarget() {
        return target;
    }

    public final Point2[] getEntries() {
        return entries;
    }
}
