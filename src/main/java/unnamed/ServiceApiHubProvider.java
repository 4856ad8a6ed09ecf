/*
 * get() and the static create() both build a new ServiceApiHub on every call.
 */
package unnamed;

public final class ServiceApiHubProvider implements FactoryContract<ServiceApiHub> {
  @Override
  public ServiceApiHub get() {
    return create();
  }

  public static ServiceApiHub create() {
    return new ServiceApiHub();
  }
}
