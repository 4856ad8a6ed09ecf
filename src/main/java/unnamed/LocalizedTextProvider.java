package unnamed;

public final class LocalizedTextProvider implements GeneratedFactory {

    /**
     * Returns the HomeViewModelClassName class name, checked by requireNonNullProvided.
     */
    public static String getLocalizedText() {
        String className = HomeViewModelClassName.getClassName();
        return ComponentPreconditions.requireNonNullProvided(className);
    }
}
