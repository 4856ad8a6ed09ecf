package unnamed;

public final class LocalizedTextProvider implements EntryFactory2 {

    /**
     * Returns the HomeViewModelClassName class name, checked by requireNonNullProvided.
     */
    public static String getLocalizedText() {
        String className = HomeViewModelClassName.getClassName();
        return ComponentPreconditions.requireNonNullProvided(className);
    }
}
