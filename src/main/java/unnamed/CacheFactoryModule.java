/*
 * Static provision method that returns a new ContactRepository on every call.
 */
package unnamed;

public final class CacheFactoryModule implements ProvisionFactory {
  public static ContactRepository provideCache() {
    return new ContactRepository();
  }
}
