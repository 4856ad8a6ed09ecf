/*
 * Static factory that passes the given Bundle straight to the platform ClearCredentialStateRequest
 * constructor.
 */
package unnamed;

import android.credentials.ClearCredentialStateRequest;
import android.os.Bundle;

public final class CredentialRequests {
    public static ClearCredentialStateRequest newClearCredentialStateRequest(Bundle data) {
        ClearCredentialStateRequest r = new ClearCredentialStateRequest(data);
        return r;
    }
}
