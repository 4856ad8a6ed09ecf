/*
 * Key for a cache lookup that pairs a model object with CacheOptions and a size.
 */
package unnamed;

public final class CacheKey {

  public volatile boolean cacheable;

  public final Object model;
  public final CacheOptions options;
  public final int size;

  public CacheKey (final Object data, final CacheOptions options, final int size) {

    this.model = data;
    this.options = options;
    this.size = size;
    this.cacheable =true;
  }

  @Override
  public boolean equals (final Object other) {
    if (other instanceof final CacheKey cacheKey) {
      // The model is compared by identity, so two equal but distinct model objects give different
      // keys; size and cacheable play no part in equality.
      return (this.model == cacheKey.model) && this.options.equals(cacheKey.options);
    }
    return false;
  }

  @Override
  public int hashCode () {
    // Throws NullPointerException if model or options.key is null.
    return this.model.hashCode()+options.key.hashCode();
  }
}
