/*
 * Process-wide cache of parsed Lottie compositions keyed by string, shared through INSTANCE.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MemoryCache {
  /**
   * LruCache's default sizeOf counts each entry as 1, so this bound limits the count to 10,485,760
   * entries, evicting the least recently used first.
   */
  public final LruCache<String, LottieComposition> cache = new LruCache<>(10 * 1024 * 1024);

  public static final MemoryCache INSTANCE = new MemoryCache();

  @VisibleForTesting public MemoryCache() {
  }

  public static MemoryCache getInstance() {
    return INSTANCE;
  }

  @Nullable public LottieComposition get(@Nullable String key) {
    // Null keys are ignored because LruCache rejects them.
    if (key == null) {
      return null;
    }
    return cache.get(key);
  }

  public void put(@Nullable String key, LottieComposition composition) {
    if (key == null) {
      return;
    }
    cache.put(key, composition);
  }
}
