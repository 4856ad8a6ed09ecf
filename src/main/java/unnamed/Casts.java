package unnamed;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Unchecked casts of the Hilt base classes to the class they were generated for.
 */
public final class Casts {

    private Casts() {
    }

    public static <T> T cast(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }

    public static <T> T unsafeCast(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }
}
