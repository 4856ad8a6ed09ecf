package unnamed;

/**
 * State check under its short name.
 */
public final class rn2 {

    private rn2() {
    }

    public static void c(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
