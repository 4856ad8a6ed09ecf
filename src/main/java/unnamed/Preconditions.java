package unnamed;

/**
 * The state checks of the generated Hilt base classes (dagger.hilt.internal.Preconditions).
 */
public final class Preconditions {

    public static void checkState(boolean expression, String errorMessageTemplate, Object... args) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessageTemplate, args);
    }

    private Preconditions() {
    }
}
