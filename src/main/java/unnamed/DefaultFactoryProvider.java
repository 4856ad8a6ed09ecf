/*
 * Factory whose static newInstance returns a new DefaultDependency on every call.
 */
package unnamed;

public final class DefaultFactoryProvider implements GeneratedFactory {
  public static DefaultDependency newInstance() {
    return new DefaultDependency();
  }
}
