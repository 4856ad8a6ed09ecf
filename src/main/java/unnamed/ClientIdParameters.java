package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

import net.openid.appauth.ClientAuthentication;

/**
 * Single shared instance: a puts the client id into a client_id parameter, and b returns null.
 */
public class ClientIdParameters implements ClientAuthentication {
    public static final ClientIdParameters INSTANCE = new ClientIdParameters();
    @Override
    public Map<String, String> a(@NonNull String clientId) {
        // The singleton map is immutable, so callers cannot add entries to it.
        return Collections.singletonMap("client_id", clientId);
    }
    @Override
    public Map<String, String> b(@NonNull String clientId) {
        return null;
    }
}
