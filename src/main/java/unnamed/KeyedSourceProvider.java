/*
 * Exposes a KeyframeSequence, typed by K and A, through getCache.
 */
package unnamed;

public interface KeyedSourceProvider<K, A> {
    KeyframeSequence<K, A> getCache();
}
