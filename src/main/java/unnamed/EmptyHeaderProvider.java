/*
 * Supplies no request headers: each call returns a new, empty, mutable map, whatever the method.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements HeaderProvider {
    @Override
    public Map<String, String> getHeaders(String method) {
        return new HashMap<>();
    }
}
