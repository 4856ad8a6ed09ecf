/*
 * Returns true only for a collection that is neither null nor empty.
 */
package unnamed;

import java.util.Collection;

/**
 * Null-safe checks on lists.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
