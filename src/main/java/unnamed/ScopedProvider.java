package unnamed;

/**
 * Caches the first value from a delegate, using double-checked locking on the volatile instance
 * field.
 */
public final class ScopedProvider<T> implements FactoryContract<T> {

    /**
     * This sentinel lets a cached null count as set, so null is not recomputed.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile FactoryContract<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(FactoryContract<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Reading into a local means the fast path does one volatile read.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, since another thread may have stored a value while this
                // one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    // The lock is reentrant, so this call may recurse into get and store a value.
                    // reentrantCheck then throws unless the two values are the same object.
                    result = provider.get();
                    instance = reentrantCheck(instance, result);
                    /* The provider is no longer needed once the value is cached. */
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Returns a {@link FactoryContract} that caches the value from the given delegate provider.
     */
    @SuppressWarnings("unchecked")
    public static <P extends FactoryContract<T>, T> FactoryContract<T> provider(P provider) {
        ComponentPreconditions.requireNonNull(provider);
        if (provider instanceof ScopedProvider) {
            /* Already caching, so it is not wrapped again. */
            return provider;
        }
        return new ScopedProvider<>(provider);
    }

    /**
     * Throws if a value was already cached and differs from the new one.
     */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + currentInstance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
