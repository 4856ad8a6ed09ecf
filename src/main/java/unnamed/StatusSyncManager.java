package unnamed;

/**
 * Keeps the embedded shop's session in step with the sign-in state: started on launch and after a
 * sign-in, it makes the next shop page open a session for the current account.
 */
public class StatusSyncManager {
    private static final StatusSyncManager INSTANCE = new StatusSyncManager();
    public boolean running;

    public static StatusSyncManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        running = true;
        StoreManager.getInstance().refresh();
    }

    public void stop() {
        running = false;
    }
}
