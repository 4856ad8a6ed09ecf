package unnamed;

/**
 * The app's event bus (EventBus3) under the name some callers use.
 */
public class EventDispatcher extends EventBus3 {
}
