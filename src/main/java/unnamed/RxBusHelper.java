/*
 * Keeps one serialized event bus that callers subscribe to by event type. It also keeps a map from
 * class to registered instance, which unregister clears by the instance's exact runtime class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxBusHelper {

    public static final BaseReactive<Object> eventBus =
            EventSubject.create().serialized();

    public static final Map<Class<?>, Object> instances = new HashMap<>();

    public synchronized static void unregister(Object instance) {
        if (instances.isEmpty()) {
            return;
        }
        // Matching keys are collected first and removed afterwards, since removing from the map
        // while iterating its entry set would fail.
        List<Class> keys = new ArrayList<>();
        for (Map.Entry<Class<?>, Object> entry : instances.entrySet()) {
            if (entry.getKey() == instance.getClass()) {
                keys.add(instance.getClass());
            }
        }
        removeClasses(keys);
    }

    public static void removeClasses(List<Class> classList) {
        for (Class clazz : classList) {
            instances.remove(clazz);
        }
    }

    public static <T> Source<T> observeEvents(Class<T> eventType) {
        return eventBus.ofType(eventType).toFlowable(FetchState.BUFFER);
    }
}
