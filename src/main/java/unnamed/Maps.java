/*
 * Static helpers that work on a Map through its entry set: key and value membership tests,
 * entry-set equality, string rendering, bulk copy, and a position index for a collection.
 * keyIterator and valueIterator wrap an entry iterator in a MappingIterator whose transform picks
 * the key or the value. keySetContains and valuesContain hand those iterators to
 * IteratorUtils.contains. keyFunction and valueFunction return the shared EntryFunction constants,
 * cast to the caller's generic types.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final  class Maps {

    public static boolean keySetContains(Map<?, ?> map, Object key) {
       // Walks the entry set rather than calling containsKey, so the map's own lookup is not used.
       return IteratorUtils.contains(keyIterator(map.entrySet().iterator()), key);
    }

    public static boolean valuesContain(Map<?, ?> map, Object value) {
      return IteratorUtils.contains(valueIterator(map.entrySet().iterator()), value);
    }

    /**
     * The same reference is equal at once, and a non-Map, including null, is not. Otherwise two
     * maps are equal when their entry sets are, whatever their implementation classes.
     */
    public static boolean mapEquals(Map<?, ?> map, Object object) {
        if (map == object) {
            return true;
        } else if (object instanceof Map) {
            Map<?, ?> o = (Map<?, ?>) object;
            return map.entrySet().equals(o.entrySet());
        }
        return false;
    }

    public static <K,V> Map.Entry<K,V> immutableEntry(K key, V value) {
        return new ReadOnlyEntry<K, V>(key, value);
    }

    /**
     * Each element maps to its position in iteration order: ["a", "b", "c"] gives a=0, b=1, c=2.
     * The builder is sized to the collection's size.
     */
    public static <E> UnmodifiableMap<E,Integer> indexMap(Collection<E> list) {
        final UnmodifiableMap.Builder<E, Integer> builder =
                new UnmodifiableMap.Builder<>(list.size());
        int i=0;
        for (E key : list) {
            builder.put(key, i++);
        }
        return builder.build();
    }

    public static  <K> Transformer<Map.Entry<K, ?>, K> keyFunction() {
        // The raw cast lets one stateless constant serve every key type.
        return (Transformer) EntryFunction.KEY;
    }

    public static <K, V> Iterator<K> keyIterator(final Iterator<Map.Entry<K, V>> entryIterator) {
        return new MappingIterator<Map.Entry<K, V>, K>(entryIterator) {
            @Override
            public K transform(Map.Entry<K, V> entry) {
                return entry.getKey();
            }
        };
    }

    /**
     * Keys already in target are overwritten with the source's values.
     */
    public static <K,V> void putAllEntries(Map<K, V> target, Map<? extends K,? extends V> source) {
        for (Map.Entry<? extends K, ? extends V> entry : source.entrySet()) {
            target.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * A map holding a=1 and b=2 renders as "{a=1, b=2}" in iteration order, and an empty map gives
     * "{}". The first flag keeps the separator out before the first entry.
     */
    public static String mapToString(Map<?, ?> map) {
        StringBuilder sb = StringBuilderUtils.forCollection(map.size()).append('{');
        boolean first = true;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.append('}').toString();
    }

    public static  <V> Transformer<Map.Entry<?, V>, V> valueFunction() {
        return (Transformer) EntryFunction.VALUE;
    }

    public static  <K, V> Iterator<V> valueIterator(final Iterator<Map.Entry<K, V>> entryIterator) {
        return new MappingIterator<Map.Entry<K, V>, V>(entryIterator) {
            @Override
            public V transform(Map.Entry<K, V> entry) {
                return entry.getValue();
            }
        };
    }

    public static enum EntryFunction implements Transformer<Map.Entry<?, ?>, Object> {
        KEY {
            @Override
            public Object apply(Map.Entry<?, ?> entry) {
                return entry.getKey();
            }
        },
        VALUE {
            @Override
            public Object apply(Map.Entry<?, ?> entry) {
                return entry.getValue();
            }
        };

    }

}
