/*
 * Static provision method that returns a new ServiceClient on every call.
 */
package unnamed;

public final class ServiceFactoryModule implements ProvisionFactory {
  public static ServiceClient provideService() {
    return new ServiceClient();
  }
}
