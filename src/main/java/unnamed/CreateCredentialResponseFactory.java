/*
 * Builds a platform CreateCredentialResponse by passing the Bundle to its constructor.
 */
package unnamed;

import android.credentials.CreateCredentialResponse;
import android.os.Bundle;

public final class CreateCredentialResponseFactory {
    public static CreateCredentialResponse create(Bundle bundle) {
        return new CreateCredentialResponse(bundle);
    }
}
