/*
 * Caches compiled regex Patterns keyed by their source string in a size-bounded LRU map, compiling
 * only on a miss.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {

  public LruCache2<String, Pattern> cache;

  public PatternCache(int cacheSize) {
    cache = new LruCache2<>(cacheSize);
  }

  /**
   * get and put are separate locked calls, so two threads missing on one key may both compile; the
   * later put replaces the earlier entry.
   */
  public Pattern getPattern(String regExr) {
    Pattern pattern = cache.get(regExr);
    if (pattern == null) {
      pattern = Pattern.compile(regExr);
      cache.put(regExr, pattern);
    }
    return pattern;
  }

  // LinkedHashMap.removeEldestEntry()方法表示如果有新元素加入，是否删除老的元素
  // accessOrder为true的时候，LinkedHashMap获取到的值是按照LRU原则排序的
  public static class LruCache2<K, V> {

    public int maxSize;

    public LinkedHashMap<K, V> map;

    public LruCache2(int maxSize) {
      this.maxSize = maxSize;
      // The initial capacity maxSize*4/3+1 (101 for 75) sizes the table for maxSize entries at the
      // 0.75 load factor.
      this.map = new LinkedHashMap<K, V>(maxSize * 4 / 3 + 1, 0.75F, true) {
        @Override
        public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
          return size() > maxSize;
        }
      };
    }

    public synchronized V get(K key) {
      return map.get(key);
    }

    public synchronized void put(K key, V value) {
      map.put(key, value);
    }
  }
}
