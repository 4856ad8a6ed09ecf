/*
 * Creates a new CachedListViewModel on each call to create.
 */
package unnamed;

/**
 * {@link CachedListViewModel}构造器
 */
public final class ServiceProvider implements GeneratedFactory {

  /**
   * 创建新实例
   */
  public static CachedListViewModel create() {
      return new CachedListViewModel();
  }
}
