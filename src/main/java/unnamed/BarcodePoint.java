/*
 * Immutable 2D float point with helpers for treating three points as a triangle: a signed
 * cross-product orientation test, Euclidean distance through MathUtils, and an in-place reorder of
 * a three-element array. Equality and hashing compare exact float values.
 */
package unnamed;

public class BarcodePoint {
    public final float x;
    public final float y;

    public BarcodePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the z component of the cross product of (r − q) and (p − q), and its sign tells the
     * turn direction. For p=(0,1), q=(0,0), r=(1,0) this gives 1*1 − 0*0 = 1, and zero means the
     * points are collinear.
     */
    public static float orientation(BarcodePoint p, BarcodePoint q, BarcodePoint r) {
        return (r.x - q.x) * (p.y - q.y) - (r.y - q.y) * (p.x - q.x);
    }

    public static float distance(BarcodePoint p1, BarcodePoint p2) {
        return MathUtils.distance(p1.x, p1.y, p2.x, p2.y);
    }

    /**
     * Reorders the array so the vertex opposite the longest side sits at index 1, with the other
     * two vertices at 0 and 2. Ties go to the first matching branch. The array must hold at least
     * three points.
     */
    public static void sortCounterClockwise(BarcodePoint[] triangle) {
        float d01 = distance(triangle[0], triangle[1]);
        float d12 = distance(triangle[1], triangle[2]);
        float d02 = distance(triangle[0], triangle[2]);

        // Find the point opposite the longest side
        BarcodePoint pa, pb, pc;
        if (d12 >= d01 && d12 >= d02) {
            pa = triangle[0];
            pb = triangle[1];
            pc = triangle[2];
        } else if (d02 >= d12 && d02 >= d01) {
            pa = triangle[1];
            pb = triangle[0];
            pc = triangle[2];
        } else {
            pa = triangle[2];
            pb = triangle[0];
            pc = triangle[1];
        }

        // A negative turn swaps pb and pc, so afterward orientation(triangle[0], triangle[1],
        // triangle[2]) is never negative.
        if (BarcodePoint.orientation(pb, pa, pc) < 0) {
            BarcodePoint temp = pb;
            pb = pc;
            pc = temp;
        }

        triangle[0] = pb;
        triangle[1] = pa;
        triangle[2] = pc;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof BarcodePoint)
                && (x == ((BarcodePoint) other).x)
                && (y == ((BarcodePoint) other).y);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y);
    }

    @Override
    public final String toString() {
        return "(" + x + "," + y + ")";
    }
}
