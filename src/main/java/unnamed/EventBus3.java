package unnamed;

import de.greenrobot.event.EventBus;

/**
 * The app's event bus: EventBus 2's default bus (onEvent* subscriber methods).
 */
public class EventBus3 extends EventBus {

    public static EventBus getInstance() {
        return getDefault();
    }
}
