/*
 * Wraps the platform GetCredentialRequest.Builder constructor, building it from the given Bundle
 * of request data.
 */
package unnamed;

import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public final class CredentialRequestFactory {
    public static GetCredentialRequest.Builder newBuilder(Bundle bundle) {
        return new GetCredentialRequest.Builder(bundle);
    }
}
