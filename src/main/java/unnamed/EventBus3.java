package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus: EventBus 2's default bus (onEvent* subscriber methods).
 */
public class EventBus3 extends EventBus {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static EventBus getInstance() {
        return getDefault();
    }

    // Runs background deliveries (AsyncEventPoster).
    public ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
