/*
 * Hands out a new JoinCustomAudienceRequest.Builder from the Android ad services API on each call
 * to newBuilder.
 */
package unnamed;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public final class AudienceRequestFactory {

    /**
     * @return Get builder for {@link JoinCustomAudienceRequest}
     */
    public static JoinCustomAudienceRequest.Builder newBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
