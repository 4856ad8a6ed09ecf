/*
 * Starts a WebSourceParams.Builder for the given registration URI, leaving further options to the
 * caller.
 */
package unnamed;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public final class WebSourceBuilders {
    public static WebSourceParams.Builder newBuilder(Uri webSourceUri) {
        return new WebSourceParams.Builder(webSourceUri);
    }
}
