package unnamed;

/**
 * Members injector for classes that have no injected members: it does nothing.
 */
public final class NoOpInjector {

    public void injectMembers(Object instance) {
    }
}
