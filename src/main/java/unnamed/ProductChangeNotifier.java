/*
 * Keeps one shared map from subscriber id to a change flag. Subscribers register with a false
 * flag, resetAll sets every registered flag to true, and each subscriber reads its flag through
 * getSubscriber.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 定义一个 ProductChangeNotifier 类，单例模式，用于管理产品识别状态。
 */
public class ProductChangeNotifier {

    // 属性 subscribers 存储所有的订阅者信息，使用 HashMap 类型。
    public final Map<String, AtomicBoolean> subscribers = new HashMap<>();

    //  属性 instance 为单例对象。
    public static ProductChangeNotifier instance;

    /**
     * 定义静态方法 getInstance，用于获取单例对象。
     *
     * @return ProductChangeNotifier
     */
    @MainThread
    public static ProductChangeNotifier getInstance() {
        // Created lazily without locking; the @MainThread annotation marks it for main-thread
        // callers.
        if (instance == null) {
            instance = new ProductChangeNotifier();
        }
        return instance;
    }

    /**
     * 加入订阅者
     *
     * @param id String
     */
    public void addSubscriber(String id) {
        // Adding an id that is already present replaces its flag with a new false one.
        subscribers.put(id, new AtomicBoolean(false));
    }

    /**
     * 获取订阅者信息
     *
     * @param id 订阅者ID
     * @return AtomicBoolean
     */
    @NonNull
    public AtomicBoolean getSubscriber(String id) {
        final AtomicBoolean subscriber = subscribers.get(id);
        Logger.log("productChange->subscribers:" + subscribers);
        // An unknown id gets a fresh false flag that is not stored, so setting it changes nothing
        // in the map.
        return subscriber == null ? new AtomicBoolean(false) : subscriber;
    }

    public static void resetSubscriber(String key, AtomicBoolean subscriber) {
        // Sets the flag to true; the key parameter exists only to fit the two-argument form that
        // Map.forEach takes.
        subscriber.set(true);
    }

    /**
     * 重置所有的订阅者
     */
    public void resetAll() {
        subscribers.forEach(ProductChangeNotifier::resetSubscriber);
    }

    /**
     * 移除订阅者
     *
     * @param id 订阅者ID
     */
    public void removeSubscriber(String id) {
        subscribers.remove(id);
    }
}
