package unnamed;

import dalvik.system.DelegateLastClassLoader;

/**
 * Factory for {@code dalvik.system.DelegateLastClassLoader} instances.
 */
public final class ClassLoaderFactory {

  /**
   * Create a {@code dalvik.system.DelegateLastClassLoader} for the given path and parent.
   */
  public static DelegateLastClassLoader createClassLoader(
      String dexPath, ClassLoader parent) {
    // Classes in dexPath are found before the parent's. Platform classes still resolve first.
    return new DelegateLastClassLoader(dexPath, parent);
  }
}
