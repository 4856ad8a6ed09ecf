package unnamed;

/**
 * <p>Miscellaneous math utility methods.</p>
 */
public final class MathUtils {

    public static float distance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float distance(int x1, int y1, int x2, int y2) {
        // Differences are taken in int arithmetic before widening to double, so they wrap when
        // they exceed the int range.
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Rounds half away from zero.
     *
     * @param value The value.
     * @return The rounded integer.
     */
    public static int round(float value) {
        // The cast truncates toward zero, so adding ±0.5 first rounds halves away from zero: 2.5
        // gives 3, and -2.5 gives -3.
        return (int) (value + (value < 0 ? -0.5f : 0.5f));
    }

    /**
     * Calculates the sum of ints in an array.
     */
    public static int sum(int[] array) {
        int sum = 0;
        for (int ints : array) {
            // The sum wraps on overflow, like any int addition. A null array throws
            // NullPointerException.
            sum += ints;
        }
        return sum;
    }
}
