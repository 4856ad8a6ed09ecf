package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * Connections for the sign-in requests. Unlike AppAuth's default builder, plain http is allowed,
 * because the sign-in service can be the local stand-in of the web API.
 */
public final class ConnectionBuilders {
    private static final int CONNECTION_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
    private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

    public static final UriConnectionOpener DEFAULT = uri -> {
        HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
        conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
        conn.setReadTimeout(READ_TIMEOUT_MS);
        conn.setInstanceFollowRedirects(false);
        return conn;
    };

    private ConnectionBuilders() {
    }
}
