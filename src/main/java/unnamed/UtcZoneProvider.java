/*
 * Resolves only the id UTC, matched case-insensitively, to DateTimeZone.UTC. Any other id gives
 * null, and the reported name set contains just UTC.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class UtcZoneProvider implements ServiceLookup {

    public static final Set<String> zoneIds =
            Collections.singleton("UTC");

    @Override
    public DateTimeZone getService(String id) {
        if ("UTC".equalsIgnoreCase(id)) {
            return DateTimeZone.UTC;
        }
        return null;
    }

    @Override
    public Set<String> getServiceNames() {
        return zoneIds;
    }
}
