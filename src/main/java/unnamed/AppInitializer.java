package unnamed;

import com.lenovo.serviceit.firebase.db.RealTimeDatabase;

/**
 * What the main screen starts once per process: the feature config and its sync with the Realtime
 * Database (remote config and the rest start through androidx.startup).
 */
public final class AppInitializer {

    private static boolean initialized;

    private AppInitializer() {
    }

    public static synchronized void init() {
        if (!initialized) {
            initialized = true;
            RealTimeDatabase.getInstance().init();
        }
    }
}
