package unnamed;

public final class SessionKeyProvider implements ValueProvider {
    /**
     * Passes the view-model class name through requireNonNullProvided before returning it as the
     * key.
     */
    public static String getSessionKey() {
        return ComponentPreconditions.requireNonNullProvided(ViewModelClassNames.getViewModelClassName());
    }
}
