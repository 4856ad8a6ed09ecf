/*
 * Returns a new ViewModelWrapper on every call to create.
 */
package unnamed;

public final class ServiceFactory implements GeneratedFactory {
    public static ViewModelWrapper create() {
        return new ViewModelWrapper();
    }
}
