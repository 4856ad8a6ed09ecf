/*
 * Contract for supplying a string-to-string header map for a given name.
 */
package unnamed;

import java.util.Map;

public interface HeaderProvider {

    Map<String, String> getHeaders(String name);
}
