package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

import net.openid.appauth.ClientAuthentication;

/**
 * Single shared instance: getRequestParameters puts the client id into a client_id parameter, and
 * getRequestHeaders returns null.
 */
public class ClientIdParameters implements ClientAuthentication {
    public static final ClientIdParameters INSTANCE = new ClientIdParameters();
    @Override
    public Map<String, String> getRequestParameters(@NonNull String clientId) {
        // The singleton map is immutable, so callers cannot add entries to it.
        return Collections.singletonMap("client_id", clientId);
    }
    @Override
    public Map<String, String> getRequestHeaders(@NonNull String clientId) {
        return null;
    }
}
