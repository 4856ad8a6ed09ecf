package unnamed;

/**
 * 转换器集合，用于通过类获取最合适的转换器
 */
public class ConverterSet {
    /**
     * The set is never changed in place: without() returns a new ConverterSet holding a shorter
     * array.
     */
    public final Converter2[] converters;

    /**
     * 类 与 转换器的 键值对 缓存
     */
    public CacheEntry[] cache;

    public ConverterSet(Converter2[] converters) {
        this.converters = converters;
        // The capacity must stay a power of two, because getConverter picks a slot with hashCode &
        // (length - 1). Growing always doubles it, for example 16 to 32.
        this.cache = new CacheEntry[16];
    }

    /*
     * Finds the best converter from the set for use with the provided type.
     */
    public static Converter2 findBestConverter(ConverterSet converters, Class<?> type) {
        ConverterSet curSet = converters;
        Converter2[] converterEntries = curSet.converters;

        int size = converterEntries.length;

        // Run through all converters, eliminating those that cannot handle the type.
        int i = size;
        // Scans from the end, so removing index i never shifts an index that has not been visited
        // yet.
        while (--i >= 0) {
            Converter2 converter = converterEntries[i];
            Class<?> converterType = converter.getSupportedType();

            if (converterType == type) {
                return converter; // Exact match!
            }
            // A converter with a null supported type is removed here. It can only be chosen
            // through the exact match above, when the type is also null.
            if (converterType != null
                    && (type == null || converterType.isAssignableFrom(type))) {
                continue; // No conflict, keep this one.
            }
            // Element has no type or is not assignable from the provided type.
            // Remove it from our working set.
            curSet = curSet.without(i, null);

            converterEntries = curSet.converters;
            size = converterEntries.length;
        }

        // With a null type, converters survive the first pass without being real matches, so null
        // is returned for them.
        if (type == null || size == 0) {
            return null;
        }
        if (size == 1) {
            return converterEntries[0];
        }
        // Run through all remaining converter types, eliminating less derived
        // ones. By doing this, the converter list size should become one.
        i = size;
        while (--i >= 0) {
            Class<?> iType = (converterEntries[i]).getSupportedType();

            int newSize = size;
            int j2 = size;
            while (--j2 >= 0) {
                if (j2 != i) { // Don't compare against self!
                    Class<?> jType = converterEntries[j2].getSupportedType();
                    // jType is a supertype of iType, so converter j2 is less specific and is
                    // removed. Of two converters with the same type, only one survives.
                    if (jType.isAssignableFrom(iType)) {
                        // This element is a base of another remaining type and
                        // therefore less specific. Remove it from our working set.
                        curSet = curSet.without(j2, null);

                        converterEntries = curSet.converters;
                        newSize = converterEntries.length;
                        // Restart the outer scan from the end of the new array.
                        i = newSize - 1;
                    }
                }
            }
            // Set size to new array length
            size = newSize;
        }
        if (size == 1) {
            return converterEntries[0];
        }
        // Converter was still null, so there's a set of converters for
        // conflicting unrelated types. Error.
        StringBuilder err = new StringBuilder();
        err.append("Unable to find best converter for type \"");
        err.append(type.getName());
        err.append("\" from remaining set: ");
        // The message lists every remaining candidate and its supported type.
        for (i = 0; i < size; i++) { // Iteration order is reliable with
            // arrays.
            final Converter2 converter = converterEntries[i];
            err.append((converter).getClass().getName());
            err.append('[');

            Class<?> converterType = converter.getSupportedType();
            err.append(converterType == null ? null : converterType.getName());
            err.append("], ");
        }
        throw new IllegalStateException(err.toString());
    }

    /*
     * Construct a new set with the specified item removed. The element will be
     * stored in "removed" if the array is non-null.
     */
    public ConverterSet without(int index, Converter2[] removed) {
        final Converter2[] converterEntries = converters;

        int size = converterEntries.length;
        if (index >= size) {
            throw new IndexOutOfBoundsException();
        }
        if (removed != null) {
            removed[0] = converterEntries[index];
        }
        final Converter2[] newArray = new Converter2[size - 1];
        int curIndex = 0;
        for (int i = 0; i < size; i++) {
            if (i == index) {
                continue; // Skip!
            }
            newArray[curIndex++] = converterEntries[i];
        }
        return new ConverterSet(newArray);
    }

    /*
     * Return the converter from this set for use with the specified type.
     */
    public Converter2 getConverter(Class<?> type) {
        // Loop over the cache and find a converter, if present.
        // Optimization - Use local variable for array and only get length once.
        CacheEntry[] localCache = cache;
        final int cacheLength = localCache.length;
        // A null type always hashes to slot 0. Example: hashCode 0x25 with length 16 gives slot 5.
        // Collisions are resolved by probing the next slot and wrapping to 0.
        int i = type == null ? 0 : type.hashCode() & (cacheLength - 1);

        boolean gotConverter = false;

        Converter2 converter = null;
        // This loop ends because a published cache always keeps at least one empty slot. A copy
        // that fills up is grown before it is assigned.
        do {
            CacheEntry entry = localCache[i];
            if (entry == null) {
                // A null entry means we found an empty slot to store a value.
                break;
            }
            Class<?> curType = entry.type;
            if (curType == type) {
                gotConverter = true;
                converter = entry.converter;
                break;
            }
            i++;
            if (i >= cacheLength) {
                i = 0;
            }
        } while (true);

        // If we got a converter, our work here is done.
        if (gotConverter) {
            return converter;
        }

        // No converter, so search the set of converters for the best one.
        converter = findBestConverter(this, type);

        // Put converter in cache, in the empty slot found above.
        CacheEntry newEntry = new CacheEntry(type, converter);
        // The shared array is never written in place. A copy is filled and then assigned to cache.
        localCache = (CacheEntry[]) localCache.clone();
        localCache[i] = newEntry;
        for (int k = 0; k < cacheLength; k++) {
            if (localCache[k] == null) {
                this.cache = localCache;
                return converter;
            }
        }

        // Cache is full: double its capacity and re-hash all entries.
        int newLength = cacheLength << 1;
        CacheEntry[] newArray = new CacheEntry[newLength];
        int lx = 0;
        while (lx < cacheLength) {
            CacheEntry entry2 = localCache[lx];
            Class<?> key2 = entry2.type;
            // Slots depend on the new mask, so each entry is probed again instead of being copied
            // by index.
            int l = key2 == null ? 0 : key2.hashCode() & (newLength - 1);
            do {
                if (newArray[l] == null) {
                    newArray[l] = entry2;
                    lx++;
                    break;
                }
                l++;
                if (l >= newLength) {
                    l = 0;
                }
            } while (true);
        }
        this.cache = newArray;

        // Returns the "best match" for the converter.
        return converter;
    }

    /**
     * Returns the number of converters in this set.
     */
    public int size() {
        return converters.length;
    }

    /**
     * 记录 类型与转换器 的对应关系
     */
    public static class CacheEntry {
        public final Class<?> type;
        public final Converter2 converter;

        public CacheEntry(Class<?> type, Converter2 converter) {
            this.type = type;
            this.converter = converter;
        }
    }
}
