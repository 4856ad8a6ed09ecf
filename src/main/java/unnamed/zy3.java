package unnamed;

/**
 * Unchecked cast under its short name.
 */
public final class zy3 {

    private zy3() {
    }

    public static <T> T a(Object obj) {
        return Casts.cast(obj);
    }
}
