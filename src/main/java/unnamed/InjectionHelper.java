/*
 * Runs the injector on an instance and returns that same instance for chaining.
 */
package unnamed;

public final class InjectionHelper {

    private InjectionHelper() {
    }

    public static <T> T inject(T instance, NoOpInjector injector) {
        injector.injectMembers(instance);
        return instance;
    }
}
