package unnamed;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

/** Factory for {@link WebSourceRegistrationRequest.Builder} objects. */
public final class WebSourceRequestFactory {

    /**
     * Create new WebSourceRegistrationRequest builder
     *
     * @return A new {@link WebSourceRegistrationRequest.Builder}
     */
    public static WebSourceRegistrationRequest.Builder newBuilder(
        List sourceParams, Uri topOriginUri) {
      // Both arguments go to the builder unchanged. The raw List must hold the source params the
      // builder expects.
      return new WebSourceRegistrationRequest.Builder(sourceParams, topOriginUri);
    }
}
