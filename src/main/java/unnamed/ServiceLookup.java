/*
 * Lists service ids and returns the DateTimeZone registered under a given id.
 */
package unnamed;

import java.util.Set;

public interface ServiceLookup {
    Set<String> getServiceNames();
    DateTimeZone getService(String id);
}
