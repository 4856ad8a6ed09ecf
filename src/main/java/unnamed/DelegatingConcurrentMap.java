/*
 * Forwarding base for the atomic ConcurrentMap operations. It narrows delegate()'s return type to
 * ConcurrentMap so these four methods can call the matching operation on it, and each returns the
 * delegate's result unchanged.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;

public abstract class DelegatingConcurrentMap<K, V> extends DelegatingMap<K, V> implements ConcurrentMap<K, V> {
    @Override
    public abstract ConcurrentMap<K, V> delegate();

    @Override
    public V putIfAbsent(K key, V value) {
        return delegate().putIfAbsent(key, value);
    }

    @Override
    public V replace(K key, V value) {
        return delegate().replace(key, value);
    }

    @Override
    public boolean replace(K key, V old, V current) {
        return delegate().replace(key, old, current);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return delegate().remove(key, value);
    }
}
