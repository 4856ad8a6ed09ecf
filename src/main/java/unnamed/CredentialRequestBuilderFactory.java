package unnamed;

import android.service.credentials.BeginGetCredentialRequest;

/**
 * Create request builder factory.
 *
 */
public final class CredentialRequestBuilderFactory {

    /**
     * Return a new Credential Request Builder.
     */
    public static BeginGetCredentialRequest.Builder newCredentialRequestBuilder() {
        // Each call yields an independent builder, so callers never share configuration.
        return new BeginGetCredentialRequest.Builder();
    }
}
