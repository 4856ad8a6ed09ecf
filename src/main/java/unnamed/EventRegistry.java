package unnamed;

/**
 * Event总线注册接口
 */
public interface EventRegistry {
    /**
     * 注册
     * @param obj 需要监听event的对象
     */
    void register(Object obj);

    /**
     * 注销
     * @param obj 需要监听event的对象
     */
    void unregister(Object obj);
}
