/*
 * Equality and varargs hashing helpers: equal(null, null) is true and equal(null, x) is false.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectUtils extends ObjectMethodsBase {

    public static boolean equal(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    public static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
