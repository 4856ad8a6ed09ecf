/*
 * Returns a new LoadOnceRepository on each call; nothing is cached.
 */
package unnamed;

public final class LoadOnceRepositoryFactory implements GeneratedFactory {
  public static LoadOnceRepository create() {
    return new LoadOnceRepository();
  }
}
