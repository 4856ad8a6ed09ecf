/*
 * Abstract executor that sends a request with the given headers and returns its response.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public abstract class HttpExecutor implements LegacyMarker {
    public abstract HttpResponse doRequest(Request2<?> request, Map<String, String> headers) throws IOException;
}
