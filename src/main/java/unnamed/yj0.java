package unnamed;

/**
 * The app's default event bus (EventBus3's) under the short names its callers use.
 */
public class yj0 {
    public static final yj0 INSTANCE = new yj0();

    public static yj0 d() {
        return INSTANCE;
    }

    public boolean i(Object subscriber) {
        return EventBus3.getInstance().isRegistered(subscriber);
    }

    public void k(Object event) {
        EventBus3.getInstance().post(event);
    }

    public void p(Object subscriber) {
        EventBus3.getInstance().register(subscriber);
    }

    public void t(Object subscriber) {
        EventBus3.getInstance().unregister(subscriber);
    }
}
