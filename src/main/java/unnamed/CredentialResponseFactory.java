/*
 * Wraps a single credential in a GetCredentialResponse through its public constructor.
 */
package unnamed;

import android.credentials.Credential;
import android.credentials.GetCredentialResponse;

public final class CredentialResponseFactory {
    public static GetCredentialResponse createResponse(Credential credential) {
        return new GetCredentialResponse(credential);
    }
}
