/*
 * Returns the fully qualified class name of the service home view model as a fixed string.
 */
package unnamed;

public final class ServiceViewModelNames {
    public static String getHomeViewModelName() {
        return "com.lenovo.serviceit.portal.service.ServiceHomeViewModel";
    }
}
