/*
 * Returns the class name from HomeViewModelClassName after passing it through
 * ComponentPreconditions.requireNonNullProvided.
 */
package unnamed;

public final class HomeViewModelKeyFactory implements GeneratedFactory {

    public static String provide() {
        String className = HomeViewModelClassName.getClassName();
        return ComponentPreconditions.requireNonNullProvided(className);
    }
}
