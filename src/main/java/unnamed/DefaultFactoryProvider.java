package unnamed;

public final class DefaultFactoryProvider implements EntryFactory2 {
  /**
   * Each call returns a new DefaultDependency; no instance is shared.
   */
  public static DefaultDependency newInstance() {
    return new DefaultDependency();
  }
}
