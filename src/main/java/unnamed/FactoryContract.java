package unnamed;

/**
 * Provides instances of T: the provider contract of the generated components.
 */
public interface FactoryContract<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
