/*
 * Factory whose static create method builds a new CacheListViewModel on each call.
 */
package unnamed;

public final class JzFactoryProvider implements GeneratedFactory {

  /**
   * 创建实例
   */
  public static CacheListViewModel create() {
    return new CacheListViewModel();
  }
}
