package unnamed;

/**
 * Event总线注册接口
 */
public interface EventRegistry {
    /**
     * 注册
     * @param subscriber 需要监听event的对象
     */
    void register(Object subscriber);

    /**
     * 注销
     * @param subscriber 需要监听event的对象
     */
    void unregister(Object subscriber);
}
