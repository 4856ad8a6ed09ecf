/*
 * Pairs an integer key and its values with two points on one row, from start to end. Equality and
 * hashing use only the key.
 */
package unnamed;

public final class PointPair {

    public final int key;

    public final int[] values;

    public final BarcodePoint[] points;

    public PointPair(int key, int[] values, int start, int end, int rowNumber) {
        this.key = key;
        this.values = values;
        // Both x positions come from the start and end ints, and y is rowNumber converted to
        // float.
        points = new BarcodePoint[]{new BarcodePoint(start, (float) rowNumber), new BarcodePoint(end, (float) rowNumber)};
    }

    public BarcodePoint[] getPoints() {
        return points;
    }

    public int[] getValues() {
        return values;
    }

    public int getKey() {
        return key;
    }

    /**
     * Two pairs with the same key are equal even when their values or points differ.
     */
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof PointPair)) {
            return false;
        }
        final PointPair that = (PointPair) o;
        return this.key == that.key;
    }

    @Override
    public int hashCode() {
        return key;
    }


}
